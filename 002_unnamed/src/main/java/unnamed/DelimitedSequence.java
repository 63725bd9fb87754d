/*
 * Kotlin Sequence over a character input: every iterator() call builds a fresh MatchRangeIterator
 * reading this object's input, start index and next-match function, so the sequence can be
 * iterated more than once.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

public final class DelimitedSequence implements Sequence {
    public final CharSequence input;
    public final Function2 getNextMatch;
    public final int startIndex;

    public DelimitedSequence(CharSequence cSeq, int startIndex, Function2 getNextMatch) {
        this.input = cSeq;
        this.startIndex = startIndex;
        this.getNextMatch = getNextMatch;
    }

    @Override
    public final Iterator iterator() {
        return new MatchRangeIterator(this);
    }
}
