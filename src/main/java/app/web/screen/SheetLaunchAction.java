/*
 * When invoked, builds a SheetLaunchBody from the captured sheet state and MutableState, hands it
 * with scope to c7.f_2.b, and returns Unit without waiting.
 */
package app.web.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import S.c2_2;
import V.MutableState;

public final class SheetLaunchAction implements Function0 {
   public final h7.c_2 scope;
   public final c2_2 sheetState;
   public final MutableState state;

   public SheetLaunchAction(h7.c_2 scope, c2_2 sheetState, MutableState state) {
      this.scope = scope;
      this.sheetState = sheetState;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      MutableState current = this.state;
      c2_2 sheet = this.sheetState;
      // A new body is created per invocation, with a null final argument.
      SheetLaunchBody body = new SheetLaunchBody(sheet, current, null);
      c7.f_2.b(this.scope, null, null, body, 3);
      return Unit.INSTANCE;
   }
}
