/*
 * Lists the four join kinds: inner, left, right and cross.
 */
package unnamed;

public enum JoinType {
    INNER,
    LEFT,
    RIGHT,
    CROSS
}
