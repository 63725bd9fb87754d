/*
 * Reads and writes CtsRequestDto as a structure with the single element campaign_paths. Both
 * directions use the list serializer stored at index 0 of CtsRequestDto.CHILD_SERIALIZERS.
 */
package unnamed;

import java.util.List;

public final class CtsRequestDtoSerializer implements GeneratedSerializer {
    public static final CtsRequestDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CtsRequestDtoSerializer ctsRequestDtoSerializer = new CtsRequestDtoSerializer();
        INSTANCE = ctsRequestDtoSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.CtsRequestDto", ctsRequestDtoSerializer, 1);
        // false marks campaign_paths as required rather than optional.
        pluginDescriptor.addElement("campaign_paths", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{CtsRequestDto.CHILD_SERIALIZERS[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = CtsRequestDto.CHILD_SERIALIZERS;
        int i = 1;
        // i2 is a mask of the elements seen, and reading campaign_paths sets it to 1. An input
        // holding campaign_paths yields index 0 and then -1, giving CtsRequestDto(1, list). An
        // empty structure yields -1 at once and gives CtsRequestDto(0, null).
        int i2 = 0;
        List list = null;
        while (i != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                i = 0;
            } else if (index == 0) {
                // The list decoded so far is passed as the previous value, so a repeated key hands
                // the decoder the earlier list.
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) serializers[0], list);
                i2 = 1;
            } else {
                // An index other than 0 or -1 goes to unknownField, and deserialize returns null
                // without ending the structure.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new CtsRequestDto(i2, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CtsRequestDto self = (CtsRequestDto) obj;
        // getClass makes a null argument fail with NullPointerException before anything is
        // written.
        self.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        SerializationStrategy strategy = (SerializationStrategy) CtsRequestDto.CHILD_SERIALIZERS[0];
        List list = self.campaignPaths;
        ((StreamingEncoder) compositeEncoder).encodeSerializableElement(serialDescriptor, 0, strategy, list);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_SERIALIZERS;
    }
}
