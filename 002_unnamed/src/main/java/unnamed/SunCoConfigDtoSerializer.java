/*
 * Singleton serializer for SunCoConfigDto with five elements. deserialize accepts elements in
 * whatever order the decoder yields them and records each index it sees as a bit in a mask, which
 * it passes to the constructor together with the values. serialize writes all five elements in
 * fixed index order. The first four elements use their own singleton serializers, while
 * integrations uses SunCoConfigDto.childSerializers[4]. The descriptor is built once and shared by
 * all methods.
 */
package unnamed;

import java.util.List;

public final class SunCoConfigDtoSerializer implements ObjectSerializer {

    public static final SunCoConfigDtoSerializer INSTANCE;
    private static final ElementDescriptor descriptor;

    static {
        // INSTANCE is created before the descriptor because the descriptor takes the serializer as
        // a constructor argument.
        SunCoConfigDtoSerializer sunCoConfigDtoSerializer = new SunCoConfigDtoSerializer();
        INSTANCE = sunCoConfigDtoSerializer;
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("zendesk.android.settings.internal.model.SunCoConfigDto", sunCoConfigDtoSerializer, 5);
        // The order of the addElement calls fixes indexes 0 to 4, which deserialize and serialize
        // use as element positions.
        serialDescriptorImpl.addElement("app", false);
        serialDescriptorImpl.addElement("baseUrl", false);
        serialDescriptorImpl.addElement("integration", false);
        serialDescriptorImpl.addElement("restRetryPolicy", false);
        serialDescriptorImpl.addElement("integrations", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer integrationsSerializer = SunCoConfigDto.childSerializers[4];
        return new KSerializer[]{AppDtoSerializer.INSTANCE, BaseUrlDtoSerializer.INSTANCE, IntegrationDtoSerializer.INSTANCE, RestRetryPolicyDtoSerializer.INSTANCE, integrationsSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ElementDescriptor elementDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(elementDescriptor);
        KSerializer[] serializers = SunCoConfigDto.childSerializers;
        // Bit i is set when element i is read. For example, if the decoder yields indexes 0 to 3
        // but never 4, mask is 1|2|4|8 = 15 and list stays null.
        int mask = 0;
        boolean decoding = true;
        AppDto appDto = null;
        BaseUrlDto baseUrlDto = null;
        IntegrationDto integrationDto = null;
        RestRetryPolicyDto restRetryPolicyDto = null;
        List list = null;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(elementDescriptor);
            // The decoder returns -1 when it has no more elements, which ends the loop.
            if (index != -1) {
                if (index == 0) {
                    appDto = (AppDto) compositeDecoder.decodeSerializableElement(elementDescriptor, 0, AppDtoSerializer.INSTANCE, appDto);
                    mask |= 1;
                } else if (index == 1) {
                    baseUrlDto = (BaseUrlDto) compositeDecoder.decodeSerializableElement(elementDescriptor, 1, BaseUrlDtoSerializer.INSTANCE, baseUrlDto);
                    mask |= 2;
                } else if (index == 2) {
                    integrationDto = (IntegrationDto) compositeDecoder.decodeSerializableElement(elementDescriptor, 2, IntegrationDtoSerializer.INSTANCE, integrationDto);
                    mask |= 4;
                } else if (index == 3) {
                    restRetryPolicyDto = (RestRetryPolicyDto) compositeDecoder.decodeSerializableElement(elementDescriptor, 3, RestRetryPolicyDtoSerializer.INSTANCE, restRetryPolicyDto);
                    mask |= 8;
                } else {
                    // An index outside 0 to 4 is logged, and deserialize returns null at once.
                    if (index != 4) {
                        IntentLogger.logUnknownIndex(index);
                        return null;
                    }
                    list = (List) compositeDecoder.decodeSerializableElement(elementDescriptor, 4, (ValueDeserializer) serializers[4], list);
                    mask |= 16;
                }
            } else {
                decoding = false;
            }
        }
        // This point is reached only after the decoder has returned -1.
        compositeDecoder.endStructure(elementDescriptor);
        return new SunCoConfigDto(mask, appDto, baseUrlDto, integrationDto, restRetryPolicyDto, list);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        SunCoConfigDto value = (SunCoConfigDto) obj;
        // Calling getClass throws NullPointerException when obj is null, before anything is
        // written.
        value.getClass();
        ElementDescriptor elementDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(elementDescriptor);
        KSerializer[] serializers = SunCoConfigDto.childSerializers;
        AppDtoSerializer appDtoSerializer = AppDtoSerializer.INSTANCE;
        AppDto appDto = value.app;
        // The encoder from beginStructure must be a CompositeEncoderImpl, or this cast throws
        // ClassCastException.
        CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl) compositeEncoder;
        compositeEncoderImpl.encodeSerializableElement(elementDescriptor, 0, appDtoSerializer, appDto);
        BaseUrlDto baseUrlDto = value.baseUrl;
        compositeEncoderImpl.encodeSerializableElement(elementDescriptor, 1, BaseUrlDtoSerializer.INSTANCE, baseUrlDto);
        IntegrationDto integrationDto = value.integration;
        compositeEncoderImpl.encodeSerializableElement(elementDescriptor, 2, IntegrationDtoSerializer.INSTANCE, integrationDto);
        RestRetryPolicyDto restRetryPolicyDto = value.restRetryPolicy;
        compositeEncoderImpl.encodeSerializableElement(elementDescriptor, 3, RestRetryPolicyDtoSerializer.INSTANCE, restRetryPolicyDto);
        KSerializer integrationsSerializer = serializers[4];
        List list = value.integrations;
        // All five elements are written even when a value is null, in the same index order that
        // deserialize reads them.
        compositeEncoderImpl.encodeSerializableElement(elementDescriptor, 4, (SerializationStrategy) integrationsSerializer, list);
        compositeEncoder.endStructure(elementDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the shared empty array is returned.
        return SerializerDefaults.EMPTY_SERIALIZERS;
    }
}
