/*
 * Checks on each layout callback whether a video's root bounds lie more than 30% inside the band
 * from 0 to thresholdY. It stores the outcome in the visible state, and on a switch to visible it
 * calls onVisible with the video if the tracked state is still false.
 */
package app.browser.ui;

import com.daldaro.browser.data.ShortsVideoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityTracker implements Function1 {
    public final float thresholdY;
    public final V.m0_2 visibleState;
    public final V.m0_2 trackedState;
    public final Function1 onVisible;
    public final ShortsVideoModel video;

    public VisibilityTracker(float thresholdY, V.m0_2 visibleState, V.m0_2 trackedState, Function1 onVisible, ShortsVideoModel video) {
        this.thresholdY = thresholdY;
        this.visibleState = visibleState;
        this.trackedState = trackedState;
        this.onVisible = onVisible;
        this.video = video;
    }

    @Override
    public final Object invoke(Object obj) {
        E0.u_2 layoutCoordinates = (E0.u_2) obj;
        Intrinsics.checkNotNullParameter(layoutCoordinates, "coordinates");
        n0.d_2 boundsInRoot = y0.c_2.c(layoutCoordinates);
        float f = this.thresholdY;
        float top = boundsInRoot.b;
        boolean visible = false;
        if (top < f) {
            float bottom = boundsInRoot.d;
            // The overlap is min(bottom, threshold) minus max(top, 0). With threshold 1000, top
            // 800, bottom 1400 and b() 600 it is 200, above 0.3 × 600 = 180, so the video counts
            // as visible; with top 850 it is 150 and stays not visible.
            if (bottom > 0.0f && boundsInRoot.b() > 0.0f && Math.min(bottom, f) - Math.max(top, 0.0f) > boundsInRoot.b() * 0.3f) {
                visible = true;
            }
        }
        V.m0_2 visibleStateValue = this.visibleState;
        // The state is written only when the flag changes, so repeated layouts with the same
        // result cause no writes and no further calls to onVisible.
        if (((Boolean) visibleStateValue.getValue()).booleanValue() != visible) {
            visibleStateValue.setValue(Boolean.valueOf(visible));
            // The video is reported only the first time it becomes visible
            if (visible) {
                V.m0_2 trackedStateValue = this.trackedState;
                if (!((Boolean) trackedStateValue.getValue()).booleanValue()) {
                    this.onVisible.invoke(this.video);
                    trackedStateValue.setValue(Boolean.TRUE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
