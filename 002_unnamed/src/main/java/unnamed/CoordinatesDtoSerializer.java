/*
 * Reads and writes a CoordinatesDto as a two-element structure of doubles named lat and long. The
 * static block builds the one shared instance and its descriptor; deserialize loops over the
 * element indices the decoder reports, noting in a bit mask which fields arrived, and serialize
 * writes both fields in descriptor order.
 */
package unnamed;

// Serializer: generated serializer for CoordinatesDto that reads/writes the lat and long Double fields
public final class CoordinatesDtoSerializer implements ObjectSerializer {
    public static final CoordinatesDtoSerializer instance;
    private static final ElementDescriptor descriptor;

    static {
        CoordinatesDtoSerializer coordinatesDtoSerializer = new CoordinatesDtoSerializer();
        instance = coordinatesDtoSerializer;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("zendesk.conversationkit.android.internal.rest.model.CoordinatesDto", coordinatesDtoSerializer, 2);
        generatedDescriptor.addElement("lat", false);
        // Element indices follow addElement order: lat is 0 and long is 1, which both deserialize
        // and serialize rely on.
        generatedDescriptor.addElement("long", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        return new ValueSerializer[]{DoubleValueSerializer.INSTANCE, DoubleValueSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        ElementDescriptor elementDescriptor = descriptor;
        StructureDecoder composite = decoder.beginStructure(elementDescriptor);

        // Stay 0.0 when a field is absent; the mask passed with them to CoordinatesDto tells which
        // were read.
        double lat = 0.0d;
        double lon = 0.0d;
        // Bit 0 marks lat and bit 1 marks long; e.g. input with only lat gives 1, with both gives
        // 3.
        int mask = 0;
        int more = 1;

        while (more != 0) {
            int index = composite.decodeElementIndex(elementDescriptor);
            if (index == -1) {
                more = 0;
            } else if (index == 0) {
                lat = composite.decodeDoubleElement(elementDescriptor, 0);
                mask |= 1;
            } else if (index != 1) {
                // Any index other than -1, 0 or 1 is reported and deserialize returns null at
                // once.
                IntentLogger.reportUnknownIndex(index);
                return null;
            } else {
                lon = composite.decodeDoubleElement(elementDescriptor, 1);
                mask |= 2;
            }
        }

        composite.endStructure(elementDescriptor);
        return new CoordinatesDto(mask, lat, lon);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        CoordinatesDto dto = (CoordinatesDto) obj;
        // Throws NullPointerException on a null object before anything is encoded.
        dto.getClass();
        ElementDescriptor elementDescriptor = descriptor;
        StructureEncoder composite = encoder.beginStructure(elementDescriptor);
        double lat = dto.lat;
        CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl) composite;
        compositeEncoderImpl.encodeDoubleElement(elementDescriptor, 0, lat);
        compositeEncoderImpl.encodeDoubleElement(elementDescriptor, 1, dto.lon);
        composite.endStructure(elementDescriptor);
    }

    @Override
    public final ValueSerializer[] typeParametersSerializers() {
        // No type parameters, so the shared empty serializer array is returned.
        return DiffCalculator.EMPTY_SERIALIZER_ARRAY;
    }
}
