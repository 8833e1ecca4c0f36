/*
 * Wraps two platform setters, RenderNode.setRenderEffect and
 * PlaybackMetrics.Builder.setPlayerVersion, the second with a fixed version string; both need a
 * platform level that has these classes.
 */
package app.ui;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.PlaybackMetrics;

public final class MediaRenderHelper {
    public static void setRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }

    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.6.0");
    }
}
