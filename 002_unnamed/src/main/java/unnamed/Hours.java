/*
 * Immutable count of hours whose equals, hashCode and toString depend only on count, so two
 * instances with the same count are interchangeable as map keys.
 */
package unnamed;

public final class Hours {
    public final long count;

    public Hours(long count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Hours)) {
            return false;
        }
        return this.count == ((Hours) obj).count;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the 64-bit value into an int, which keeps it consistent with equals.
        return Long.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "Hours(count=" + this.count + ")";
    }
}
