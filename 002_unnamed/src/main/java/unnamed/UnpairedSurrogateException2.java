/*
 * Exception whose message IntHashing.concatPair builds from two ints and the surrogate prefix
 * text.
 */
package unnamed;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(int i, int i2) {
        super(IntHashing.concatPair(i, i2, "Unpaired surrogate at index ", ""));
    }
}
