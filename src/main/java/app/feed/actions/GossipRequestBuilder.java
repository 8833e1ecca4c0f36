/*
 * Sets a request's path to the gossip-detail endpoint and adds this id as its "id" query
 * parameter.
 */
package app.feed.actions;

import http.RequestBuilder;

/** The gossip-detail request (/app/api/v1/ujn/deiad?id=). */
public final class GossipRequestBuilder implements kotlin.jvm.functions.Function1 {
   public final int id;

   public GossipRequestBuilder(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object obj) {
      RequestBuilder request = (RequestBuilder)obj;
      // Forces a NullPointerException here if the builder passed in is null.
      request.getClass();
      request.path = "/app/api/v1/ujn/deiad";
      request.param("id", String.valueOf(this.id));
      return kotlin.Unit.INSTANCE;
   }
}
