/*
 * Pairs a byte array with a length; nothing here checks the length against the array size.
 */
package unnamed;

public final class ByteSlice {

    public final byte[] data;
    public final int length;

    public ByteSlice(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
