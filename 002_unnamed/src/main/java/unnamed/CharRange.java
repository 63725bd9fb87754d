/*
 * Inclusive range of chars with step one. The constructor stores first and a last element computed
 * by the progression helper, and each iterator call returns a fresh CharRangeIterator over them.
 */
package unnamed;

import java.util.Iterator;

public abstract class CharRange implements Iterable, ComponentHolderBase {

    public static final CharRangeCompanion Companion = new CharRangeCompanion(null);
    public final char first;
    public final char last;

    public CharRange(char start, char endInclusive) {
        this.first = start;
        this.last = (char) ContentRenderer2.getProgressionLastElement(start, endInclusive, 1);
    }

    @Override
    public final Iterator iterator() {
        return new CharRangeIterator(this.first, this.last);
    }
}
