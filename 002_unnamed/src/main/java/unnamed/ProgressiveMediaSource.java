/*
 * Media source for one media item read through a data source factory; each createPeriod builds a
 * new ProgressiveMediaPeriod, and the source publishes a FixedTimeline. prepareSource stores the
 * transfer listener, binds the DRM session manager to the current looper and player token,
 * prepares it and publishes the first timeline. releaseSource releases the DRM manager.
 * updatePlaybackState records the position, the seekable flag and the dynamic flag, and it
 * republishes only when one of them changed. The media item is read and replaced under the
 * object's lock.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

public final class ProgressiveMediaSource extends Config3 {
    public final DataSourceFactory2 dataSourceFactory;
    public final DrmSessionManager drmSessionManager;
    public boolean dynamic;
    public final ListenerWrapper extractorFactory;
    public final boolean continueLoadingEnabled;
    public ReferenceSet mediaItem;
    public boolean pendingTimelineUpdate;
    public long pendingPositionUs;
    public boolean seekable;
    public final SizeSpec loadErrorHandlingPolicy;
    public BandwidthEstimator transferListener;

    public ProgressiveMediaSource(ReferenceSet mediaItem, DataSourceFactory2 dataSourceFactory, ListenerWrapper extractorFactory, DrmSessionManager drmSessionManager, SizeSpec loadErrorHandlingPolicy, boolean continueLoadingEnabled) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.continueLoadingEnabled = continueLoadingEnabled;
        this.pendingTimelineUpdate = true;
        // Starts at the same sentinel that updatePlaybackState treats as "keep the stored
        // position".
        this.pendingPositionUs = -9223372036854775807L;
    }

    @Override // unnamed.Config3
    public final EventContext createPeriod(SelectionKey selectionKey, Frame frame, long j) {
        // Each period gets a new data source; the transfer listener is attached only if
        // prepareSource has already stored one.
        StreamDataSource createDataSource = this.dataSourceFactory.createDataSource();
        BandwidthEstimator bandwidthEstimator = this.transferListener;
        if (bandwidthEstimator != null) {
            createDataSource.addTransferListener(bandwidthEstimator);
        }
        PlaybackProperties playbackProperties = getMediaItem().metadata;
        // getClass() acts as a null check, so an item without metadata throws NullPointerException
        // here.
        playbackProperties.getClass();
        ListenerWrapper listenerWrapper = this.extractorFactory;
        Object defaults = ProgressiveMediaPeriod.DEFAULTS;
        Uri uri = playbackProperties.uri;
        Checks.checkNotNull(this.playerToken);
        ExtractorDelegate extractorDelegate = (ExtractorDelegate) listenerWrapper.delegate;
        Constraints constraints = new Constraints((byte) 14, extractorDelegate);
        // Both dispatchers share the source's listener lists and are tagged with 0 and this
        // period's selectionKey.
        MediaSourceEventDispatcher drmDispatcher = new MediaSourceEventDispatcher(drmEventDispatcher.listeners, 0, selectionKey);
        MediaSourceEventDispatcher mediaSourceEventDispatcher = new MediaSourceEventDispatcher(this.eventDispatcher.listeners, 0, selectionKey);
        return new ProgressiveMediaPeriod(uri, createDataSource, constraints, this.drmSessionManager, drmDispatcher, this.loadErrorHandlingPolicy, mediaSourceEventDispatcher, this, frame, this.continueLoadingEnabled, AudioUtil.msToUs(playbackProperties.position), null);
    }

    @Override // unnamed.Config3
    public final synchronized ReferenceSet getMediaItem() {
        return this.mediaItem;
    }

    @Override // unnamed.Config3
    public final void prepareSource(BandwidthEstimator bandwidthEstimator) {
        this.transferListener = bandwidthEstimator;
        // Throws NullPointerException before the DRM manager is touched if the calling thread has
        // no Looper.
        Looper.myLooper().getClass();
        Checks.checkNotNull(this.playerToken);
        DrmSessionManager drmSessionManager = this.drmSessionManager;
        drmSessionManager.setPlayer(Looper.myLooper(), this.playerToken);
        drmSessionManager.prepare();
        refreshSourceInfo();
    }

    @Override // unnamed.Config3
    public final void releasePeriod(EventContext eventContext) {
        ProgressiveMediaPeriod progressiveMediaPeriod = (ProgressiveMediaPeriod) eventContext;
        // Sample queues are drained and their DRM sessions released only if the period got as far
        // as prepared.
        if (progressiveMediaPeriod.prepared) {
            for (SampleQueue sampleQueue : progressiveMediaPeriod.sampleQueues) {
                sampleQueue.discardAll();
                ConfigurationCallbackWrapper configurationCallbackWrapper = sampleQueue.drmSession;
                if (configurationCallbackWrapper != null) {
                    configurationCallbackWrapper.release(sampleQueue.drmEventDispatcher);
                    sampleQueue.drmSession = null;
                    sampleQueue.format = null;
                }
            }
        }
        // The loader release, the handler purge and clearing the callback run whether or not the
        // period was prepared.
        progressiveMediaPeriod.loader.release(progressiveMediaPeriod);
        progressiveMediaPeriod.handler.removeCallbacksAndMessages(null);
        progressiveMediaPeriod.callback = null;
        progressiveMediaPeriod.released = true;
    }

    @Override // unnamed.Config3
    public final void releaseSource() {
        this.drmSessionManager.release();
    }

    @Override // unnamed.Config3
    public final synchronized void updateMediaItem(ReferenceSet referenceSet) {
        this.mediaItem = referenceSet;
    }

    public final void refreshSourceInfo() {
        Object uid = FixedTimeline.UID;
        ReferenceSet referenceSet = getMediaItem();
        // Both leading times are the unset sentinel and pendingPositionUs fills two slots; dynamic
        // decides whether the item's settings are attached.
        FixedTimeline timeline = new FixedTimeline(-9223372036854775807L, -9223372036854775807L, this.pendingPositionUs, this.pendingPositionUs, 0L, 0L, this.seekable, false, false, null, referenceSet, this.dynamic ? referenceSet.settings : null);
        // Until the first updatePlaybackState call, the timeline is wrapped in
        // ForwardingTimelineFlags.
        setTimeline(this.pendingTimelineUpdate ? new ForwardingTimelineFlags(timeline) : timeline);
    }

    public final void updatePlaybackState(long j, boolean z, boolean z2) {
        // Example: with pendingPositionUs 5000, passing the sentinel keeps 5000, so if the flags
        // are also unchanged and an update has already happened, nothing is republished.
        if (j == -9223372036854775807L) {
            j = this.pendingPositionUs;
        }
        // The first call always republishes, because pendingTimelineUpdate starts true.
        if (this.pendingTimelineUpdate || this.pendingPositionUs != j || this.seekable != z || this.dynamic != z2) {
            this.pendingPositionUs = j;
            this.seekable = z;
            this.dynamic = z2;
            this.pendingTimelineUpdate = false;
            refreshSourceInfo();
        }
    }
}
