package unnamed;

public final class PackedRecord {
    public final int offset;
    public final int size;
    public final short code;
    public final int flags;
    public final int count;
    public final int limit;
    public final byte[] payload;

    /**
     * The first argument goes to code, truncated to 16 bits, so 70000 becomes 4464.
     */
    public PackedRecord(int i, int i2, int i3, int i4, int i5, int i6, byte[] bArr) {
        this.code = (short) i;
        this.offset = i2;
        this.size = i3;
        this.flags = i4;
        this.count = i5;
        this.limit = i6;
        this.payload = bArr;
    }
}
