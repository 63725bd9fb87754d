package unnamed;

public final class SerializerHolder {
    /**
     * Every call returns the same shared ModelSerializer instance.
     */
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
