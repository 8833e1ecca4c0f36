/*
 * Returns a value chosen by kind. Kind 0 builds an object from a directory derived from the app's
 * cache directory, stores it in the static s_2.b under a lock on s_2.a, and returns that same
 * object on later calls. Any other kind sets the m0_2 target to false and returns t_2.a. Kind and
 * target are fixed at construction and must agree, because each branch casts target to its own
 * type.
 */
package app.cache.init;

import D6.t_2;

import J7.C_2;

import U3.s_2;

import V.m0_2;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public final class DiskCacheSupplier implements R6.a_2 {
   public final int kind;
   public final Object target;

   public DiskCacheSupplier(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
         case 0: {
            g_2.a_2 options = (g_2.a_2)this.target;
            s_2 holder = s_2.a;
            Context context = options.a;
            H3.f_2 diskCache;
            // the shared disk cache is created once and reused
            synchronized (holder) {
               // The null check and the write to s_2.b sit inside one synchronized block, so two
               // first calls racing here still build only one instance.
               diskCache = s_2.b;
               if (diskCache == null) {
                  H3.a_2.a_3 builder = new H3.a_2.a_3();
                  Bitmap.Config defaultConfig = U3.j_2.a;
                  File cacheDir = context.getCacheDir();
                  // getCacheDir can return null; in that case the build fails with an exception
                  // rather than using a null directory.
                  if (cacheDir == null) {
                     throw new IllegalStateException("cacheDir == null");
                  }

                  // The boolean result of mkdirs is ignored, so a directory that already exists is
                  // accepted.
                  cacheDir.mkdirs();
                  File file = O6.a_2.v(cacheDir);
                  String separator = C_2.b;
                  builder.a = C_2.a_2.b(file);
                  diskCache = builder.a();
                  s_2.b = diskCache;
               }
            }

            return diskCache;
         }
         default: {
            Boolean hidden = Boolean.FALSE;
            ((m0_2)this.target).setValue(hidden);
            return t_2.a;
         }
      }
   }
}
