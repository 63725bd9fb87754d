/*
 * Maps a compare result to a chain state by its sign: -5 gives LESS, 3 gives GREATER and 0 gives
 * ACTIVE.
 */
package unnamed;

public final class SignComparator extends ComparisonChain {
    public static ComparisonChain fromSign(int resultSign) {
        if (resultSign < 0) {
            return ComparisonChain.LESS;
        }
        if (resultSign > 0) {
            return ComparisonChain.GREATER;
        }
        return ComparisonChain.ACTIVE;
    }
}
