/*
 * Kind 0 returns a new r7.z_2 on every call; any other kind returns the result of p0_2.p(0).
 */
package app.cache.init;

import C.p0_2;

import r7.z_2;

public final class SupplierFactory implements R6.a_2 {
   public final int kind;

   public SupplierFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
         case 0:
            return new z_2();
         default:
            return p0_2.p(0);
      }
   }
}
