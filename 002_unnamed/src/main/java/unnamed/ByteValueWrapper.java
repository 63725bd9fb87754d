/*
 * List node holding one byte; the constructor keeps only the int's low eight bits, so 300 becomes
 * 44.
 */
package unnamed;

public final class ByteValueWrapper extends LockFreeListNode2 {
    public final byte value;

    public ByteValueWrapper(int i) {
        this.value = (byte) i;
    }
}
