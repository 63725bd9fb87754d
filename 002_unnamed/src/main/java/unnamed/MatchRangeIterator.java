/*
 * Splits an input into the IntRanges that lie between successive matches of the sequence's
 * getNextMatch function, computing each range lazily. state is -1 until the next range is
 * computed, 1 while range holds it and 0 when iteration is over. hasNext and next call calcNext on
 * -1, and next resets state to -1.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.ranges.IntRange;

public final class MatchRangeIterator implements Iterator, ReadOnlyMarker {
    public IntRange range;
    public int matchCount;
    public final DelimitedRanges sequence;
    public int state;
    public int startIndex;
    public int nextIndex;

    public MatchRangeIterator(DelimitedRanges sequence) {
        this.sequence = sequence;
        this.state = -1;
        this.startIndex = IntRangeFactory.coerceIn(0, 0, sequence.input.length());
        this.nextIndex = this.startIndex;
    }

    public final void calcNext() {
        DelimitedRanges ranges = this.sequence;
        CharSequence input = ranges.input;
        int length = input.length();
        int searchIndex = this.nextIndex;
        if (searchIndex < 0) {
            this.state = 0;
            this.range = null;
            return;
        }
        int limit = ranges.limit;
        // With limit above 0, each call counts one range, so the limit-th range is the unsplit
        // tail: limit 2 gives one split range and then the rest. With limit 0 or less, the
        // short-circuit skips the count and splitting has no limit.
        if ((limit <= 0 || ++this.matchCount < limit) && searchIndex <= length) {
            Pair nextMatch = (Pair) ranges.getNextMatch.invoke(input, Integer.valueOf(searchIndex));
            if (nextMatch == null) {
                this.range = new IntRange(this.startIndex, length - 1, 1);
                this.nextIndex = -1;
            } else {
                int index = ((Number) nextMatch.component1()).intValue();
                int matchLength = ((Number) nextMatch.component2()).intValue();
                // until excludes index. For input "a,b" with a match at 1 of length 1, the first
                // range is 0..0 and the next search starts at 2. Finding no match there yields the
                // tail 2..2 and sets nextIndex to -1.
                this.range = IntRangeFactory.until(this.startIndex, index);
                int end = index + matchLength;
                this.startIndex = end;
                // An empty match must still advance the search position.
                this.nextIndex = end + (matchLength == 0 ? 1 : 0);
            }
        } else {
            this.range = new IntRange(this.startIndex, length - 1, 1);
            this.nextIndex = -1;
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) calcNext();
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) calcNext();
        if (this.state != 0) {
            IntRange range = this.range;
            range.getClass();
            this.range = null;
            this.state = -1;
            return range;
        }
        BindingFailures.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
