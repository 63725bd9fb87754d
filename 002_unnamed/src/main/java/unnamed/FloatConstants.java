/*
 * Defines the constant ZERO, which is set to 0 when the class initializes.
 */
package unnamed;

public abstract class FloatConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
