/*
 * Returns the shared ModelSerializer instance as the serializer.
 */
package unnamed;

public final class ModelCompanion {
    public final TypeSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
