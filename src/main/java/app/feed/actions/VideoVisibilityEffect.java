/*
 * Serves as a DisposableEffect body. When visible, it calls y5.b_2.a with o0.u_2.h and false;
 * otherwise it calls it with o0.u_2.e and true. It then returns a BackgroundSetter given the same
 * controller.
 */
package app.feed.actions;

public final class VideoVisibilityEffect implements R6.l_2 {
   public final boolean isVisible;
   public final y5.a_2 uiController;

   public VideoVisibilityEffect(boolean isVisible, y5.a_2 uiController) {
      this.isVisible = isVisible;
      this.uiController = uiController;
   }

   @Override
   public final Object b(Object obj) {
      S6.l_2.f((V.M_2)obj, "$this$DisposableEffect");
      boolean isVisible = this.isVisible;
      y5.a_2 controller = this.uiController;
      if (isVisible) {
         y5.b_2.a(controller, o0.u_2.h, false);
      } else {
         y5.b_2.a(controller, o0.u_2.e, true);
      }

      return new BackgroundSetter(controller);
   }
}
