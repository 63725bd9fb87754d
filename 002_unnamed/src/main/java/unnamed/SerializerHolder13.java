/*
 * Returns ModelSerializer.INSTANCE as the serializer on every call.
 */
package unnamed;

public final class SerializerHolder13 {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
