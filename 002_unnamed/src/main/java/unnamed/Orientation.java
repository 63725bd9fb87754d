/*
 * Two layout directions, Horizontal and Vertical, with no extra state.
 */
package unnamed;

public enum Orientation {
    Horizontal,
    Vertical
}
