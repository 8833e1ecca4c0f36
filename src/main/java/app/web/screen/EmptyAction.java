/*
 * Callback with no arguments that does nothing and returns Unit; both branches of the switch on
 * kind return the same value, so kind changes nothing.
 */
package app.web.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
   public final int kind;

   public EmptyAction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return Unit.INSTANCE;
         default:
            return Unit.INSTANCE;
      }
   }
}
