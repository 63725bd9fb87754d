/*
 * Serializer for a settings response with one required settings element. The descriptor is built
 * once at class load. deserialize reads elements by index until the end marker; serialize writes
 * the single element between the begin and end structure calls.
 */
package unnamed;

public final class SettingsResponseDtoSerializer implements ObjectSerializer {
    public static final SettingsResponseDtoSerializer INSTANCE = new SettingsResponseDtoSerializer();
    private static final ElementDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_SERIALIZERS;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{SettingsDtoSerializer.INSTANCE};
    }

    static {
        // The descriptor lists one element, and the false flag marks it as not optional.
        SerialDescriptorImpl descriptor2 = new SerialDescriptorImpl("zendesk.android.settings.internal.model.SettingsResponseDto", INSTANCE, 1);
        descriptor2.addElement("settings", false);
        descriptor = descriptor2;
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // status is a bitmask of the elements read. It becomes 1 once settings is read; if
        // settings is absent it stays 0, and it is passed to the SettingsResponseDto constructor
        // with the value.
        int status = 0;
        ElementDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        boolean z = true;
        SettingsDto settings = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // An index of -1 signals that no elements remain.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // The previously decoded value is passed in, and a repeated settings key
                // overwrites it with the last value decoded.
                settings = (SettingsDto) beginStructure.decodeSerializableElement(descriptor2, 0, SettingsDtoSerializer.INSTANCE, settings);
                status = 1;
            } else {
                // Any index other than 0 is an unknown field, and an error is raised before
                // endStructure is called.
                SerializerErrors.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new SettingsResponseDto(status, settings);
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        SettingsResponseDto value = (SettingsResponseDto) obj;
        // The getClass call null-checks the value before any encoding starts.
        value.getClass();
        ElementDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        SettingsDtoSerializer settingsSerializer = SettingsDtoSerializer.INSTANCE;
        SettingsDto settingsDto = value.settings;
        ((CompositeEncoderImpl) beginStructure).encodeSerializableElement(descriptor2, 0, settingsSerializer, settingsDto);
        beginStructure.endStructure(descriptor2);
    }
}
