/*
 * A content scale that returns a factor of 1.0 on both axes whatever offset and size it gets. All
 * instances are equal and share one hash.
 */
package unnamed;

public final class FixedScaleImpl implements Traceable {
    @Override
    public final long combine(long offset, long size) {
        // Puts the raw bits of 1.0f in both halves of the long. The mask stops the low half from
        // sign-extending into the high half.
        long scale = ((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(1.0f) & 4294967295L);
        int i = ContentScale.PRIMARY;
        return scale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedScaleImpl)) {
            return false;
        }
        return Float.compare(1.0f, 1.0f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(1.0f);
    }

    @Override
    public final String toString() {
        return "FixedScale(value=1.0)";
    }
}
