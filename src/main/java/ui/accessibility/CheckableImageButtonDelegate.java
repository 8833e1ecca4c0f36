package ui.accessibility;

import nodeinfo.AccessibilityNodeInfoWrapper;

import window.insets.BaseAccessibilityDelegate;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableImageButtonDelegate extends BaseAccessibilityDelegate {

    public final CheckableImageButton checkableButton;

    public CheckableImageButtonDelegate(CheckableImageButton button) {
        this.checkableButton = button;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        // super runs first, so the button's checked state is the final value on the event.
        super.onInitializeAccessibilityEvent(view, event);
        event.setChecked(this.checkableButton.checked);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo info = nodeInfo.info;
        // The unwrapped platform node is filled by the platform delegate first. Checkable and
        // checked are set afterward, so they carry the button's values.
        platformDelegate.onInitializeAccessibilityNodeInfo(view, info);
        info.setCheckable(this.checkableButton.checkable);
        info.setChecked(this.checkableButton.checked);
    }
}
