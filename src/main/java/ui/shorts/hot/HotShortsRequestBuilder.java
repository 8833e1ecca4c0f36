/*
 * Configures a request for one page of hot shorts. It sets the path and adds p and limit
 * parameters from the captured ints, so page 2 with limit 20 adds p=2 and limit=20.
 */
package ui.shorts.hot;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import http.RequestBuilder;

public final class HotShortsRequestBuilder implements Function1 {

    public final int page;

    public final int limit;

    public HotShortsRequestBuilder(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object object) {
        RequestBuilder request = (RequestBuilder)object;
        request.getClass();
        request.path = "/app/api/v1/fs/hot";
        request.addParam("p", String.valueOf(this.page));
        request.addParam("limit", String.valueOf(this.limit));
        return Unit.INSTANCE;
    }
}
