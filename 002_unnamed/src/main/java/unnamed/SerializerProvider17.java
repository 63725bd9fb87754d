/*
 * Returns the same UserResources serializer companion instance on every call.
 */
package unnamed;

public final class SerializerProvider17 {
    public final KSerializer serializer() {
        return UserResources.SerializerCompanion.INSTANCE;
    }
}
