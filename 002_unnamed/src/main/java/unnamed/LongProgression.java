/*
 * An inclusive range of longs from start to end with step 1, iterated by a LongRangeIterator over
 * the stored bounds.
 */
package unnamed;

import java.util.Iterator;

public abstract class LongProgression implements Iterable, ComponentHolderBase {
    public static final ProgressionCompanion Companion = new ProgressionCompanion(null);
    public final long start;
    public final long end;

    public LongProgression(long start_, long endInclusive) {
        this.start = start_;

        // step is 1: move the end back onto the last element reachable from start
        if ((start_ < endInclusive)) {
            // Every remainder modulo 1 is 0, so the subtraction is always 0: 3..7 keeps end 7 and
            // -5..-2 keeps -2; when start is not below the end, as in 9..2, the end is stored
            // unchanged.
            long endMod = endInclusive % 1L;
            long endRem = endMod < 0L ? endMod + 1L : endMod;
            long startMod = start_ % 1L;
            long diffMod = (endRem - (startMod < 0L ? startMod + 1L : startMod)) % 1L;
            endInclusive -= diffMod < 0L ? diffMod + 1L : diffMod;
        }

        this.end = endInclusive;
    }


    public Iterator iterator() {
        return new LongRangeIterator(this.start, this.end);
    }

}
