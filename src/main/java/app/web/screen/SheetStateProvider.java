/*
 * Factory that returns the result of C3.d_2.z for SheetValue.PartiallyExpanded and o1_2.a,
 * computed afresh on each call.
 */
package app.web.screen;

import kotlin.jvm.functions.Function0;
import S.SheetValue;
import V.o1_2;

public final class SheetStateProvider implements Function0 {
   @Override
   public final Object invoke() {
      return C3.d_2.z(SheetValue.PartiallyExpanded, o1_2.a);
   }
}
