package unnamed;

public final class SerializerProvider {
    /**
     * Always returns the single shared PayloadSerializer instance, never a new one.
     */
    public final SerializerHandle serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
