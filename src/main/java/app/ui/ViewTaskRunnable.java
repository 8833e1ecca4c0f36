/*
 * Runs one deferred action chosen by kind on target. Kinds 0 to 4 have their own cases, and any
 * other kind passes target, cast to File, to a sentry utility.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.material.textfield.TextInputLayout;

import io.sentry.android.core.AppLifecycleIntegration;

import java.io.File;

public final class ViewTaskRunnable implements Runnable {

    public final          int kind;
    public final          Object  target;

    public ViewTaskRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.kind){
            case 0: {
                final AndroidComposeView target = (AndroidComposeView)this.target;
                // The flag is cleared before the checks, so it stays cleared even when the
                // exception below is thrown.
                target.A0_3 = false;
                MotionEvent hoverEvent = target.u0;
                intrinsics.Intrinsics.checkNotNull(hoverEvent);
                // 10 is MotionEvent.ACTION_HOVER_EXIT; the stored event must be a hover exit, and
                // any other action is treated as an illegal state.
                if(hoverEvent.getActionMasked() == 10) {
                    target.M(hoverEvent);
                    return;
                }

                throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
            }
            case 1: {
                final TextInputLayout textInputLayout = (TextInputLayout)this.target;
                textInputLayout.d.requestLayout();
                return;
            }
            case 2: {
                final androidx.media3.exoplayer.a_2 audioBecomingNoisyManager = (androidx.media3.exoplayer.a_2)this.target;
                // Context.unregisterReceiver throws IllegalArgumentException for a receiver that
                // is not registered, so running this case twice for one registration throws.
                audioBecomingNoisyManager.a.unregisterReceiver(audioBecomingNoisyManager.b);
                return;
            }
            case 3: {
                ((io.sentry.K1_2)this.target).loadLazyFields();
                return;
            }
            case 4: {
                ((AppLifecycleIntegration)this.target).b();
                return;
            }
            default:
        }

        io.sentry.util.b_2.a((File) this.target);
    }
}
