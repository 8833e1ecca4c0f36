package ui.shorts.hot;

import runtime.Unit;

import functions.Function1Callback;

import http.RequestBuilder;

public final class HotShortsRequestBuilder implements Function1Callback {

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
        // Sets the path and sends page as "p" and limit as "limit", both as decimal strings; for
        // example, page 2 and limit 20 give p=2 and limit=20.
        request.url = "/app/api/v1/fs/hot";
        request.addParameter("p", String.valueOf(this.page));
        request.addParameter("limit", String.valueOf(this.limit));
        return Unit.INSTANCE;
    }
}
