/*
 * Mutable holder for a column count, a row count and a ratio.
 */
package unnamed;

public final class PositionSnapshot {
    public int columns;
    public int rows;
    public float ratio;
}
