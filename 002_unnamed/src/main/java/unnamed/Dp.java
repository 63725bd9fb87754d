/*
 * Wraps a float dp value with ordering, equality, hashing and a text form, treating NaN as an
 * unspecified value.
 */
package unnamed;

public final class Dp implements Comparable {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    /**
     * Returns 0 whenever either side is NaN, so compareFloats(NaN, 3f) is 0; otherwise it follows
     * Float.compare.
     */
    public static int compareFloats(float first, float second) {
        return !Float.isNaN(first) && !Float.isNaN(second) ? Float.compare(first, second) : 0;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0f as different from -0f, which stays
     * consistent with Float.hashCode.
     */
    public static final boolean floatsEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    @Override
    public int compareTo(Object it) {
        return compareFloats(this.value, ((Dp) it).value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Dp && floatsEqual(this.value, ((Dp) other).value);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public String toString() {
        return formatDp(this.value);
    }

    /**
     * 4f gives "4.0.dp" and NaN gives "Dp.Unspecified".
     */
    public static String formatDp(float value) {
        if (Float.isNaN(value)) {
            return "Dp.Unspecified";
        } else {
            return value + ".dp";
        }
    }
}
