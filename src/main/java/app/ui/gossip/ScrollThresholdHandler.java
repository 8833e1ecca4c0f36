/*
 * Layout callback that decides whether an element counts as visible, using its bounds, a vertical
 * threshold and a 30 percent coverage rule. It keeps the current result in visibleState and acts
 * only when that result changes. reportedState makes sure a true is reported at most once, while
 * every switch to hidden is reported.
 */
package app.ui.gossip;

import core.Unit;

import functions.Function1Callback;

import geometry.Bounds;

import intrinsics.Intrinsics;

import layout.LayoutCoordinates;

import positions.CoordinateBounds;

import runtime.MutableState;

public final class ScrollThresholdHandler implements Function1Callback {
    public final float threshold;
    public final MutableState visibleState;
    public final MutableState reportedState;
    public final Function1Callback onVisibilityChanged;

    public ScrollThresholdHandler(float threshold, MutableState visibleState, MutableState reportedState, Function1Callback onVisibilityChanged) {
        this.threshold = threshold;
        this.visibleState = visibleState;
        this.reportedState = reportedState;
        this.onVisibilityChanged = onVisibilityChanged;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutCoordinates coordinates = (LayoutCoordinates) obj;
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        Bounds bounds = CoordinateBounds.boundsOf(coordinates);
        // Visible once the top is above the threshold and more than 30% of the height is shown
        boolean visible = bounds.top < this.threshold && bounds.bottom > 0.0f && bounds.height() > 0.0f && Math.min(bounds.bottom, this.threshold) - Math.max(bounds.top, 0.0f) > bounds.height() * 0.3f;
        MutableState visibleState = this.visibleState;
        // Layout passes that give the same answer do nothing.
        if (((Boolean) visibleState.getValue()).booleanValue() != visible) {
            visibleState.setValue(Boolean.valueOf(visible));
            Function1Callback onVisibilityChanged = this.onVisibilityChanged;
            MutableState reportedState = this.reportedState;
            // After the first true report, reportedState stays true, so becoming visible again
            // only updates visibleState.
            if (visible && !((Boolean) reportedState.getValue()).booleanValue()) {
                onVisibilityChanged.invoke(Boolean.TRUE);
                reportedState.setValue(Boolean.TRUE);
            } else if (!visible) {
                onVisibilityChanged.invoke(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
