package unnamed;

public final class ByteArrayWithLength {
    public final byte[] data;
    public final int length;

    public ByteArrayWithLength(byte[] bArr, int i) {
        this.data = bArr;
        this.length = i;
    }
}
