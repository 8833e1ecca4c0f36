/*
 * Click action chosen by kind. Kind 0 sends a search item's URL to a Function1 target; other kinds
 * create a StartFillAnimation for the item and pass it to c7.f_2.b with the target.
 */
package app.web.screen;

import com.daldaro.browser.ui.search.SearchViewModel;

import app.browser.ui.StartFillAnimation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchItemClickAction implements Function0 {

    public final int kind;
    public final Object target;
    public final Object item;

    public SearchItemClickAction(Object target, int kind, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getUrl is read when the click happens, so the URL passed is the item's value at
                // that moment.
                String url = ((SearchViewModel.SearchItem) this.item).getUrl();
                ((Function1) this.target).invoke(url);
                return Unit.INSTANCE;
            default:
                // Here item must be a w.n_2 and target an h7.c_2, or the casts fail.
                StartFillAnimation animation = new StartFillAnimation((w.n_2) this.item, null);
                c7.f_2.b((h7.c_2) this.target, null, null, animation, 3);
                return Unit.INSTANCE;
        }
    }
}
