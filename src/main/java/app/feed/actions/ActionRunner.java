/*
 * Runs one side effect on target, chosen by kind, and always returns t_2.a. Kind 0 calls another
 * R6.a_2, kind 1 calls loadShorts(false), kind 2 calls navigateUp, and any other kind passes null
 * to an R6.l_2. If target is not the type that its kind expects, the cast throws
 * ClassCastException.
 */
package app.feed.actions;

import app.browser.home.BrowserNavigator;
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel;

public final class ActionRunner implements R6.a_2 {
   public final int kind;
   public final Object target;

   public ActionRunner(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
         case 0:
            ((R6.a_2)this.target).a();
            return D6.t_2.a;
         case 1:
            ((HotShortsViewModel)this.target).loadShorts(false);
            return D6.t_2.a;
         case 2:
            ((BrowserNavigator)this.target).navigateUp.a();
            return D6.t_2.a;
         default:
            ((R6.l_2)this.target).b(null);
            return D6.t_2.a;
      }
   }
}
