/*
 * Click callback that reads the captured item's id and title when it is invoked, not when it is
 * built, and passes both to the Function2. The id is an Integer and is forwarded as is, even if it
 * is null.
 */
package app.ui.gossip;

import core.Unit;

import functions.Function0;
import functions.Function2;

import com.daldaro.browser.data.GossipData;

public final class GossipItemSelectRunnable implements Function0 {
    public final Function2 onItemClick;
    public final GossipData item;

    public GossipItemSelectRunnable(Function2 onItemClick, GossipData item) {
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        GossipData item = this.item;
        Integer id = item.getId();
        String title = item.getTitle();
        this.onItemClick.invoke(id, title);
        return Unit.INSTANCE;
    }
}
