/*
 * Bundles unrelated callbacks: a MediaItem cast, a Session check, string builders for numeric
 * keys, and a sign-preserving sRGB-to-linear transfer.
 */
package app.audio;

import container.MediaItem;

import util.EventDispatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.callback.DelayedAction;

import io.sentry.K1_2;
import io.sentry.O_2;
import io.sentry.P0_2;
import io.sentry.U0_2;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.Y_2;

import color.ValueProvider;

import mapping.Mapper;

public final class SrgbConverter
implements Mapper, TextInputLayout.e_2, EventDispatcher.EventListener, U0_2.a_2, P0_2, ValueProvider {
    @Override
    public void c(io.sentry.K1_2 rawOptions) {
        SentryAndroidOptions options = (SentryAndroidOptions) rawOptions;
        // The cast options and the field value are not used further.
        int ignored = Y_2.b;
    }

    @Override
    public void d(final O_2 scope) {
        scope.k(new DelayedAction(5, scope));
    }

    @Override
    public Object apply(final Object value) {
        // This is only a cast: a value that is not a MediaItem throws ClassCastException, and null
        // passes through unchanged.
        return (MediaItem) value;
    }

    /**
     * Casting and calling getClass() throws for a null or non-Session argument; nothing else
     * happens.
     */
    @Override
    public void releaseSession(final Object o) {
        ((session.Session)o).getClass();
    }

    public static String appendLong(final long n, final String s) {
        // appendLong(7, "id=") gives "id=7".
        return new StringBuilder(s).append(n).toString();
    }

    public static StringBuilder buildKey(final int i, final String s, final int j, final String s2, final String s3) {
        // buildKey(2, "a", 3, "-", "z") yields a builder holding "a2-3z", left open for further
        // appends.
        return new StringBuilder(s).append(i).append(s2).append(j).append(s3);
    }

    @Override
    public double transfer(final double value) {
        double magnitude;
        if (value < 0.0) {
            magnitude = -value;
        } else {
            magnitude = value;
        }
        // sRGB decoding curve applied to the magnitude, keeping the sign of the input
        return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                : magnitude * 0.07739938080495357, value);
    }
}
