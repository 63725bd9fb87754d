/*
 * Wraps one Config3 source as a child. Timeline and reference-set queries and updates go straight
 * to it, and any child timeline change reaches the abstract onTimelineChanged regardless of id.
 * Preparing stores the bandwidth estimator, creates a handler and then calls subscribe, which by
 * default passes the source to prepareChild under a null id. Child positions and indexes map
 * through unchanged, while keys go through transform, an identity hook that subclasses may
 * override.
 */
package unnamed;

public abstract class DelegatingProcessor extends MediaEventState {
    public final Config3 source;

    public DelegatingProcessor(Config3 config3) {
        this.source = config3;
    }

    @Override // unnamed.Config3
    public final MediaTimeline getInitialTimeline() {
        return this.source.getInitialTimeline();
    }

    @Override // unnamed.Config3
    public final ReferenceSet getReferenceSet() {
        return this.source.getReferenceSet();
    }

    @Override // unnamed.Config3
    public final boolean isSingleWindow() {
        return this.source.isSingleWindow();
    }

    @Override // unnamed.MediaEventState
    public final void prepareInternal(BandwidthEstimator bandwidthEstimator) {
        this.bandwidthEstimator = bandwidthEstimator;
        this.handler = AudioUtil.createHandler(null);
        subscribe();
    }

    @Override // unnamed.MediaEventState
    public void updateReferenceSet(ReferenceSet cacheEntry) {
        this.source.updateReferenceSet(cacheEntry);
    }

    @Override // unnamed.MediaEventState
    public final SelectionKey mapChildKey(Object id, SelectionKey key) {
        return transform(key);
    }

    @Override // unnamed.MediaEventState
    public final long mapChildPosition(long position, Object id) {
        return position;
    }

    @Override // unnamed.MediaEventState
    public final int mapChildIndex(int i, Object id) {
        return i;
    }

    @Override // unnamed.MediaEventState
    public final void onChildTimelineChanged(Object id, Config3 config3, MediaTimeline timeline) {
        onTimelineChanged(timeline);
    }

    public SelectionKey transform(SelectionKey key) {
        return key;
    }

    /**
     * Receives every timeline that the child reports.
     */
    public abstract void onTimelineChanged(MediaTimeline timeline);

    public void subscribe() {
        prepareChild(null, this.source);
    }
}
