/*
 * Adapts an (index, model) click into a one-argument callback by passing only the index on to
 * onClick.
 */
package ui.shorts.hot;

import runtime.Unit;

import functions.Function1Callback;
import functions.Function2;

import intrinsics.Intrinsics;

import com.daldaro.browser.data.ShortsVideoModel;

public final class ShortsModelClickHandler implements Function2 {

    public final Function1Callback onClick;

    public ShortsModelClickHandler(Function1Callback onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object index, Object model) {
        ((Integer)index).intValue();
        // The model must be non-null even though it is not forwarded; a null index or model throws
        // before onClick runs.
        Intrinsics.checkNotNullParameter(((ShortsVideoModel)model), "model");
        this.onClick.invoke(((Integer)index));
        return Unit.INSTANCE;
    }
}
