package unnamed;

public final class SerializerHolder5 {
    /**
     * Returns the static SettingsDtoSerializer.INSTANCE field on every call.
     */
    public final KSerializer serializer() {
        return SettingsDtoSerializer.INSTANCE;
    }
}
