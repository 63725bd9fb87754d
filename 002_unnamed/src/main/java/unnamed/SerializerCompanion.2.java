package unnamed;

public final class SerializerCompanion {
    /**
     * Returns the shared TargetSerializer instance; every call gives the same object.
     */
    public final KSerializer serializer() {
        return TargetSerializer.INSTANCE;
    }
}
