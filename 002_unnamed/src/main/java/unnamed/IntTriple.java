/*
 * Passes three ints to ParcelableTriplet and marks the result as a CountConfig.
 */
package unnamed;

public final class IntTriple extends ParcelableTriplet implements CountConfig {
    public IntTriple(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
