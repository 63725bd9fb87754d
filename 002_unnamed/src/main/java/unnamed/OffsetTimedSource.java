/*
 * Replays a delegate TimelineIndex shifted by offsetUs. Incoming times have the offset subtracted
 * before the query, and times returned by the delegate have it added back. mode records which
 * constructor ran and decides where release returns the object: to the available pool of a
 * SequenceQueue, or to a MediaDecoder.
 */
package unnamed;

import java.util.List;

public final class OffsetTimedSource extends AbstractPeriodSequence implements TimelineIndex {
    public TimelineIndex delegate;
    public long offsetUs;
    public final byte mode;
    public Object owner;

    public OffsetTimedSource() {
        super((byte) 3);
        this.mode = (byte) 0;
    }

    public OffsetTimedSource(MediaDecoder mediaDecoder) {
        super((byte) 3);
        this.mode = (byte) 1;
        this.owner = mediaDecoder;
    }

    @Override
    public final void release() {
        switch (this.mode) {
            case 0:
                // In mode 0, owner is never set by the constructor, so it must be assigned a
                // TaggedDelegate2 holding the SequenceQueue before release.
                SequenceQueue queue = (SequenceQueue) ((TaggedDelegate2) this.owner).value;
                // The state is cleared before the object rejoins the pool, so the next user never
                // sees the old delegate.
                clear();
                queue.available.add(this);
                return;
            default:
                ((MediaDecoder) this.owner).releaseOutputBuffer(this);
                return;
        }
    }

    @Override // unnamed.TimelineIndex
    public final List getCuesAt(long j) {
        TimelineIndex timelineIndex = this.delegate;
        // With offsetUs 1_000_000, a query at 1_500_000 asks the delegate about 500_000.
        return timelineIndex.getCuesAt(j - this.offsetUs);
    }

    @Override // unnamed.TimelineIndex
    public final int getEventCount() {
        TimelineIndex timelineIndex = this.delegate;
        return timelineIndex.getEventCount();
    }

    @Override // unnamed.TimelineIndex
    public final long getTimeUs(int i) {
        TimelineIndex timelineIndex = this.delegate;
        // The reverse shift: a delegate time of 500_000 with offsetUs 1_000_000 is reported as
        // 1_500_000.
        return timelineIndex.getTimeUs(i) + this.offsetUs;
    }

    @Override // unnamed.TimelineIndex
    public final int getFrameIndex(long j) {
        TimelineIndex timelineIndex = this.delegate;
        return timelineIndex.getFrameIndex(j - this.offsetUs);
    }

    @Override // unnamed.AbstractPeriodSequence
    public final void clear() {
        this.flags = 0;
        this.timeUs = 0L;
        this.skipped = false;
        // offsetUs is not reset here, so whoever reuses this object must set it along with a new
        // delegate.
        this.delegate = null;
    }
}
