/*
 * Adapts callbacks.Callback to a Notifier, forwarding each call to notifyChanged and holding no
 * state of its own.
 */
package app.ui;

public final class CallbackAdapter implements callbacks.Callback {

    public final Notifier callback;

    public CallbackAdapter(final Notifier callback) {
        this.callback = callback;
    }

    @Override
    public final void call() {
        this.callback.notifyChanged();
    }
}
