/*
 * Configures a RequestBuilder for the clickAd push endpoint. It sets the path and then adds the
 * home, type and url parameters from the constructor. All three kind branches are identical, so
 * kind has no effect on the request. Returns Unit.
 */
package app.feed.actions;

import http.RequestBuilder;

public final class ClickAdRequestBuilder implements kotlin.jvm.functions.Function1 {
   public final int kind;
   public final String home;
   public final int type;
   public final String url;

   public ClickAdRequestBuilder(String home, int type, int kind, String url) {
      this.kind = kind;
      this.home = home;
      this.type = type;
      this.url = url;
   }

   @Override
   public final Object invoke(Object obj) {
      int kind = this.kind;
      RequestBuilder request = (RequestBuilder)obj;
      switch (kind) {
         case 0:
            // Calling getClass fails fast with NullPointerException on a null builder, before the
            // path or any parameter is written.
            request.getClass();
            request.path = "/app/api/v1/push/clickAd";
            request.param("home", this.home);
            // The int type is sent as its decimal text; for example, 3 becomes "3".
            request.param("type", String.valueOf(this.type));
            request.param("url", this.url);
            return kotlin.Unit.INSTANCE;
         case 1:
            request.getClass();
            request.path = "/app/api/v1/push/clickAd";
            request.param("home", this.home);
            request.param("type", String.valueOf(this.type));
            request.param("url", this.url);
            return kotlin.Unit.INSTANCE;
         default:
            request.getClass();
            request.path = "/app/api/v1/push/clickAd";
            request.param("home", this.home);
            request.param("type", String.valueOf(this.type));
            request.param("url", this.url);
            return kotlin.Unit.INSTANCE;
      }
   }
}
