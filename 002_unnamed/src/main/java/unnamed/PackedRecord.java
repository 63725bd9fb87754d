/*
 * Immutable holder of seven values. The payload array is stored by reference, so later writes to
 * that array show through this record.
 */
package unnamed;

public final class PackedRecord {
    public final int offset;
    public final int size;
    public final short code;
    public final int flags;
    public final int count;
    public final int limit;
    public final byte[] payload;

    public PackedRecord(int code, int offset, int size, int flags, int count, int limit, byte[] payload) {
        // Narrowed to 16 bits, so 70000 is stored as 4464.
        this.code = (short) code;
        this.offset = offset;
        this.size = size;
        this.flags = flags;
        this.count = count;
        this.limit = limit;
        this.payload = payload;
    }
}
