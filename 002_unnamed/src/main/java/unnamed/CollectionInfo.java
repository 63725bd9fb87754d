/*
 * Immutable pair of row and column counts with value-based equality, hashing and text.
 */
package unnamed;

public final class CollectionInfo {
    public final int columnCount;
    public final int rowCount;

    /**
     * Arguments come rows first, then columns, which is the reverse of the order the fields are
     * declared in.
     */
    public CollectionInfo(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CollectionInfo) {
            CollectionInfo collectionInfo = (CollectionInfo) obj;
            return this.rowCount == collectionInfo.rowCount && this.columnCount == collectionInfo.columnCount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * rowCount + columnCount, because Integer.hashCode returns its argument. For
        // example, 2 rows and 3 columns give 65.
        return Integer.hashCode(this.columnCount) + (Integer.hashCode(this.rowCount) * 31);
    }

    @Override
    public final String toString() {
        return StringUtils.appendField(new StringBuilder("CollectionInfo(rowCount=").append(this.rowCount).append(", columnCount="), this.columnCount, ')');
    }
}
