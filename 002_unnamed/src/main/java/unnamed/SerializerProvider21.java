/*
 * Returns the shared ModelSerializer21.INSTANCE as a KSerializer on every call.
 */
package unnamed;

public final class SerializerProvider21 {
    public final KSerializer serializer() {
        return ModelSerializer21.INSTANCE;
    }
}
