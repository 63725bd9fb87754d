/*
 * checkToIndex(3, 5) returns; checkToIndex(6, 5) calls Tint.fail with a message built from both
 * numbers.
 */
package unnamed;

public class Preconditions3 {
    public Preconditions3() {
    }

    public static final void checkToIndex(int i, int i2) {
        if (i <= i2) {
            return;
        }
        Tint.fail(LongHashBuilder.format(i, i2, "toIndex (", ") is greater than size (", ")."));
    }

    public Preconditions3(int i) {
    }
}
