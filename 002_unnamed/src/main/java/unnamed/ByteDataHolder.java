/*
 * Mutable buffer state. toSnapshot captures the count along with a clone of data, or null when
 * data is null.
 */
package unnamed;

public final class ByteDataHolder {
    public boolean enabled;
    public int mode;
    public byte[] data;
    public int size;
    public int count;

    public final BufferSnapshot toSnapshot() {
        return new BufferSnapshot(this.count, this.data != null ? (byte[]) this.data.clone() : null);
    }
}
