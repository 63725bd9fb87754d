/*
 * Supplies the shared CtsRequestDtoSerializer instance as this type's serializer.
 */
package unnamed;

public final class SerializableCompanion {
    public final TypeSerializer serializer() {
        return CtsRequestDtoSerializer.INSTANCE;
    }
}
