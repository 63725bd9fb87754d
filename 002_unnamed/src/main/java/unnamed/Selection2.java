/*
 * Immutable pair of an item index and its selected flag.
 */
package unnamed;

public final class Selection2 {
    public final int index;
    public final boolean selected;

    public Selection2(int viewType, int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }
}
