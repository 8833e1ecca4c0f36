/*
 * Sends the IndexItem fixed at construction to the stored callback each time a runs, then returns
 * D6.t_2.a.
 */
package app.home.flow;

import com.daldaro.browser.data.IndexItem;

public final class ItemClickAction implements R6.a_2 {
    public final IndexItem item;
    public final R6.l_2 onClick;

    public ItemClickAction(R6.l_2 function1, IndexItem indexItem) {
        this.onClick = function1;
        this.item = indexItem;
    }

    @Override
    public final Object a() {
        this.onClick.b(this.item);
        return D6.t_2.a;
    }
}
