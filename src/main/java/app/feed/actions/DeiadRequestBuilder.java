package app.feed.actions;

import app.network.ApiRequest;

public final class DeiadRequestBuilder implements R6.l_2 {
   public final int id;

   public DeiadRequestBuilder(int id) {
      this.id = id;
   }

   @Override
   public final Object b(Object obj) {
      ApiRequest request = (ApiRequest)obj;
      request.getClass();
      request.path = "/app/api/v1/ujn/deiad";
      request.param("id", String.valueOf(this.id));
      return D6.t_2.a;
   }
}
