/*
 * Unlike AccessibilityStateListener, ignores the new touch exploration state and always re-queries
 * the enabled accessibility services into the owner's list, even when exploration turns off.
 */
package app.ui;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final androidx.compose.ui.platform.c_2 owner;

    public TouchExplorationListener(final androidx.compose.ui.platform.c_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        this.owner.k = this.owner.g.getEnabledAccessibilityServiceList(-1);
    }
}
