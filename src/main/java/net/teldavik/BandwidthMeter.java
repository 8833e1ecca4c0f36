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

            /** Adds the listener, replacing an earlier registration of it, to be called on the handler. */
            public void addListener(Handler handler, BandwidthListener listener) {
                removeListener(listener);
                listeners.add(new ListenerEntry(handler, listener));
            }

            /** Releases every entry of the listener, so samples already posted to it are still delivered but no new ones. */
            public void removeListener(BandwidthListener listener) {
                for (ListenerEntry entry : listeners) {
                    if (entry.listener == listener) {
                        entry.released = true;
                        listeners.remove(entry);
                    }
                }
            }

            /** Posts the sample to each registered listener on its own handler. */
            public void bandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
                for (ListenerEntry entry : listeners) {
                    if (!entry.released) {
                        entry.handler.post(new BandwidthSampleRunnable(entry, elapsedMs, bytesTransferred, bitrateEstimate));
                    }
                }
            }
        }
    }

    void addEventListener(Handler eventHandler, BandwidthListener eventListener);

    BandwidthState getBandwidthState();

    long getBitrateEstimate();

    void removeEventListener(BandwidthListener eventListener);
}
