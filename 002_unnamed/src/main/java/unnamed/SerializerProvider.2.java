package unnamed;

/**
 * Supplies the shared TypeSerializer instance.
 */
public final class SerializerProvider {
    public final KSerializer serializer() {
        return TypeSerializer.INSTANCE;
    }
}
