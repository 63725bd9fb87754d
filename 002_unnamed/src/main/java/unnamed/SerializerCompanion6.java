/*
 * Companion accessor returning the shared ModelSerializer instance as the type's serializer.
 */
package unnamed;

public final class SerializerCompanion6 {
    public final TypeSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
