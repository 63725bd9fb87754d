/*
 * Mutable cursor record: startIndex and isReversed are fixed at construction, while currentIndex
 * can be updated in place.
 */
package unnamed;

public final class CursorState {
    public final int startIndex;

    public final boolean isReversed;

    public int currentIndex;

    public CursorState(int startIndex, boolean isReversed, int currentIndex) {
        this.startIndex = startIndex;
        this.isReversed = isReversed;
        this.currentIndex = currentIndex;
    }
}
