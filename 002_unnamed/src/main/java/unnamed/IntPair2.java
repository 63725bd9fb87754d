/*
 * Mutable holder for two int values, both starting at zero.
 */
package unnamed;

public final class IntPair2 {
    public int first;
    public int second;
}
