/*
 * Message event kinds with codes 0 to 2, stored as a byte and widened back to int by getNumber.
 */
package unnamed;

public enum MessageEventType implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final byte code;

    private MessageEventType(int n) {
        this.code = (byte) n;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
