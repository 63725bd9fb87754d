/*
 * Returns the shared ModelSerializer.INSTANCE on every call to serializer().
 */
package unnamed;

public final class SerializerHolder9 {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
