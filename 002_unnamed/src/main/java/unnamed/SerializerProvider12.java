/*
 * Returns the shared ProvidedSerializer.INSTANCE from every serializer() call.
 */
package unnamed;

public final class SerializerProvider12 {
    public final jo6 serializer() {
        return ProvidedSerializer.INSTANCE;
    }
}
