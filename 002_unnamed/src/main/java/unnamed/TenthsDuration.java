/*
 * Splits a count of tenths into whole units and the remaining tenth. MAX is built from the large
 * constant 4611686018427387903.
 */
package unnamed;

public final class TenthsDuration {
    public static final TenthsDuration MAX = new TenthsDuration(4611686018427387903L, true);
    public final long tenths;
    public final long whole;

    /**
     * Example: 37 gives whole 3 and tenths 7. -37 gives -3 and -7, because Java division and
     * remainder truncate toward zero.
     */
    public TenthsDuration(long tenths, boolean noInit) {
        whole = tenths / 10L;
        this.tenths = tenths % 10L;
    }
}
