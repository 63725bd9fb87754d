/*
 * A StacklessCancellationException subclass; UNSET is a shared instance with a null message and
 * byte 2.
 */
package unnamed;

public final class NullValueType extends StacklessCancellationException {
    public static final NullValueType UNSET = new NullValueType(null, (byte) 2);

    public NullValueType(String message, byte byte0) {
        super(message, byte0);
    }
}
