/*
 * Adds a BitReader source to SizedBase, whose constructor receives the size and the byte 1.
 */
package unnamed;

public final class SizedPayload extends SizedBase {
    public final BitReader source;

    public SizedPayload(int size, BitReader source) {
        super(size, (byte) 1);
        this.source = source;
    }
}
