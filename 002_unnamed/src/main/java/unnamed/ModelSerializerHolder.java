/*
 * Supplies the shared ModelSerializer instance as this type's serializer.
 */
package unnamed;

public final class ModelSerializerHolder {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
