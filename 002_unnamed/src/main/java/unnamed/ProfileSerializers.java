/*
 * Returns the shared ProfileSerializer instance from every serializer call.
 */
package unnamed;

public final class ProfileSerializers {
    public final KSerializer serializer() {
        return ProfileSerializer.INSTANCE;
    }
}
