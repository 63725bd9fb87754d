/*
 * Iterates the longs from first to last inclusive, yielding nothing when first is greater than
 * last.
 */
package unnamed;

public final class LongRangeIterator extends LongIteratorBase {
    public final long last;
    public boolean hasMore;
    public long next;

    public LongRangeIterator(long first, long last) {
        super(0);
        this.last = last;
        boolean z = first <= last;
        this.hasMore = z;
        // An empty range parks next at last with hasMore false, so nextLong fails at once.
        this.next = !z ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final long nextLong() {
        long current = this.next;
        // Values before last advance next; last is returned once while clearing hasMore, and a
        // further call fails. E.g. 3 to 5 yields 3, 4, 5.
        if (current != this.last) {
            this.next = 1 + current;
            return current;
        } else if (this.hasMore) {
            this.hasMore = false;
            return current;
        } else {
            BindingFailures.throwNoSuchElement();
            return 0;
        }
    }
}
