/*
 * A BaseTypeAttribute that forwards its three values to the base and always reports priority -2.
 */
package unnamed;

public final class ConstantTypeAttribute extends BaseTypeAttribute {
    @Override
    public final byte getPriority() {
        return (byte) -2;
    }

    public ConstantTypeAttribute(int value, long first, long second) {
        super(value, first, second);
    }
}
