/*
 * Returns the serializer held in SerializerHolder.INSTANCE on every call.
 */
package unnamed;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return SerializerHolder.INSTANCE;
    }
}
