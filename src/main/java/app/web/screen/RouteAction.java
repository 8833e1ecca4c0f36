package app.web.screen;

import D6.Unit;
import R6.Function1;
import S6.Intrinsics;
import app.net.RequestBuilder;
import s.n_2;
import s.p_2;
import t.m_2;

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
            // Kind 0 only null-checks the string and otherwise does nothing.
            Intrinsics.checkNotNullParameter((String)arg, "it");
            return Unit.INSTANCE;
         case 1: {
            // Kind 1 mutates the builder in place, setting the path and adding two fixed params.
            // It returns Unit, not the builder.
            RequestBuilder request = (RequestBuilder)arg;
            request.path = "/app/api/v1/push/clickAd";
            request.addParam("home", "0");
            request.addParam("url", "active");
            return Unit.INSTANCE;
         }
         default: {
            // Other kinds expect the NavHost receiver scope and return what scope.a produces.
            n_2 scope = (n_2)arg;
            Intrinsics.checkNotNullParameter(scope, "$this$NavHost");
            return scope.a(1, m_2.c(0, 0, null, 6), p_2.b);
         }
      }
   }
}
