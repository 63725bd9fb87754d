/*
 * Exposes the shared SerializerHolder19Serializer instance as this type's serial codec.
 */
package unnamed;

public final class SerializerHolder19 {
    public final SerialCodec serializer() {
        return SerializerHolder19Serializer.INSTANCE;
    }
}
