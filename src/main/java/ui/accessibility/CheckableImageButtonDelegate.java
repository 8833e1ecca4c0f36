/*
 * Accessibility delegate that copies a CheckableImageButton's checkable and checked state into the
 * events and node info sent to accessibility services. It reads the button on each callback, so
 * later toggles are reported without registering the delegate again.
 */
package ui.accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableImageButtonDelegate extends AccessibilityDelegateCompat {

    public final CheckableImageButton checkableButton;

    public CheckableImageButtonDelegate(CheckableImageButton button) {
        this.checkableButton = button;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(view, event);
        event.setChecked(this.checkableButton.isChecked());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        // The platform node is unwrapped first, but the checkable and checked flags are set only
        // after super fills in its defaults, so the defaults cannot overwrite them.
        AccessibilityNodeInfo info = nodeInfo.unwrap();
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        info.setCheckable(this.checkableButton.isCheckable());
        info.setChecked(this.checkableButton.isChecked());
    }
}
