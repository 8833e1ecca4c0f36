package app.compat;

import android.os.CancellationSignal;

import c7.C0_2;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final C0_2 continuation;

    public CancelListener(C0_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onCancel() {
        C0_2 continuation = this.continuation;
        continuation.b(null);
    }
}
