/*
 * Stores a modifier, two strings, a callback, a SearchEngine and a flags value. On each g call it
 * forwards them to IndexScreens.renderSearchBar, keeping the constructor's argument order.
 */
package app.home.flow;

import app.search.SearchEngine;

public final class SearchRowBinder implements R6.p_2 {
    public final String config;
    public final String layout;
    public final SearchEngine engine;
    public final h0.h_2 theme;
    public final R6.l_2 style;

    public SearchRowBinder(h0.h_2 modifier, String str, R6.l_2 function1, String str2, SearchEngine searchEngine, int i4) {
        this.theme = modifier;
        this.config = str;
        this.style = function1;
        this.layout = str2;
        this.engine = searchEngine;
        this.flags = i4;
    }

    public final int flags;

    @Override
    public final Object g(Object obj, Object obj2) {
        V.j_2 composer = (V.j_2) obj;
        h0.h_2 modifier = this.theme;
        String str = this.config;
        R6.l_2 function1 = this.style;
        String str2 = this.layout;
        SearchEngine searchEngine = this.engine;
        // flags gets its lowest bit set before D6.g_2.G; for example, 6 becomes 7.
        int i5 = this.flags | 1;
        int changed = D6.g_2.G(i5);
        IndexScreens.renderSearchBar(modifier, str, function1, str2, searchEngine, composer, changed);
        return D6.t_2.a;
    }
}
