/*
 * Declares two color spaces, sRGB and Display P3, in that order.
 */
package unnamed;

public enum ColorSpace2 {
    SRGB,
    DISPLAY_P3;

    ColorSpace2() {
    }
}
