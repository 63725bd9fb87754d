/*
 * Bridges media load and DRM callbacks onto a PlaylistManager by posting each event to its
 * allocator as a runnable. Every callback first passes its window index and period id through
 * resolveWindowAndPeriod, which adjusts both using the shared ChannelHolder. A null result drops
 * the event. Otherwise the resolved pair is posted with a byte tag that tells the runnable which
 * event it carries.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class EventDispatcherAdapter implements StreamLoadListener, DrmEventListener {
    /**
     * Supplies the period ids to match against (listeners), the lock object wrapped into resolved
     * ids, and the refCount offset added to window indexes.
     */
    public final ChannelHolder mediaPeriodInfo;
    public final PlaylistManager eventDispatcher;

    public EventDispatcherAdapter(PlaylistManager playlistManager, ChannelHolder channelHolder) {
        this.eventDispatcher = playlistManager;
        this.mediaPeriodInfo = channelHolder;
    }

    @Override
    public final void onLoadStarted(int windowIndex, SelectionKey mediaPeriodId, MediaLoadPayload loadEventInfo) {
        Pair windowAndPeriodIds = this.resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            // MediaDataEventRunnable takes tag 0 for load start and tag 1 for load cancel.
            this.eventDispatcher.allocator.post(new MediaDataEventRunnable(this, windowAndPeriodIds, loadEventInfo, (byte) 0));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, SelectionKey mediaPeriodId, RequestId loadEventInfo, MediaLoadPayload mediaLoadData, IOException error, boolean wasCanceled) {
        Pair windowAndPeriodIds = this.resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            this.eventDispatcher.allocator.post(new LoadEventRunnable(this, windowAndPeriodIds, loadEventInfo, mediaLoadData, error, wasCanceled, (byte) 1));
        }
    }

    /**
     * A null period id yields the pair (offset index, null). A non-null id must match a listeners
     * entry by timestamp, or the method returns null and the event is dropped. When it matches,
     * the id's target is wrapped as Pair(lock, target). The window index is offset by refCount, so
     * windowIndex 2 with refCount 3 becomes 5.
     */
    public final Pair resolveWindowAndPeriod(int windowIndex, SelectionKey mediaPeriodId) {
        SelectionKey resolvedPeriodId;
        ChannelHolder mediaPeriodInfo = this.mediaPeriodInfo;
        if (mediaPeriodId != null) {
            resolvedPeriodId = null;
            for (int i = 0; i < mediaPeriodInfo.listeners.size(); ++i) {
                SelectionKey candidateId = (SelectionKey) mediaPeriodInfo.listeners.get(i);
                // Entries are compared by timestamp only. The first match ends the search.
                if (candidateId.timestamp != mediaPeriodId.timestamp) continue;
                Object target = mediaPeriodId.target;
                Object lock = mediaPeriodInfo.lock;
                int defaultIndex = TimelineInfo.defaultIndex;
                // The incoming id is rewritten with the new target, not the matched listeners
                // entry.
                resolvedPeriodId = mediaPeriodId.withTarget(Pair.create(lock, target));
                break;
            }
            if (resolvedPeriodId == null) {
                return null;
            }
        } else {
            resolvedPeriodId = null;
        }
        int index = windowIndex + mediaPeriodInfo.refCount;
        return Pair.create(index, resolvedPeriodId);
    }

    @Override
    public final void onLoadCanceled(int windowIndex, SelectionKey mediaPeriodId, MediaLoadPayload loadEventInfo) {
        Pair windowAndPeriodIds = this.resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            this.eventDispatcher.allocator.post(new MediaDataEventRunnable(this, windowAndPeriodIds, loadEventInfo, (byte) 1));
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, SelectionKey mediaPeriodId, RequestId loadEventInfo, MediaLoadPayload mediaLoadData) {
        Pair windowAndPeriodIds = this.resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            // LoadInfoEventRunnable tags are 1 for completed, 0 for upstream discarded and 2 for
            // downstream format changed.
            this.eventDispatcher.allocator.post(new LoadInfoEventRunnable(this, windowAndPeriodIds, loadEventInfo, mediaLoadData, (byte) 1));
        }
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, SelectionKey mediaPeriodId, RequestId loadEventInfo, MediaLoadPayload mediaLoadData) {
        Pair windowAndPeriodIds = this.resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            this.eventDispatcher.allocator.post(new LoadInfoEventRunnable(this, windowAndPeriodIds, loadEventInfo, mediaLoadData, (byte) 0));
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, SelectionKey mediaPeriodId, RequestId loadEventInfo, MediaLoadPayload mediaLoadData) {
        Pair windowAndPeriodIds = this.resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndPeriodIds != null) {
            this.eventDispatcher.allocator.post(new LoadInfoEventRunnable(this, windowAndPeriodIds, loadEventInfo, mediaLoadData, (byte) 2));
        }
    }
}
