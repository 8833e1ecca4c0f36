package net.teldavik;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public interface BandwidthMeter {

    interface BandwidthListener {
        void onBandwidthSample(int count, long elapsedMs, long bytesTransferred);

        final class ListenerRegistry {
            /**
             * Copy-on-write, so the list can be iterated while listeners are added or removed,
             * without locking.
             */
            public final CopyOnWriteArrayList<ListenerEntry> listeners = new CopyOnWriteArrayList<>();

            public static final class ListenerEntry {
                public final Handler handler;
                public final BandwidthListener listener;
                /**
                 * The only mutable field of an entry; handler and listener are fixed at
                 * construction.
                 */
                public boolean released;

                public ListenerEntry(Handler handler, BandwidthListener listener) {
                    this.handler = handler;
                    this.listener = listener;
                }
            }
        }
    }

    void addEventListener(Handler eventHandler, BandwidthListener eventListener);

    BandwidthState getBandwidthState();

    long getBitrateEstimate();

    void removeEventListener(BandwidthListener eventListener);
}
