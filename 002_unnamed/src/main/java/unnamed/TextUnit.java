/*
 * Holds a text size packed into one long, made of a float value and a unit type. Static helpers
 * decode and format raw packed longs, and instances compare and hash by the packed bits alone.
 */
package unnamed;

public final class TextUnit {
    public static final TextUnitKind[] UNIT_TYPES = {new TextUnitKind(0L), new TextUnitKind(4294967296L), new TextUnitKind(8589934592L)};
    public static final long UNSPECIFIED = ComposeStateFactory.pack(0L, Float.NaN);
    public final long packed;

    public TextUnit(long packed) {
        this.packed = packed;
    }

    /**
     * Compares raw bits, so two NaN values with the same encoding count as equal.
     */
    public static final boolean areSameBits(long j, long j2) {
        return j == j2;
    }

    // The unit type is stored in bits 32..39, the float value in the low 32 bits.
    public static final long getUnitType(long j) {
        return UNIT_TYPES[(int) ((j & 1095216660480L) >>> 32)].value;
    }

    public static final float getValue(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    /**
     * Example: when getUnitType returns 4294967296L and the low bits hold 2.0f, the result is
     * "2.0.sp". A type that matches none of the three checks gives "Invalid".
     */
    public static String format(long j) {
        long unitType = getUnitType(j);
        if (TextUnitKind.isSame(unitType, 0L)) {
            return "Unspecified";
        }
        if (TextUnitKind.isSame(unitType, 4294967296L)) {
            return getValue(j) + ".sp";
        }
        if (TextUnitKind.isSame(unitType, 8589934592L)) {
            return getValue(j) + ".em";
        }
        return "Invalid";
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof TextUnit) && this.packed == ((TextUnit) obj).packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public String toString() {
        return format(this.packed);
    }
}
