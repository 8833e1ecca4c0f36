/*
 * Runs one of three deferred actions chosen by kind, casting target and argument to the types that
 * branch expects. If kind does not match the objects passed, run fails with ClassCastException.
 */
package app.web.screen;

import android.app.Application;
import android.webkit.WebView;

public final class DeferredActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The argument order is target, kind, argument, which differs from the field order.
     */
    public DeferredActionRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Kind 0: target must be a WebView, and argument is the URL string it loads.
            case 0:
                ((WebView) this.target).loadUrl((String) this.argument);
                return;
            // Kind 1: when j is null, clears b and closes and drops h if it is still running. In
            // every case the static callbacks t are unregistered from the given Application.
            case 1: {
                io.sentry.android.core.performance.c_2 sentryTracker = (io.sentry.android.core.performance.c_2) this.target;
                Application application = (Application) this.argument;
                if (sentryTracker.j == null) {
                    sentryTracker.b = false;
                    io.sentry.android.core.r_2 sentryEventBridge = sentryTracker.h;
                    if (sentryEventBridge != null && sentryEventBridge.isRunning()) {
                        sentryTracker.h.close();
                        sentryTracker.h = null;
                    }
                }

                application.unregisterActivityLifecycleCallbacks(io.sentry.android.core.performance.c_2.t);
                return;
            }
            // Any other kind: the argument is wrapped together with 1 and passed, with the number
            // 25, to m.e on the player object reached through the target.
            default:
                x2.t_2 appActivityTracker = (x2.t_2) this.target;
                appActivityTracker.getClass();
                int sdkInt = app.util2.J_2.a_5;
                androidx.media3.exoplayer.d_2 exoPlayerImpl = appActivityTracker.b.this$0;
                exoPlayerImpl.getClass();
                E1.d_2 event = new E1.d_2(1, (Y1.I_2) this.argument);
                exoPlayerImpl.m.e(25, event);
        }
    }
}
