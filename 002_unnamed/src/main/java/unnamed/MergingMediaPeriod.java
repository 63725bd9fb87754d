/*
 * Stands in for a media period that is created later from a factory, and forwards playback calls
 * to it once it exists. prepareMediaPeriod and prepare may run in either order: whichever runs
 * second prepares the inner period with this wrapper and the start position. A position stored in
 * pendingSeekUs before the first selectTracks call replaces the start position. Callbacks from the
 * inner period are re-sent to the stored callback with this wrapper as the source.
 */
package unnamed;

public final class MergingMediaPeriod implements EventContext, EventHandler {
    public final Frame allocator;
    public EventHandler callback;
    public final SelectionKey mediaSourceId;
    public Config3 mediaSourceFactory;
    public EventContext mediaPeriod;
    /**
     * Holds -9223372036854775807L while no pending position is set; each read checks for that
     * value and falls back to startPositionUs.
     */
    public long pendingSeekUs;
    public final long startPositionUs;

    public MergingMediaPeriod(SelectionKey mediaSourceId, Frame allocator, long startPositionUs) {
        this.mediaSourceId = mediaSourceId;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        this.pendingSeekUs = -9223372036854775807L;
    }

    /**
     * Requires mediaSourceFactory to be set, since getClass throws NullPointerException on null.
     * The period starts at the pending position if one is set, else at startPositionUs; e.g. start
     * 0 with pending 2000000 creates it at 2000000.
     */
    public final void prepareMediaPeriod(SelectionKey selectionKey) {
        long positionUs = this.pendingSeekUs;
        if (positionUs == -9223372036854775807L) {
            positionUs = this.startPositionUs;
        }
        Config3 config3 = this.mediaSourceFactory;
        config3.getClass();
        EventContext period = config3.createPeriod(selectionKey, this.allocator, positionUs);
        this.mediaPeriod = period;
        // Without a callback, preparation waits for prepare, which prepares this period itself.
        if (this.callback != null) {
            period.prepare(this, positionUs);
        }
    }

    /**
     * This and the other plain forwarding methods assume prepareMediaPeriod has already run, since
     * they dereference mediaPeriod without a null check.
     */
    @Override
    public final long getBufferedPosition() {
        SequenceableLoader sequenceableLoader = this.mediaPeriod;
        int version = AudioUtil.version;
        return sequenceableLoader.getBufferedPosition();
    }

    @Override
    public final long seekTo(long positionUs) {
        EventContext eventContext = this.mediaPeriod;
        int version = AudioUtil.version;
        return eventContext.seekTo(positionUs);
    }

    @Override
    public final long readPositionReset() {
        EventContext eventContext = this.mediaPeriod;
        int version = AudioUtil.version;
        return eventContext.readPositionReset();
    }

    /**
     * The inner result is reported as coming from this wrapper, so listeners see the wrapper
     * instead of the inner period.
     */
    @Override
    public final void onResult(SequenceableLoader sequenceableLoader) {
        EventContext eventContext = (EventContext) sequenceableLoader;
        ResultCallback6 resultCallback6 = this.callback;
        int version = AudioUtil.version;
        resultCallback6.onResult(this);
    }

    /**
     * Errors from the created period take priority. Before it exists, source factory errors are
     * raised instead, and with neither set nothing is thrown.
     */
    @Override
    public final void throwPendingError() {
        EventContext eventContext = this.mediaPeriod;
        if (eventContext != null) {
            eventContext.throwPendingError();
            return;
        }
        Config3 config3 = this.mediaSourceFactory;
        if (config3 != null) {
            config3.throwSourceError();
        }
    }

    @Override
    public final void discard(long positionUs) {
        EventContext eventContext = this.mediaPeriod;
        int version = AudioUtil.version;
        eventContext.discard(positionUs);
    }

    /**
     * While no period exists this returns false instead of failing, as continueLoading does.
     */
    @Override
    public final boolean isLoading() {
        SequenceableLoader sequenceableLoader = this.mediaPeriod;
        return sequenceableLoader != null && sequenceableLoader.isLoading();
    }

    @Override
    public final Element getElement() {
        EventContext eventContext = this.mediaPeriod;
        int version = AudioUtil.version;
        return eventContext.getElement();
    }

    @Override
    public final long getLoadPosition() {
        SequenceableLoader sequenceableLoader = this.mediaPeriod;
        int version = AudioUtil.version;
        return sequenceableLoader.getLoadPosition();
    }

    @Override
    public final void reevaluate(long positionUs) {
        SequenceableLoader sequenceableLoader = this.mediaPeriod;
        int version = AudioUtil.version;
        sequenceableLoader.reevaluate(positionUs);
    }

    @Override
    public final long selectTracks(StreamHandle[] streamHandles, boolean[] flags, StreamSlot[] streamSlots, boolean[] resultFlags, long positionUs) {
        long pendingUs = this.pendingSeekUs;
        // A pending seek replaces the original start position once
        if (pendingUs != -9223372036854775807L && positionUs == this.startPositionUs) {
            positionUs = pendingUs;
        }
        // The pending value is cleared whether or not it was used; e.g. start 0, pending 5000000
        // and positionUs 1000000 select at 1000000 and drop the pending value.
        this.pendingSeekUs = -9223372036854775807L;
        EventContext eventContext = this.mediaPeriod;
        int version = AudioUtil.version;
        return eventContext.selectTracks(streamHandles, flags, streamSlots, resultFlags, positionUs);
    }

    @Override
    public final long adjustSeekPosition(long positionUs, Tolerance tolerance) {
        EventContext eventContext = this.mediaPeriod;
        int version = AudioUtil.version;
        return eventContext.adjustSeekPosition(positionUs, tolerance);
    }

    @Override
    public final void handleEvent(EventContext eventContext) {
        EventHandler eventHandler = this.callback;
        int version = AudioUtil.version;
        eventHandler.handleEvent(this);
    }

    @Override
    public final void prepare(EventHandler eventHandler, long positionUs) {
        // The callback is stored first so that a later prepareMediaPeriod also prepares its
        // period.
        this.callback = eventHandler;
        EventContext eventContext = this.mediaPeriod;
        if (eventContext != null) {
            long pendingUs = this.pendingSeekUs;
            if (pendingUs == -9223372036854775807L) {
                pendingUs = this.startPositionUs;
            }
            eventContext.prepare(this, pendingUs);
        }
    }

    @Override
    public final boolean continueLoading(PlaybackRequest playbackRequest) {
        SequenceableLoader sequenceableLoader = this.mediaPeriod;
        return sequenceableLoader != null && sequenceableLoader.continueLoading(playbackRequest);
    }
}
