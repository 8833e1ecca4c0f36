/*
 * Static pass-throughs to Android media-metrics builders and to the ScrollCaptureTarget
 * constructor. Each method forwards its arguments unchanged and returns either nothing or the new
 * target, so callers reach these platform APIs through this one class.
 */
package app.compat;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public final class MetricsCompat {
    public static void setDrmType(PlaybackMetrics.Builder builder, int i) {
        builder.setDrmType(i);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float f) {
        builder.setVideoFrameRate(f);
    }

    /**
     * The view, rect, point and callback are handed over as given; this method neither copies nor
     * checks them.
     */
    public static ScrollCaptureTarget createScrollTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }
}
