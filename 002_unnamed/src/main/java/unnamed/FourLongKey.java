/*
 * Immutable key of four longs compared as unsigned values, with equality and hashing both covering
 * all four fields in order.
 */
package unnamed;

public final class FourLongKey {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public FourLongKey(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof FourLongKey)) {
            return false;
        }
        FourLongKey fourLongKey = (FourLongKey) other;
        long otherFirst = fourLongKey.first;
        int stability = ColorValues.stability;
        // Two keys are equal only when each of the four fields matches its counterpart.
        if (!UnsignedLong.areEqual(this.first, otherFirst) || !UnsignedLong.areEqual(this.second, fourLongKey.second) || !UnsignedLong.areEqual(this.third, fourLongKey.third) || !UnsignedLong.areEqual(this.fourth, fourLongKey.fourth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stability = ColorValues.stability;
        UnsignedLongCompanion companion = UnsignedLong.companion;
        // Chains first, second and third through combine with factor 31, then adds the fourth's
        // hash, so keys that are equal always hash equally.
        return Long.hashCode(this.fourth) + LongHashBuilder.combine(LongHashBuilder.combine(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
    }
}
