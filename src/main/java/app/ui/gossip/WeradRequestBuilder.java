/*
 * Configures a RequestBuilder for a paged list request. It sets the path and adds page, limit and
 * type name as parameters; page and limit are rendered as decimal text by String.valueOf.
 */
package app.ui.gossip;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import http.RequestBuilder;

public final class WeradRequestBuilder implements Function1 {
    public final int page;
    public final int limit;
    public final String typeName;

    /**
     * The constructor takes typeName first, even though it is the last parameter added.
     */
    public WeradRequestBuilder(String typeName, int page, int limit) {
        this.page = page;
        this.limit = limit;
        this.typeName = typeName;
    }

    @Override
    public final Object invoke(Object obj) {
        RequestBuilder builder = (RequestBuilder) obj;
        builder.path = "/app/api/v1/ujn/werad";
        builder.addParam("p", String.valueOf(this.page));
        builder.addParam("limit", String.valueOf(this.limit));
        builder.addParam("type_name", this.typeName);
        return Unit.INSTANCE;
    }
}
