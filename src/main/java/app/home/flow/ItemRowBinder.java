/*
 * Stores a modifier, an IndexItem, a float, a callback and two ints. On each g call it forwards
 * them to IndexScreens.renderItemCard.
 */
package app.home.flow;

import com.daldaro.browser.data.IndexItem;

public final class ItemRowBinder implements R6.p_2 {
    public final float config;
    public final IndexItem layout;
    public final R6.l_2 theme;
    public final h0.h_2 style;
    public final int flags;

    public ItemRowBinder(h0.h_2 modifier, IndexItem indexItem, float f4, R6.l_2 function1, int i4, int i5) {
        this.style = modifier;
        this.layout = indexItem;
        this.config = f4;
        this.theme = function1;
        this.flags = i4;
        // position is declared below the constructor, but Java still allows it to be assigned
        // here.
        this.position = i5;
    }

    public final int position;

    @Override
    public final Object g(Object obj, Object obj2) {
        V.j_2 composer = (V.j_2) obj;
        h0.h_2 modifier = this.style;
        IndexItem indexItem = this.layout;
        float f4 = this.config;
        R6.l_2 function1 = this.theme;
        // Only flags has its lowest bit set before D6.g_2.G, while position is passed to
        // renderItemCard unchanged as the last argument.
        int i5 = this.flags | 1;
        int i6 = this.position;
        int changed = D6.g_2.G(i5);
        IndexScreens.renderItemCard(modifier, indexItem, f4, function1, composer, changed, i6);
        return D6.t_2.a;
    }
}
