/*
 * A bound property reference whose get result depends on kind. Kind 2 returns the receiver's
 * simple class name. Every other kind casts the receiver to ElevationStateFlow and returns its
 * value.
 */
package unnamed;

public final class ReceiverPropertyReference extends BoundPropertyReference {
    public final byte kind;

    @Override
    public final Object get() {
        byte b = this.kind;
        Object obj = this.receiver;
        switch (b) {
            case 0:
                // For any kind other than 2, a receiver that is not an ElevationStateFlow throws
                // ClassCastException.
                return ((ElevationStateFlow) obj).getValue();
            case 1:
                return ((ElevationStateFlow) obj).getValue();
            case 2:
                return obj.getClass().getSimpleName();
            case 3:
                return ((ElevationStateFlow) obj).getValue();
            case 4:
                return ((ElevationStateFlow) obj).getValue();
            case 5:
                return ((ElevationStateFlow) obj).getValue();
            default:
                return ((ElevationStateFlow) obj).getValue();
        }
    }

    public ReceiverPropertyReference(Object receiver, Class owner, String name, String signature, int arity, byte kind) {
        super(receiver, owner, name, signature, arity);
        this.kind = kind;
    }
}
