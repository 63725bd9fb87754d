/*
 * Returns the shared ModelSerializer.INSTANCE, the same object on every call.
 */
package unnamed;

public final class SerializerHolder12 {
    public final ValueSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
