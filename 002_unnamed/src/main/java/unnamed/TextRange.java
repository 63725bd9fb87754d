/*
 * Stores a text range as two ints packed into one long, with the first endpoint in the high 32
 * bits and the second in the low 32 bits. Static helpers read the range without allocating.
 * Endpoints may be in either order: startOf and endOf sort them, and isReversed reports when the
 * first is larger.
 */
package unnamed;

public final class TextRange {
    public static final int START;
    public final long packedValue;
    public static final long ZERO;

    static {
        START = 0;
        ZERO = IconResolver.pack(0, 0);
    }

    public TextRange(long j) {
        this.packedValue = j;
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsPacked(this.packedValue, obj);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    /**
     * Matches only another TextRange with the same packed long, so a boxed Long never counts as
     * equal.
     */
    public static boolean equalsPacked(long j, Object obj) {
        if (!(obj instanceof TextRange)) {
            return false;
        }
        return j == ((TextRange) obj).packedValue;
    }

    public static final boolean equalsValues(long j, long j2) {
        return j == j2;
    }

    public static final boolean isCollapsed(long j) {
        return ((int) (j >> 32)) == ((int) (j & 4294967295L));
    }

    public static final int lengthOf(long j) {
        // For the packed pair (7, 3), startOf gives 3, endOf gives 7, the length is 4 and
        // isReversed is true. The pair (5, 5) is collapsed and has length 0.
        return endOf(j) - startOf(j);
    }

    public static final int endOf(long j) {
        return Math.max((int) (j >> 32), (int) (j & 4294967295L));
    }

    public static final int startOf(long j) {
        return Math.min((int) (j >> 32), (int) (j & 4294967295L));
    }

    public static final boolean isReversed(long j) {
        return ((int) (j >> 32)) > ((int) (j & 4294967295L));
    }

    public static String formatRange(long j) {
        return StringUtils.finish(new StringBuilder("TextRange(").append((int) (j >> 32)).append(", "), (int) (j & 4294967295L), ')');
    }

    @Override
    public final String toString() {
        return formatRange(this.packedValue);
    }
}
