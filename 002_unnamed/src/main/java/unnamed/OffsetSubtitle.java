/*
 * Times going in are shifted back by offsetUs and times coming out are shifted forward, so the
 * delegate works in its own timeline. Example: with offset 2,000,000, a query at 2,500,000 reaches
 * the delegate as 500,000. delegate must be assigned before any call.
 */
package unnamed;

import java.util.List;

/**
 * Delegating subtitle that adds an offset to the event times of an underlying subtitle.
 */
public abstract class OffsetSubtitle extends OutputBufferBase implements CueTimeline {

    public CueTimeline delegate;

    public long offsetUs;

    public OffsetSubtitle(byte b) {
        super(b);
    }

    @Override
    public final int getIndexAtTime(long j) {
        return delegate.getIndexAtTime(j - offsetUs);
    }

    @Override
    public final List getCuesAtTime(long j) {
        return delegate.getCuesAtTime(j - offsetUs);
    }

    @Override
    public final long getTimeForIndex(int i) {
        return delegate.getTimeForIndex(i) + offsetUs;
    }

    @Override
    public final int getEventTimeCount() {
        return delegate.getEventTimeCount();
    }
}
