/*
 * Keeps a bitrate estimate seeded from a per-network-type map and passes transfer samples to
 * registered listeners. With a Context, it reads the current network type, registers a
 * StateUpdater with the network type observer through a weak reference, and posts a task to the
 * observer's main handler. Without a Context, it assumes type 0. onBytesTransferred sends each new
 * sample to every listener entry that has not been released, on that entry's own handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TransferListener {
    public static final ImmutableListImpl bitrateTableHigh = ImmutableList.of(4300000L, 3200000L, 2400000L, 1700000L, 860000L);
    public static final ImmutableListImpl bitrateTableLow = ImmutableList.of(2500000L, 1700000L, 1200000L, 970000L, 680000L);
    public static final ImmutableListImpl bitrateTableMax = ImmutableList.of(4700000L, 2800000L, 2100000L, 1700000L, 980000L);
    public static final ImmutableListImpl bitrateTableMid = ImmutableList.of(1500000L, 980000L, 750000L, 520000L, 290000L);
    public static final ImmutableListImpl bitrateTableUpper = ImmutableList.of(2000000L, 1300000L, 1000000L, 860000L, 610000L);
    public static final ImmutableListImpl bitrateTableWide = ImmutableList.of(2700000L, 2000000L, 1600000L, 1300000L, 1000000L);
    public static TransferListener instance;
    public final ImmutableMap bitrateMap;
    public long bitrateEstimate;
    public long bytesTransferred;
    public final HandlerFactory clock;
    public final boolean enabled;
    public long elapsedMs;
    public final TaggedDelegate listenerHolder;
    public int networkType;
    public int sampleCount;
    public final StaggeredLane sampleHolder;
    public long startTimeMs;
    public long totalBytes;
    public long lastUpdateMs;

    public TransferListener(Context context, HashMap hashMap) {
        this.bitrateMap = ImmutableMap.copyOf(hashMap);
        this.listenerHolder = new TaggedDelegate((byte) 8);
        this.sampleHolder = new StaggeredLane((byte) 1);
        this.clock = HandlerFactory.INSTANCE;
        this.enabled = true;
        if (context != null) {
            // The observer is obtained through getInstance, so it can be shared across
            // TransferListener objects.
            NetworkTypeObserver observer = NetworkTypeObserver.getInstance(context);
            int type = observer.getNetworkType();
            this.networkType = type;
            this.bitrateEstimate = getBitrateForNetworkType(type);
            StateUpdater stateUpdater = new StateUpdater(this);
            CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) observer.listeners;
            // drop listeners that have been garbage collected
            Iterator it = copyOnWriteArrayList.iterator();
            while (it.hasNext()) {
                WeakReference weakReference = (WeakReference) it.next();
                if (weakReference.get() == null) {
                    copyOnWriteArrayList.remove(weakReference);
                }
            }
            // The observer's list keeps only a weak reference to the updater.
            copyOnWriteArrayList.add(new WeakReference(stateUpdater));
            ((Handler) observer.mainHandler).post(new SwitchRunnable(observer, stateUpdater, (byte) 11));
            return;
        }
        this.networkType = 0;
        this.bitrateEstimate = getBitrateForNetworkType(0);
    }

    /**
     * Falls back from the given type to type 0, then to 1000000 if neither key has an entry. For
     * example, with the map {0: 500000}, type 4 gives 500000, and an empty map gives 1000000.
     */
    public final long getBitrateForNetworkType(int i) {
        Integer valueOf = Integer.valueOf(i);
        ImmutableMap immutableMap = this.bitrateMap;
        Long l = (Long) immutableMap.get(valueOf);
        if (l == null) {
            l = (Long) immutableMap.get(0);
        }
        if (l == null) {
            return 1000000;
        }
        return l.longValue();
    }

    public final void onBytesTransferred(int i, long j, long j2) {
        // Drops a repeated empty sample, meaning i and j are both 0 and j2 matches the last update
        // time. Any other sample updates lastUpdateMs and is sent to the listeners.
        if (i != 0 || j != 0 || j2 != this.lastUpdateMs) {
            this.lastUpdateMs = j2;
            // Iterates a CopyOnWriteArrayList, so listeners added or removed during the loop do
            // not affect this pass.
            for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.listenerHolder.delegate) {
                // Skips released entries. Each post runs the sample on the entry's handler, not on
                // the caller's thread.
                if (!entry.released) {
                    entry.handler.post(new DispatchRunnable5(entry, i, j, j2, (byte) 2));
                }
            }
        }
    }
}
