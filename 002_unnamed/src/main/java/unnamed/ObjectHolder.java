/*
 * Pairs a kind byte with a value. transform returns the value whatever the container or kind, and
 * invoke only casts its argument.
 */
package unnamed;

public final class ObjectHolder implements Encodable, Consumer3 {

    public final byte kind;
    public final Object value;

    public ObjectHolder(byte kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * This constructor fixes the kind at 2 and keeps only the value, without storing the
     * registration or time.
     */
    public ObjectHolder(Registration registration, Object value, long time) {
        this.kind = (byte)2;
        this.value = value;
    }

    @Override
    public void invoke(Object snapshot) {
        ((Snapshot)snapshot).getClass();
    }

    @Override
    public Object transform(Container container) {
        byte kind = this.kind;
        return this.value;
    }
}
