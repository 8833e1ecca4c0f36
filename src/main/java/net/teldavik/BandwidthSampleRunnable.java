package net.teldavik;

/**
 * Holds one sample so a listener call can be handed off as a Runnable; run skips an entry whose
 * listener was released (removed) after the sample was posted.
 */
public final class BandwidthSampleRunnable implements Runnable {
    public final BandwidthMeter.BandwidthListener.ListenerRegistry.ListenerEntry listenerEntry;
    public final int count;
    public final long elapsedMs;
    public final long bytesTransferred;

    public BandwidthSampleRunnable(BandwidthMeter.BandwidthListener.ListenerRegistry.ListenerEntry listenerEntry, int count, long elapsedMs, long bytesTransferred) {
        this.listenerEntry = listenerEntry;
        this.count = count;
        this.elapsedMs = elapsedMs;
        this.bytesTransferred = bytesTransferred;
    }

    @Override
    public final void run() {
        if (this.listenerEntry.released) {
            return;
        }
        this.listenerEntry.listener.onBandwidthSample(this.count, this.elapsedMs, this.bytesTransferred);
    }
}
