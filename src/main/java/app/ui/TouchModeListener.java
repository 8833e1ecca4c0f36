/*
 * Maps view tree touch mode changes onto the compose view's input mode state: in touch mode the
 * new InputKind holds 1, otherwise 2.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView view;

    public TouchModeListener(AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        input.InputModes inputModes = this.view.r0;
        // getClass makes a missing input mode holder fail with NullPointerException before a value
        // is built.
        inputModes.getClass();
        int mode = isInTouchMode ? 1 : 2;
        inputModes.current.setValue(new input.InputKind(mode));
    }
}
