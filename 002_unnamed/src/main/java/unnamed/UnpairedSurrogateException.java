/*
 * Argument exception whose message, built by IntHashing.concatPair, reports the index of an
 * unpaired surrogate and the length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException( int index, final int length ) {
        super( IntHashing.concatPair(index, length, "Unpaired surrogate at index ", " of ") );
    }
}
