/*
 * Wraps two floats packed into one long, with equality and hashing based solely on that long. The
 * getters read the high 32 bits as height and the low 32 bits as width, and toString prints the
 * height first.
 */
package unnamed;

public final class DpSize {
    public final long packedSize;

    public DpSize(long j) {
        this.packedSize = j;
    }

    public final boolean equals(Object other) {
        return (other instanceof DpSize) && this.packedSize == ((DpSize) other).packedSize;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedSize);
    }

    public final String toString() {
        long j = this.packedSize;
        // One reserved bit pattern prints as DpSize.Unspecified instead of two numbers.
        if (j == 9205357640488583168L) {
            return "DpSize.Unspecified";
        }
        return Dp.formatDp(DpSize.getHeight(j)) + " x " + Dp.formatDp(DpSize.getWidth(j));
    }

    public static final float getWidth(long j) {
        // The low 32 bits are reinterpreted as a float bit pattern, not converted numerically.
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static final float getHeight(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }
}
