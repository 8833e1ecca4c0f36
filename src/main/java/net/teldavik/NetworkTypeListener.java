/*
 * Applies network type changes to a shared BandwidthState while holding its lock. A change is
 * ignored when a type is already known and resetOnChange is off, or when the type repeats and the
 * country is already resolved. For a connected type it resolves the country once, reseeds the
 * bitrate estimate, reports the bytes counted since the last sample to listeners, then clears the
 * counters and the sample window.
 */
package net.teldavik;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.common.base.Ascii;

import androidx.media3.common.C;
import androidx.media3.common.util.NetworkTypeObserver;

import java.util.Locale;

public final class NetworkTypeListener implements NetworkTypeObserver.Listener {
    public final BandwidthState owner;

    public NetworkTypeListener(BandwidthState bandwidthState) {
        this.owner = bandwidthState;
    }

    @Override
    public final void onNetworkTypeChanged(int networkType) {
        BandwidthState bandwidthState = this.owner;
        synchronized (bandwidthState) {
            int currentType = bandwidthState.networkType;
            // Once a known type is stored, later changes are applied only when resetOnChange is
            // set.
            if (currentType != C.NETWORK_TYPE_UNKNOWN && !bandwidthState.resetOnChange) {
                return;
            }
            // A repeated type is skipped only after the country is resolved, so the first
            // connected event still looks it up.
            if (currentType == networkType && bandwidthState.networkCountry != null) {
                return;
            }
            bandwidthState.networkType = networkType;
            // Offline, unknown and other types store the new type but leave the estimate, counters
            // and window as they were.
            if (networkType != C.NETWORK_TYPE_OFFLINE && networkType != C.NETWORK_TYPE_UNKNOWN && networkType != C.NETWORK_TYPE_OTHER) {
                if (bandwidthState.networkCountry == null) {
                    Context context = bandwidthState.context;
                    TelephonyManager telephonyManager = context != null ? (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE) : null;
                    String networkCountryIso = telephonyManager != null ? telephonyManager.getNetworkCountryIso() : null;
                    // Uses the default locale's country when there is no context or telephony
                    // service, or when the reported ISO code is empty; either value is uppercased.
                    bandwidthState.networkCountry = !TextUtils.isEmpty(networkCountryIso) ? Ascii.toUpperCase(networkCountryIso) : Ascii.toUpperCase(Locale.getDefault().getCountry());
                }
                bandwidthState.bitrateEstimate = bandwidthState.initialBitrateEstimate(networkType);
                // The notifier must be non-null; getClass throws NullPointerException otherwise.
                bandwidthState.notifier.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Elapsed time is 0 before the first sample; e.g. lastSampleTime 1000 and now 4000
                // reports 3000 ms.
                bandwidthState.notifyListeners(bandwidthState.sampleCount > 0 ? (int) (elapsedRealtime - bandwidthState.lastSampleTime) : 0, bandwidthState.bytesTransferred, bandwidthState.bitrateEstimate);
                bandwidthState.lastSampleTime = elapsedRealtime;
                bandwidthState.bytesTransferred = 0L;
                bandwidthState.bytesTotal = 0L;
                bandwidthState.elapsedTotal = 0L;
                // Resets the window to its empty state so later samples start a fresh estimate.
                SampleWindow sampleWindow = bandwidthState.window;
                sampleWindow.samples.clear();
                sampleWindow.head = -1;
                sampleWindow.count = 0;
                sampleWindow.total = 0;
            }
        }
    }
}
