/*
 * Enumeration with exactly two constants, FILL and FIT, in that order.
 */
package unnamed;

public enum ImageFitMode {
    FILL,
    FIT;

    private ImageFitMode() {
    }
}
