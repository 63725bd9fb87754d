package unnamed;

public final class SerializerHolder {
    /**
     * Always returns the shared GeneratedSerializer.INSTANCE; nothing is created per call.
     */
    public final KSerializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
