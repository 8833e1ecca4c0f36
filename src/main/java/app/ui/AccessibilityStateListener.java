/*
 * Keeps the owner's service list in step with accessibility state: when accessibility is enabled
 * it re-queries the enabled services, and when it is disabled it stores the shared empty list
 * without querying.
 */
package app.ui;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {

    public final androidx.compose.ui.platform.c_2 owner;

    public AccessibilityStateListener(final androidx.compose.ui.platform.c_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        this.owner.k = enabled ? this.owner.g.getEnabledAccessibilityServiceList(-1) : collections.EmptyList.INSTANCE;
    }
}
