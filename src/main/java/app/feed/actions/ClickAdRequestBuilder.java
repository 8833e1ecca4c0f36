package app.feed.actions;

import app.network.ApiRequest;

public final class ClickAdRequestBuilder implements R6.l_2 {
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
   public final Object b(Object obj) {
      int kind = this.kind;
      ApiRequest request = (ApiRequest)obj;
      switch (kind) {
         case 0:
            request.getClass();
            request.path = "/app/api/v1/push/clickAd";
            request.param("home", this.home);
            request.param("type", String.valueOf(this.type));
            request.param("url", this.url);
            return D6.t_2.a;
         case 1:
            request.getClass();
            request.path = "/app/api/v1/push/clickAd";
            request.param("home", this.home);
            request.param("type", String.valueOf(this.type));
            request.param("url", this.url);
            return D6.t_2.a;
         default:
            request.getClass();
            request.path = "/app/api/v1/push/clickAd";
            request.param("home", this.home);
            request.param("type", String.valueOf(this.type));
            request.param("url", this.url);
            return D6.t_2.a;
      }
   }
}
