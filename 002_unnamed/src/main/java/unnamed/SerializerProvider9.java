package unnamed;

public final class SerializerProvider9 {
    /**
     * Every call returns the same shared ModelSerializer instance.
     */
    public final ValueSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
