/*
 * Accessor that returns the shared SerializableModelSerializer instance as a KSerializer.
 */
package unnamed;

public final class SerializerCompanion2 {
    public final KSerializer serializer() {
        return SerializableModelSerializer.INSTANCE;
    }
}
