/*
 * Forwards every scroll change in the view tree to the held compose view's O method, the same call
 * GlobalLayoutListener makes on layout passes.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {

    public final AndroidComposeView view;

    public ScrollChangedListener(final AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        Class<?> viewClass = AndroidComposeView.G0_3;
        this.view.O();
    }
}
