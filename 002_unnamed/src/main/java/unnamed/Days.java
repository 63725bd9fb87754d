/*
 * Immutable wrapper for a day count; equality, hashing and the string form depend only on count.
 */
package unnamed;

public final class Days {
    public final long count;

    public Days(long days) {
        this.count = days;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Days)) {
            return false;
        }
        Days other = (Days) obj;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(count);
    }

    @Override
    public final String toString() {
        long value = this.count;
        // For example, new Days(3) prints as Days(count=3).
        return "Days(count=" + value + ")";
    }
}
