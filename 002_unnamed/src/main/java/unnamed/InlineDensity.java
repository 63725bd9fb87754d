package unnamed;

public abstract class InlineDensity {

    public static final int ZERO = 0;

    /**
     * Both halves are NaN, so this marks "no density set".
     */
    public static final long UNSPECIFIED_PACKED = packDensity(Float.NaN, Float.NaN);

    /**
     * Packs density into the high 32 bits and font scale into the low 32 bits.
     */
    public static long packDensity(float density, float fontScale) {
        // The mask stops sign extension of the font-scale bits from overwriting the density half.
        // For example, (1.0f, 1.0f) packs to 0x3F8000003F800000.
        return (((long) Float.floatToRawIntBits(density)) << 32)
                | (((long) Float.floatToRawIntBits(fontScale)) & 4294967295L);
    }

    /**
     * Describes a packed density and font scale value.
     */
    public static String describeDensity(long this_) {
        return "InlineDensity(" +
                "density=" + Float.intBitsToFloat((int) (this_ >> 32)) + ", " +
                "fontScale=" + Float.intBitsToFloat((int) (this_ & 4294967295L)) +
                ")";
    }
}
