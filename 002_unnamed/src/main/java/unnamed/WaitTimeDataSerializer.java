/*
 * Serializer for WaitTimeData with four elements: a queue position, a lowest queue position, a
 * nullable response time and an initial routing flag. A static descriptor, built once, fixes their
 * names and their indices 0 to 3. childSerializers, deserialize and serialize all follow that same
 * index order.
 */
package unnamed;

public final class WaitTimeDataSerializer implements GeneratedSerializer {
    public static final WaitTimeDataSerializer INSTANCE = new WaitTimeDataSerializer();
    private static final ElementDescriptor descriptor;

    static {
        // The descriptor is built with the shared instance and an element count of 4, and each
        // element is added with false.
        DescriptorSource source = new DescriptorSource("zendesk.conversationkit.android.model.WaitTimeData", INSTANCE, 4);
        source.addElement("queue_position", false);
        source.addElement("lowest_queue_position", false);
        source.addElement("response_time", false);
        source.addElement("is_initial_routing", false);
        descriptor = source;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer responseTimeSerializer = BuiltinSerializers.nullable(ResponseTimeDtoSerializer.INSTANCE);
        KSerializer[] serializers = new KSerializer[4];
        // Indices 0 and 1 share the int serializer, and index 2 wraps the ResponseTimeDto
        // serializer so that it accepts null.
        serializers[1] = serializers[0] = IntSerializer.INSTANCE;
        serializers[2] = responseTimeSerializer;
        serializers[3] = BooleanSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ElementDescriptor descriptor = WaitTimeDataSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int readMore = 1;
        int mask = 0;
        int queuePosition = 0;
        int lowestQueuePosition = 0;
        boolean isInitialRouting = false;
        ResponseTimeDto responseTime = null;
        // Elements may arrive in any order, and the loop ends when the decoder returns -1. Each
        // element read sets its bit in mask: 1, 2, 4 and 8 for indices 0 to 3. Reading only
        // queue_position and is_initial_routing therefore gives 9, and the mask goes to the
        // WaitTimeData constructor along with the values.
        while (readMore != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index == -1) {
                readMore = 0;
            } else if (index == 0) {
                queuePosition = input.decodeIntElement(descriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                lowestQueuePosition = input.decodeIntElement(descriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                // The value read so far is passed in as the previous value for this element.
                responseTime = (ResponseTimeDto) input.decodeNullableSerializableElement(descriptor, 2, ResponseTimeDtoSerializer.INSTANCE, responseTime);
                mask |= 4;
            } else if (index == 3) {
                isInitialRouting = input.decodeBooleanElement(descriptor, 3);
                mask |= 8;
            } else {
                // An index outside 0 to 3 is handed to throwUnknownIndex, and no object is built.
                IntentLogger.throwUnknownIndex(index);
                return null;
            }
        }
        input.endStructure(descriptor);
        return new WaitTimeData(mask, queuePosition, lowestQueuePosition, responseTime, isInitialRouting);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        WaitTimeData value = (WaitTimeData) o;
        ElementDescriptor descriptor = WaitTimeDataSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        int queuePosition = value.queuePosition;
        ElementEncoder elementEncoder = (ElementEncoder) output;
        // All four elements are always written in index order, including a null response time.
        elementEncoder.encodeIntElement(0, queuePosition, descriptor);
        elementEncoder.encodeIntElement(1, value.lowestQueuePosition, descriptor);
        elementEncoder.encodeNullableSerializableElement(descriptor, 2, ResponseTimeDtoSerializer.INSTANCE, value.responseTimeDto);
        elementEncoder.encodeBooleanElement(descriptor, 3, value.isInitialRouting);
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
    }
}
