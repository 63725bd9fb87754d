/*
 * Mutable holder for an item's index, offsets, visibility and tag.
 */
package unnamed;

public final class PositionState {
    public int index;
    public float startOffset;
    public float endOffset;
    public boolean visible;
    public Object tag;
}
