/*
 * Passes the stored IndexItem to the callback on each a call. Both switch branches do the same
 * thing, so the variant given to the constructor leaves the outcome unchanged.
 */
package app.home.flow;

import com.daldaro.browser.data.IndexItem;

public final class ItemNotifier implements R6.a_2 {
    public final int variant;
    public final R6.l_2 callback;
    public final IndexItem item;

    public ItemNotifier(R6.l_2 function1, IndexItem indexItem, int i4) {
        this.variant = i4;
        this.callback = function1;
        this.item = indexItem;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                this.callback.b(this.item);
                break;
            default:
                this.callback.b(this.item);
                break;
        }
        return D6.t_2.a;
    }
}
