package unnamed;

public final class SerializerHolder5 {
    /**
     * Returns the static SettingsDtoSerializer.instance field on every call.
     */
    public final KSerializer serializer() {
        return SettingsDtoSerializer.instance;
    }
}
