/*
 * Treats a long as two floats: x sits in the upper 32 bits and y in the lower 32 bits, both as raw
 * IEEE bits. The static helpers unpack both halves, work per component and repack the result. The
 * class itself wraps one packed long for equality, hashing and display, and toString decides
 * between a coordinate pair and the unspecified form.
 */
package unnamed;

public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    /**
     * Bit 0 of i keeps the old x, otherwise x becomes 0. Bit 1 keeps the old y, otherwise y
     * becomes f. For example, i = 0 gives (0, f), and i = 3 returns the offset unchanged.
     */
    public static long copy(long offset, float f, int i) {
        float intBitsToFloat = (i & 1) != 0 ? Float.intBitsToFloat((int) (offset >> 32)) : 0.0f;
        float intBitsToFloat2 = (i & 2) != 0 ? Float.intBitsToFloat((int) (offset & 0xffffffffL)) : f;
        // The low half is masked with 0xffffffffL so that sign extension of a negative int never
        // overwrites the x bits.
        return (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32) | (Float.floatToRawIntBits(intBitsToFloat2) & 0xffffffffL);
    }

    public static final long divide(long offset, float f) {
        // Each component is divided separately, so f = 0 gives infinities or NaN under float rules
        // rather than an exception.
        float intBitsToFloat = Float.intBitsToFloat((int) (offset >> 32)) / f;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (offset & 0xffffffffL)) / f;
        return (Float.floatToRawIntBits(intBitsToFloat2) & 0xffffffffL) | (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32);
    }

    public static final boolean isEqual(long offset, long other) {
        return offset == other;
    }

    public static final float getDistance(long offset) {
        float intBitsToFloat = Float.intBitsToFloat((int) (offset >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        // Euclidean length of the vector, for example (3, 4) gives 5.
        return (float) Math.sqrt((intBitsToFloat2 * intBitsToFloat2) + (intBitsToFloat * intBitsToFloat));
    }

    public static final float getX(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static final float getY(long offset) {
        return Float.intBitsToFloat((int) (offset & 0xffffffffL));
    }

    public static final long minus(long offset, long other) {
        // Subtracts component-wise, for example (5, 7) minus (2, 3) gives (3, 4).
        float intBitsToFloat = Float.intBitsToFloat((int) (offset >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (offset & 0xffffffffL)) - Float.intBitsToFloat((int) (other & 0xffffffffL));
        return (Float.floatToRawIntBits(intBitsToFloat2) & 0xffffffffL) | (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32);
    }

    public static final long plus(long offset, long other) {
        float intBitsToFloat = Float.intBitsToFloat((int) (other >> 32)) + Float.intBitsToFloat((int) (offset >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (other & 0xffffffffL)) + Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32) | (Float.floatToRawIntBits(intBitsToFloat2) & 0xffffffffL);
    }

    public static final long times(long offset, float f) {
        float intBitsToFloat = Float.intBitsToFloat((int) (offset >> 32)) * f;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (offset & 0xffffffffL)) * f;
        return (Float.floatToRawIntBits(intBitsToFloat2) & 0xffffffffL) | (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32);
    }

    public static String toDisplayString(long offset) {
        // Masking the sign bits of both halves detects the unspecified NaN pair.
        if ((0x7fffffff7fffffffL & offset) != 9205357640488583168L) {
            return "Offset(" + LifecycleScopes.formatFloat(Float.intBitsToFloat((int) (offset >> 32))) + ", " + LifecycleScopes.formatFloat(Float.intBitsToFloat((int) (offset & 0xffffffffL))) + ')';
        }
        return "Offset.Unspecified";
    }

    public final boolean equals(Object obj) {
        return (obj instanceof PackedOffset) && this.packed == ((PackedOffset) obj).packed;
    }

    public final int hashCode() {
        // Hashes the raw packed bits, which is consistent with equals comparing those same bits.
        return Long.hashCode(this.packed);
    }

    public final String toString() {
        return toDisplayString(this.packed);
    }
}
