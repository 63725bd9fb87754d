/*
 * Returns the shared SettingsResponseDtoSerializer.INSTANCE on every call.
 */
package unnamed;

public final class SerializerHolder2 {
    public final KSerializer serializer() {
        return SettingsResponseDtoSerializer.INSTANCE;
    }
}
