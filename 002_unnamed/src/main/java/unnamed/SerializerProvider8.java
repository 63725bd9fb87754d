/*
 * Returns the shared DefaultSerializer instance on every serializer() call.
 */
package unnamed;

public final class SerializerProvider8 {
    public final KSerializer serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
