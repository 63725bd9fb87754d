/*
 * Finds which matched range contains a target index and records its bounds, which stay -1 if none
 * does.
 */
package unnamed;

public final class IndexRangeFinder implements CharSequenceMatcher {
    public final int target;
    public int matchStart = -1;
    public int matchEnd = -1;

    public IndexRangeFinder(int i) {
        this.target = i;
    }

    @Override
    public final boolean onMatch(CharSequence input, int start, int end, GlyphInfo matchResult) {
        int target = this.target;
        if (start <= target && target < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        }
        return end <= target;
    }

    @Override
    public final Object getResult() {
        return this;
    }
}
