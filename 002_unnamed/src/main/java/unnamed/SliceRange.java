/*
 * Validated window of size items starting at startIndex in an ItemSource. The constructor assigns
 * all fields, then rejects a negative start or a size of zero or less.
 */
package unnamed;

public final class SliceRange {

    public final ItemSource source;

    public final int startIndex;
    public final int size;

    public SliceRange(int startIndex, int size, ItemSource source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;

        if (startIndex < 0) {
            ArgumentErrors.throwIllegalArgument("startIndex should be >= 0");
        }
        if (size <= 0) {
            ArgumentErrors.throwIllegalArgument("size should be > 0");
        }
    }
}
