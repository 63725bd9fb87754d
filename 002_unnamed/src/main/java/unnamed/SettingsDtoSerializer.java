/*
 * Converts SettingsDto to and from an Encoder or Decoder through a hand-built descriptor of eight
 * ordered elements. Deserialization loops over the element indices the decoder reports and decodes
 * each one into a local. It records the presence of each element in a bitmask, which goes to the
 * SettingsDto constructor together with the values. Serialization writes the elements in index
 * order: required elements are always written, and optional null ones are written only when the
 * encoder asks for defaults. childSerializers must keep the same index order as the descriptor.
 */
package unnamed;

public final class SettingsDtoSerializer implements ObjectSerializer {
    public static final SettingsDtoSerializer INSTANCE = new SettingsDtoSerializer();
    private static final ElementDescriptor descriptor;

    static {
        // The element count of 8 must match indices 0 to 7, as used by deserialize, serialize and
        // childSerializers.
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("zendesk.android.settings.internal.model.SettingsDto", INSTANCE, 8);
        // The second argument marks an element as optional. Only show_zendesk_logo, sunco_config
        // and attachment_rules are optional, and these are the only three that serialize may leave
        // out.
        serialDescriptorImpl.addElement("identifier", false);
        serialDescriptorImpl.addElement("light_theme", false);
        serialDescriptorImpl.addElement("dark_theme", false);
        serialDescriptorImpl.addElement("show_zendesk_logo", true);
        serialDescriptorImpl.addElement("attachments_enabled", false);
        serialDescriptorImpl.addElement("native_messaging", false);
        serialDescriptorImpl.addElement("sunco_config", true);
        serialDescriptorImpl.addElement("attachment_rules", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index order follows the descriptor. Identifier, show_zendesk_logo, sunco_config and
        // attachment_rules are wrapped as nullable. Both themes, attachments_enabled and
        // native_messaging are not.
        KSerializer nullable = FlowFactory.nullable(Providers.INSTANCE);
        ThemeSerializer themeSerializer = ThemeSerializer.INSTANCE;
        KSerializer nullable2 = FlowFactory.nullable(BooleanSerializer.INSTANCE);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        NativeMessagingDtoSerializer nativeMessagingDtoSerializer = NativeMessagingDtoSerializer.INSTANCE;
        return new KSerializer[]{nullable, themeSerializer, themeSerializer, nullable2, booleanSerializer, nativeMessagingDtoSerializer, FlowFactory.nullable(SunCoConfigDtoSerializer.INSTANCE), FlowFactory.nullable(AttachmentsRulesSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ElementDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Locals start at null or false, so an element missing from the input reaches the
        // constructor as null or false, and its bit in i stays clear.
        boolean attachmentsEnabled = false;
        String str = null;
        ThemeDto themeDto = null;
        ThemeDto themeDto2 = null;
        Boolean bool = null;
        NativeMessagingDto nativeMessagingDto = null;
        SunCoConfigDto sunCoConfigDto = null;
        AttachmentsRulesDto attachmentsRulesDto = null;
        // one bit per element that was present in the input
        int i = 0;
        while (true) {
            // The decoder picks the order, and an index may repeat. A repeat overwrites the
            // earlier value, which is passed in as the previous value to the decode call.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                // -1 signals that there are no more elements, so the structure is closed before
                // the object is built.
                case -1:
                    beginStructure.endStructure(descriptor2);
                    // Example: input with only identifier, both themes, attachments_enabled and
                    // native_messaging gives i = 1+2+4+16+32 = 55, leaving bits 8, 64 and 128
                    // clear.
                    return new SettingsDto(i, str, themeDto, themeDto2, bool, attachmentsEnabled, nativeMessagingDto, sunCoConfigDto, attachmentsRulesDto);
                case 0:
                    str = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, Providers.INSTANCE, str);
                    i |= 1;
                    continue;
                case 1:
                    themeDto = (ThemeDto) beginStructure.decodeSerializableElement(descriptor2, 1, ThemeSerializer.INSTANCE, themeDto);
                    i |= 2;
                    continue;
                case 2:
                    themeDto2 = (ThemeDto) beginStructure.decodeSerializableElement(descriptor2, 2, ThemeSerializer.INSTANCE, themeDto2);
                    i |= 4;
                    continue;
                case 3:
                    bool = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 3, BooleanSerializer.INSTANCE, bool);
                    i |= 8;
                    continue;
                case 4:
                    // This element is decoded as a primitive boolean, so it can't be null.
                    attachmentsEnabled = beginStructure.decodeBooleanElement(descriptor2, 4);
                    i |= 16;
                    continue;
                case 5:
                    nativeMessagingDto = (NativeMessagingDto) beginStructure.decodeSerializableElement(descriptor2, 5, NativeMessagingDtoSerializer.INSTANCE, nativeMessagingDto);
                    i |= 32;
                    continue;
                case 6:
                    sunCoConfigDto = (SunCoConfigDto) beginStructure.decodeNullableSerializableElement(descriptor2, 6, SunCoConfigDtoSerializer.INSTANCE, sunCoConfigDto);
                    i |= 64;
                    continue;
                case 7:
                    attachmentsRulesDto = (AttachmentsRulesDto) beginStructure.decodeNullableSerializableElement(descriptor2, 7, AttachmentsRulesSerializer.INSTANCE, attachmentsRulesDto);
                    i |= 128;
                    continue;
                // Any other index goes to reportUnknownField; if that call returns, deserialize
                // returns null.
                default:
                    SerializationErrors.reportUnknownField(decodeElementIndex);
                    return null;
            }
        }
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        // Throws ClassCastException if obj is not a SettingsDto.
        SettingsDto value = (SettingsDto) obj;
        ElementDescriptor data = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(data);
        Providers providers = Providers.INSTANCE;
        String str = value.identifier;
        AttachmentsRulesDto attachmentsRulesDto = value.attachmentRules;
        SunCoConfigDto sunCoConfigDto = value.sunCoConfig;
        Boolean bool = value.showZendeskLogo;
        // identifier is written even when it is null, because its element is not optional.
        beginStructure.encodeNullableSerializableElement(data, 0, providers, str);
        ThemeSerializer themeSerializer = ThemeSerializer.INSTANCE;
        ThemeDto themeDto = value.lightTheme;
        // The non-null element writes go through this cast, so serialize needs an encoder whose
        // beginStructure returns a CompositeEncoderImpl.
        CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl) beginStructure;
        compositeEncoderImpl.encodeSerializableElement(data, 1, themeSerializer, themeDto);
        compositeEncoderImpl.encodeSerializableElement(data, 2, themeSerializer, value.darkTheme);
        // Optional element 3 is written when it is non-null or when the encoder asks for defaults.
        // Otherwise it is left out, and on decoding its bit 8 then stays clear.
        if (beginStructure.shouldEncodeElementDefault(data) || bool != null) {
            beginStructure.encodeNullableSerializableElement(data, 3, BooleanSerializer.INSTANCE, bool);
        }
        compositeEncoderImpl.encodeBooleanElement(data, 4, value.attachmentsEnabled);
        compositeEncoderImpl.encodeSerializableElement(data, 5, NativeMessagingDtoSerializer.INSTANCE, value.nativeMessaging);
        // Elements 6 and 7 follow the same rule as element 3.
        if (beginStructure.shouldEncodeElementDefault(data) || sunCoConfigDto != null) {
            beginStructure.encodeNullableSerializableElement(data, 6, SunCoConfigDtoSerializer.INSTANCE, sunCoConfigDto);
        }
        if (beginStructure.shouldEncodeElementDefault(data) || attachmentsRulesDto != null) {
            beginStructure.encodeNullableSerializableElement(data, 7, AttachmentsRulesSerializer.INSTANCE, attachmentsRulesDto);
        }
        beginStructure.endStructure(data);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // SettingsDto has no type parameters, so the shared empty array is returned.
        return DiffCalculator.EMPTY_SERIALIZERS;
    }
}
