/*
 * Captures everything IndexScreens.renderHomeTab needs and passes it on each time g runs. That
 * covers three view models, a search callback of type R6.l_2, six R6.a_2 callbacks, a
 * DownloadViewModel and two int flag values. The call itself is the binder's only behaviour, and
 * the first g argument is cast to V.j_2 and passed along.
 */
package app.home.flow;

import app.browser.home.BrowserViewModel;
import app.download.ui.DownloadViewModel;
import app.ui.category.CategoryViewModel;

import com.daldaro.browser.vm.ProxyViewModel;

public final class HomeScreenBinder implements R6.p_2 {
    public final BrowserViewModel actions;
    public final int extraFlags;
    public final int flags;
    public final R6.a_2 onBack;
    public final R6.a_2 onClose;
    public final R6.a_2 onOpen;
    public final ProxyViewModel proxyViewModel;
    public final R6.a_2 onRefresh;
    public final R6.a_2 onResume;
    public final R6.l_2 onSearch;
    public final R6.a_2 onSelect;
    public final CategoryViewModel scope;
    public final DownloadViewModel state;

    /**
     * Callbacks are stored in argument order: function0 to onResume, then onSelect, onRefresh,
     * onBack, onOpen and onClose. g passes them back in that same order, so swapping any
     * assignment here changes which handler renderHomeTab receives in each slot.
     */
    public HomeScreenBinder(BrowserViewModel browserViewModel, CategoryViewModel categoryViewModel, ProxyViewModel proxyViewModel, R6.l_2 function1, R6.a_2 function0, R6.a_2 function02, R6.a_2 function03, R6.a_2 function04, R6.a_2 function05, R6.a_2 function06, DownloadViewModel downloadViewModel, int i4, int i5) {
        this.actions = browserViewModel;
        this.scope = categoryViewModel;
        this.proxyViewModel = proxyViewModel;
        this.onSearch = function1;
        this.onResume = function0;
        this.onSelect = function02;
        this.onRefresh = function03;
        this.onBack = function04;
        this.onOpen = function05;
        this.onClose = function06;
        this.state = downloadViewModel;
        this.flags = i4;
        this.extraFlags = i5;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.j_2 composer = (V.j_2) obj;
        BrowserViewModel browserViewModel = this.actions;
        CategoryViewModel categoryViewModel = this.scope;
        ProxyViewModel proxyViewModel = this.proxyViewModel;
        R6.l_2 function1 = this.onSearch;
        R6.a_2 function0 = this.onResume;
        R6.a_2 function02 = this.onSelect;
        R6.a_2 function03 = this.onRefresh;
        R6.a_2 function04 = this.onBack;
        // Only flags gets its lowest bit set, while extraFlags goes to D6.g_2.G as it is; for
        // example, flags 0 and extraFlags 0 reach that call as 1 and 0.
        int i5 = this.flags | 1;
        int changed = D6.g_2.G(i5);
        int i6 = this.extraFlags;
        int changed1 = D6.g_2.G(i6);
        IndexScreens.renderHomeTab(browserViewModel, categoryViewModel, proxyViewModel, function1, function0, function02, function03, function04, this.onOpen, this.onClose, this.state, composer, changed, changed1);
        return D6.t_2.a;
    }
}
