/*
 * Pairs a byte array with a separately stored length, both fixed at construction.
 */
package unnamed;

public final class ByteArrayWithLength {
    public final byte[] data;
    public final int length;

    public ByteArrayWithLength(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
