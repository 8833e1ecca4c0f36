/*
 * Links an Android CancellationSignal to a coroutine: when the signal reports cancellation, the
 * continuation held here is cancelled with no cause.
 */
package app.compat;

import android.os.CancellationSignal;

import kotlinx.coroutines.CancellableContinuation;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final CancellableContinuation continuation;

    public CancelListener(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onCancel() {
        continuation.cancel(null);
    }
}
