/*
 * Callback whose behaviour depends on kind. Kind 0 only null-checks a String. Kind 1 writes a
 * fixed path and two parameters into the RequestBuilder it receives. Any other kind returns the
 * transition that NavTransitions.slideIn builds for a NavHost scope, with arguments 1 and 0.
 */
package app.web.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedContentTransitionScope;
import app.browser.home.NavTransitions;
import http.RequestBuilder;

public final class RouteAction implements Function1 {
   // Selects which of the callbacks below this instance performs
   public final int kind;

   public RouteAction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0:
            Intrinsics.checkNotNullParameter((String)arg, "it");
            return Unit.INSTANCE;
         case 1: {
            RequestBuilder request = (RequestBuilder)arg;
            // The builder is changed in place and Unit is returned, so the caller reads the result
            // from the builder itself.
            request.path = "/app/api/v1/push/clickAd";
            request.addParam("home", "0");
            request.addParam("url", "active");
            return Unit.INSTANCE;
         }
         default: {
            AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope)arg;
            Intrinsics.checkNotNullParameter(scope, "$this$NavHost");
            return NavTransitions.slideIn(scope, 1, 0);
         }
      }
   }
}
