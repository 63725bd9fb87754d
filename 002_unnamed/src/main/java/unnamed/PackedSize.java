/*
 * Value wrapper for a size packed into one long. It compares and hashes by that long and prints as
 * width x height.
 */
package unnamed;

public final class PackedSize {
    public final long packedSize;

    /**
     * Compares two raw packed values without boxing them.
     */
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    // The upper 32 bits hold the width, the lower 32 bits the height.
    public static String formatSize(long size) {
        // Example: (10L << 32) | 20 prints as "10 x 20".
        return ((int) (size >> 32)) + " x " + ((int) (size & 4294967295L));
    }

    public final boolean equals(Object obj) {
        return (obj instanceof PackedSize) && this.packedSize == ((PackedSize) obj).packedSize;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedSize);
    }

    public final String toString() {
        return formatSize(this.packedSize);
    }

    public PackedSize(long packedSize) {
        this.packedSize = packedSize;
    }
}
