package app.feed.actions;

import http.RequestBuilder;

public final class DeiadRequestBuilder implements kotlin.jvm.functions.Function1 {
   public final int id;

   public DeiadRequestBuilder(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object obj) {
      RequestBuilder request = (RequestBuilder)obj;
      request.getClass();
      request.path = "/app/api/v1/ujn/deiad";
      request.param("id", String.valueOf(this.id));
      return kotlin.Unit.INSTANCE;
   }
}
