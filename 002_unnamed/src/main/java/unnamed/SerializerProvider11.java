package unnamed;

public final class SerializerProvider11 {
    /**
     * Always returns the shared ItemSerializer instance rather than creating a new serializer.
     */
    public final jo6 serializer() {
        return ItemSerializer.INSTANCE;
    }
}
