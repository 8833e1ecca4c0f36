/*
 * Forwards every global layout pass of the view tree to the held compose view's O method;
 * ScrollChangedListener does the same for scroll changes.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AndroidComposeView view;

    public GlobalLayoutListener(final AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        Class<?> viewClass = AndroidComposeView.G0_3;
        this.view.O();
    }
}
