/*
 * Returns the shared OwnerSerializer instance as this type's TypeSerializer.
 */
package unnamed;

public final class SerializerHolder {
    public final TypeSerializer serializer() {
        return OwnerSerializer.INSTANCE;
    }
}
