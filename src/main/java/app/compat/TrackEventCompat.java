/*
 * Forwards a language-region string to a TrackChangeEvent builder and sets nothing else.
 */
package app.compat;

import android.media.metrics.TrackChangeEvent;

public final class TrackEventCompat {
    public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguageRegion(str);
    }
}
