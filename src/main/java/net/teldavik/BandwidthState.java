package net.teldavik;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.C;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import java.util.Map;

/**
 * The bandwidth meter's state (media3 DefaultBandwidthMeter): the current estimate, the network
 * type and country, the counters of the current sample and the listeners told of each sample.
 */
public final class BandwidthState implements BandwidthMeter {
    public final Context context;
    public final Map<Integer, Long> initialBitrateEstimates;
    public final boolean resetOnChange;
    public final Clock notifier = Clock.DEFAULT;
    public final SampleWindow window = new SampleWindow();
    public final BandwidthMeter.BandwidthListener.ListenerRegistry listeners = new BandwidthMeter.BandwidthListener.ListenerRegistry();
    public int networkType = C.NETWORK_TYPE_UNKNOWN;
    public String networkCountry;
    public long bitrateEstimate;
    public long lastReportedBitrateEstimate;
    public int sampleCount;
    public long lastSampleTime;
    public long bytesTransferred;
    public long bytesTotal;
    public long elapsedTotal;

    /** With a context, the state follows the device's network type through NetworkTypeObserver. */
    public BandwidthState(Context context, Map<Integer, Long> initialBitrateEstimates, boolean resetOnChange) {
        this.context = context;
        this.initialBitrateEstimates = initialBitrateEstimates;
        this.resetOnChange = resetOnChange;
        this.bitrateEstimate = initialBitrateEstimate(C.NETWORK_TYPE_UNKNOWN);
        if (context != null) {
            NetworkTypeObserver.getInstance(context).register(new NetworkTypeListener(this));
        }
    }

    /** The estimate for the type, else the one for an unknown type, else media3's default. */
    public long initialBitrateEstimate(int networkType) {
        Long estimate = initialBitrateEstimates.get(networkType);
        if (estimate == null) {
            estimate = initialBitrateEstimates.get(C.NETWORK_TYPE_UNKNOWN);
        }
        return estimate != null ? estimate : DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATE;
    }

    /** Skips an empty sample that would repeat the last reported estimate. */
    public void notifyListeners(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        if (elapsedMs == 0 && bytesTransferred == 0 && bitrateEstimate == lastReportedBitrateEstimate) {
            return;
        }
        lastReportedBitrateEstimate = bitrateEstimate;
        listeners.bandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
    }

    @Override
    public void addEventListener(Handler eventHandler, BandwidthMeter.BandwidthListener eventListener) {
        listeners.addListener(eventHandler, eventListener);
    }

    @Override
    public BandwidthState getBandwidthState() {
        return this;
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }

    @Override
    public void removeEventListener(BandwidthMeter.BandwidthListener eventListener) {
        listeners.removeListener(eventListener);
    }
}
