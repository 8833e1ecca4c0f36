/*
 * Grid-building callback that, given the grid scope, registers one entry per element of items and
 * appends a single footer entry when showFooter is true. A shared composable renders each entry
 * through itemContent.
 */
package ui.shorts.hot;

import lazygrid.GridItemDefaults;
import lazygrid.GridScope;

import runtime.Unit;

import functions.Function1Callback;
import functions.Function2;

import intrinsics.Intrinsics;

import app.ui.category.MultiActionLambda;

import com.daldaro.browser.ui.shorts.hot.HotShortsScreenKt;

import lambdas.ComposableLambda;

import java.util.List;

public final class LazyGridContent implements Function1Callback {

    public final List items;

    public final boolean showFooter;

    public final Function2 itemContent;

    public LazyGridContent(List items, boolean showFooter, Function2 itemContent) {
        this.items = items;
        this.showFooter = showFooter;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object object) {
        GridScope scope = (GridScope)object;
        // A null scope throws here, before any entries are added.
        Intrinsics.checkNotNullParameter(scope, "$this$LazyVerticalGrid");
        // The count is read once per call, so a list of 12 elements yields 12 grid entries. An
        // empty list yields none, leaving only the footer if it is enabled.
        int size = this.items.size();
        HotShortsScreenKt.ShortsGridItemContent gridItemContent = new HotShortsScreenKt.ShortsGridItemContent(this.items, this.itemContent);
        ComposableLambda itemsLambda = new ComposableLambda(-213546794, true, gridItemContent);
        scope.items(size, null, null, GridItemDefaults.contentType, itemsLambda);
        if(this.showFooter) {
            // The footer gets no key or content type; its span comes from MultiActionLambda(2) and
            // its body from the shared footerContent lambda.
            MultiActionLambda footerSpan = new MultiActionLambda(2);
            ComposableLambda footer = HotShortsLambdas.footerContent;
            scope.item(null, footerSpan, null, footer);
        }
        return Unit.INSTANCE;
    }
}
