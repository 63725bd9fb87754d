/*
 * Axes along which scrolling may happen: one, the other, or both.
 */
package unnamed;

public enum ScrollDirection {
    Vertical,
    Horizontal,
    Both
}
