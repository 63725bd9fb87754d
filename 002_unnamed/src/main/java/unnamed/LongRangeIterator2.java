/*
 * A cursor over the inclusive range first..last, where position starts one before first and next
 * advances it, reporting whether it is still at or below last.
 */
package unnamed;

public abstract class LongRangeIterator2 implements SeekableLongCursor {
    public final long first;
    public final long last;
    public long position;

    public LongRangeIterator2(long first, long last) {
        this.first = first;
        this.last = last;
        this.position = first - 1;
    }

    /**
     * Fails while position is outside first..last, for example before the first call to next.
     */
    public final void ensureInRange() {
        long current = this.position;
        if (current < this.first || current > this.last) {
            BindingFailures.failOutOfRange();
        }
    }

    @Override
    public final boolean next() {
        long current = this.position + 1;
        this.position = current;
        return current <= this.last;
    }
}
