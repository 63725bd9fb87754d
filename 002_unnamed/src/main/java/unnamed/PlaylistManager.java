/*
 * Keeps an ordered list of ChannelHolder entries for a playlist, where each holder's refCount is
 * the sum of the window counts of all holders before it. The holders are mirrored in a map keyed
 * by each holder's lock field. Adding or removing holders shifts the offsets of later ones, and
 * createTimeline recomputes every offset before wrapping the list and shuffle order in a
 * PlaylistTimeline. While started, each added holder is prepared: its ChildSourceEntry is stored
 * and an adapter is registered on the source's event and DRM dispatchers. Closed, idle and
 * period-free holders are torn down through maybeReleaseHolder and disableUnusedCallbacks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaylistManager {
    /**
     * When false, additions and removals only update the list and map, without preparing or
     * releasing any source.
     */
    public boolean started;
    public BandwidthEstimator scheduler;
    public ShuffleOrder shuffleOrder;
    public final Allocator allocator;
    public final PlaybackSessionId mediaSourceFactory;
    public final PlaylistOwner owner;
    public final PlaylistEventListener transferListener;
    /**
     * Holds a ChildSourceEntry per holder, with the source, caller and adapter; entries are added
     * in prepareHolder and removed in maybeReleaseHolder.
     */
    public final HashMap pendingRemovals;
    /**
     * Holders added while no period existed; they are disabled and dropped once they have no
     * listeners.
     */
    public final HashSet idleHolders;
    public final HashMap mediaSourceIdToHolder;
    /**
     * Identity map from each created period to its holder. Whether it is empty decides if a newly
     * added holder becomes idle.
     */
    public final IdentityHashMap periodToHolder;
    public final ArrayList holders;

    public PlaylistManager(PlaylistOwner owner, PlaylistEventListener transferListener, Allocator allocator, PlaybackSessionId mediaSourceFactory) {
        this.mediaSourceFactory = mediaSourceFactory;
        this.owner = owner;
        this.shuffleOrder = new ShuffleOrder();
        this.periodToHolder = new IdentityHashMap();
        this.mediaSourceIdToHolder = new HashMap();
        this.holders = new ArrayList();
        this.transferListener = transferListener;
        this.allocator = allocator;
        this.pendingRemovals = new HashMap();
        this.idleHolders = new HashSet();
    }

    public final MediaTimeline addMediaSources(int startIndex, ArrayList newHolders, ShuffleOrder shuffleOrder) {
        if (!newHolders.isEmpty()) {
            this.shuffleOrder = shuffleOrder;
            for (int index = startIndex; index < newHolders.size() + startIndex; index++) {
                ChannelHolder channelHolder = (ChannelHolder) newHolders.get(index - startIndex);
                ArrayList holders = this.holders;
                // The new holder's offset is the previous holder's offset plus that holder's
                // window count. For example, a previous holder at offset 3 with 2 windows gives 5.
                if (index > 0) {
                    ChannelHolder previousHolder = (ChannelHolder) holders.get(index - 1);
                    TimelineHolder timelineHolder = previousHolder.core.timelineHolder;
                    int previousRefCount = previousHolder.refCount;
                    channelHolder.refCount = timelineHolder.timeline.windowCount() + previousRefCount;
                    channelHolder.closed = false;
                    channelHolder.listeners.clear();
                } else {
                    channelHolder.refCount = 0;
                    channelHolder.closed = false;
                    channelHolder.listeners.clear();
                }
                int windowCount = channelHolder.core.timelineHolder.timeline.windowCount();
                // Holders from the insert position onward move right by the new holder's window
                // count. The shift runs before the insert, so the new holder itself is not
                // shifted.
                for (int shifted = index; shifted < holders.size(); shifted++) {
                    ((ChannelHolder) holders.get(shifted)).refCount += windowCount;
                }
                holders.add(index, channelHolder);
                this.mediaSourceIdToHolder.put(channelHolder.lock, channelHolder);
                if (this.started) {
                    prepareHolder(channelHolder);
                    // With no periods yet, the holder is kept as idle; otherwise the entry just
                    // stored by prepareHolder is used to disable its source.
                    if (this.periodToHolder.isEmpty()) {
                        this.idleHolders.add(channelHolder);
                    } else {
                        ChildSourceEntry entry = (ChildSourceEntry) this.pendingRemovals.get(channelHolder);
                        if (entry != null) {
                            entry.source.disable(entry.caller);
                        }
                    }
                }
            }
        }
        return createTimeline();
    }

    public final MediaTimeline createTimeline() {
        int i;
        ArrayList arrayList = this.holders;
        if (arrayList.isEmpty()) {
            return MediaTimeline.EMPTY;
        }
        // Rebuilds every offset from the first holder onward, overwriting any values left by the
        // incremental shifts.
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            ChannelHolder channelHolder = (ChannelHolder) arrayList.get(i2);
            if (i2 == 0) {
                i = 0;
            } else {
                ChannelHolder previousHolder = (ChannelHolder) arrayList.get(i2 - 1);
                i = previousHolder.core.timelineHolder.timeline.windowCount() + previousHolder.refCount;
            }
            channelHolder.refCount = i;
        }
        return new PlaylistTimeline(this.holders, this.shuffleOrder);
    }

    public final void disableUnusedCallbacks() {
        Iterator it = this.idleHolders.iterator();
        while (it.hasNext()) {
            ChannelHolder channelHolder = (ChannelHolder) it.next();
            // Only holders without listeners are disabled and dropped from the idle set; the
            // others wait for a later pass.
            if (channelHolder.listeners.isEmpty()) {
                ChildSourceEntry entry = (ChildSourceEntry) this.pendingRemovals.get(channelHolder);
                if (entry != null) {
                    entry.source.disable(entry.caller);
                }
                it.remove();
            }
        }
    }

    public final void maybeReleaseHolder(ChannelHolder channelHolder) {
        // A holder is released only after removal from the playlist and once no period still lists
        // it. Its entry must exist, because getClass() on a null entry throws.
        if (channelHolder.closed && channelHolder.listeners.isEmpty()) {
            ChildSourceEntry entry = (ChildSourceEntry) this.pendingRemovals.remove(channelHolder);
            entry.getClass();
            EventDispatcherAdapter eventDispatcherAdapter = entry.listener;
            Config3 config3 = entry.source;
            config3.releaseSource(entry.caller);
            config3.removeEventListener(eventDispatcherAdapter);
            config3.removeDrmEventListener(eventDispatcherAdapter);
            this.idleHolders.remove(channelHolder);
        }
    }

    public final void prepareHolder(ChannelHolder channelHolder) {
        Config3 config3 = channelHolder.core;
        MediaSourceCaller caller = new MediaSourceCaller(this);
        EventDispatcherAdapter eventDispatcherAdapter = new EventDispatcherAdapter(this, channelHolder);
        this.pendingRemovals.put(channelHolder, new ChildSourceEntry(config3, caller, eventDispatcherAdapter));
        int sdkVersion = AudioUtil.SDK_VERSION;
        // Event callbacks are posted on the current thread's looper, falling back to the main
        // looper when the thread has none.
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }
        Handler handler = new Handler(myLooper, null);
        CopyOnWriteArrayList eventListeners = config3.eventDispatcher.listeners;
        HandlerCallbackHolder handlerCallbackHolder = new HandlerCallbackHolder();
        handlerCallbackHolder.handler = handler;
        handlerCallbackHolder.listener = eventDispatcherAdapter;
        eventListeners.add(handlerCallbackHolder);
        Looper secondLooper = Looper.myLooper();
        if (secondLooper == null) {
            secondLooper = Looper.getMainLooper();
        }
        new Handler(secondLooper, null);
        CopyOnWriteArrayList drmListeners = config3.drmEventDispatcher.listeners;
        DrmListenerEntry drmListenerEntry = new DrmListenerEntry();
        drmListenerEntry.listener = eventDispatcherAdapter;
        drmListeners.add(drmListenerEntry);
        // Both listeners are already attached when prepareSource runs.
        config3.prepareSource(caller, this.scheduler, this.mediaSourceFactory);
    }

    public final void releasePeriod(EventContext eventContext) {
        IdentityHashMap periods = this.periodToHolder;
        // The period must be registered; getClass() on a null holder throws.
        ChannelHolder channelHolder = (ChannelHolder) periods.remove(eventContext);
        channelHolder.getClass();
        channelHolder.core.releasePeriod(eventContext);
        channelHolder.listeners.remove(((MergingMediaPeriod) eventContext).mediaSourceId);
        // Idle holders are swept only while other periods remain.
        if (!periods.isEmpty()) {
            disableUnusedCallbacks();
        }
        maybeReleaseHolder(channelHolder);
    }

    public final void removeMediaSourcesRange(int fromIndex, int toIndex) {
        // Removes from the end so that lower indices stay valid. For example, removing range 1 to
        // 3 takes out index 2, then index 1.
        for (int index = toIndex - 1; index >= fromIndex; index--) {
            ArrayList holders = this.holders;
            ChannelHolder channelHolder = (ChannelHolder) holders.remove(index);
            this.mediaSourceIdToHolder.remove(channelHolder.lock);
            int shift = -channelHolder.core.timelineHolder.timeline.windowCount();
            for (int shifted = index; shifted < holders.size(); shifted++) {
                ((ChannelHolder) holders.get(shifted)).refCount += shift;
            }
            // Marking the holder closed lets maybeReleaseHolder release it now or, if periods
            // still list it, later when releasePeriod removes the last one.
            channelHolder.closed = true;
            if (this.started) {
                maybeReleaseHolder(channelHolder);
            }
        }
    }
}
