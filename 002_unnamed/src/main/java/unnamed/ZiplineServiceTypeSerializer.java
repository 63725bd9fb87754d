/*
 * Serializer for a service type with two elements: a string name at index 0 and a functions list
 * at index 1. One shared instance owns a descriptor built once in the static block. serialize
 * writes both elements in index order. deserialize takes elements in the order the decoder reports
 * them and marks each one found in a bit mask, which it passes with the values to the type's
 * constructor.
 */
package unnamed;

import java.util.List;

public final class ZiplineServiceTypeSerializer implements ObjectSerializer {
    public static final ZiplineServiceTypeSerializer INSTANCE;
    private static final ElementDescriptor descriptor;

    static {
        INSTANCE = new ZiplineServiceTypeSerializer();
        // The final argument 2 is the element count, matching the two addElement calls below.
        SerialDescriptorImpl serialDescriptor = new SerialDescriptorImpl("app.cash.zipline.internal.bridge.SerializableZiplineServiceType", INSTANCE, 2);

        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("functions", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer stringSerializer = Providers.STRING_SERIALIZER;
        KSerializer[] childSerializers = SerializableZiplineServiceType.CHILD_SERIALIZERS;
        KSerializer[] result = new KSerializer[2];

        result[0] = stringSerializer;
        // Only entry 1 of the type's own serializer table is used; index 0 always gets the plain
        // string serializer.
        KSerializer functionsSerializer = childSerializers[1];
        result[1] = functionsSerializer;
        return result;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_SERIALIZERS;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ElementDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = SerializableZiplineServiceType.CHILD_SERIALIZERS;
        // Bit 1 marks name and bit 2 marks functions. Input holding only name gives mask 1, only
        // functions gives 2, both give 3.
        int presentMask = 0;
        String name = null;
        boolean reading = true;
        List functions = null;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // An index of -1 ends the loop; the fields read so far are kept.
            if (index == -1) {
                reading = false;
                continue;
            }

            // A repeated index overwrites the earlier value, so the last occurrence wins.
            if (index == 0) {
                name = composite.decodeStringElement(serialDescriptor, 0);
                presentMask |= 1;
                continue;
            }
            // Any index other than -1, 0 or 1 goes to throwUnknownIndex; the null return is
            // reached only if that call returns.
            if (index != 1) {
                IntentLogger.throwUnknownIndex(index);
                return null;
            }
            ObjectSerializer2 functionsSerializer = (ObjectSerializer2) childSerializers[1];

            // The list decoded so far, or null on the first occurrence, is passed along with the
            // serializer.
            Object decoded = composite.decodeSerializableElement(serialDescriptor, 1, functionsSerializer, functions);

            functions = (List) decoded;
            presentMask |= 2;
        }
        // endStructure runs only after the end marker; an unknown index leaves the method before
        // it.
        composite.endStructure(serialDescriptor);


        return new SerializableZiplineServiceType(name, presentMask, functions);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object value) {
        SerializableZiplineServiceType type = (SerializableZiplineServiceType) value;
        // getClass() makes a null value throw before anything is written.
        type.getClass();
        ElementDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = SerializableZiplineServiceType.CHILD_SERIALIZERS;
        String name = type.name;

        // The composite is cast to CompositeEncoderImpl, so beginStructure must return that type
        // here.
        CompositeEncoderImpl encoderImpl = (CompositeEncoderImpl) composite;
        encoderImpl.encodeStringElement(serialDescriptor, 0, name);
        KSerializer functionsSerializer = childSerializers[1];
        SerializationStrategy strategy = (SerializationStrategy) functionsSerializer;
        Object functions = type.functions;

        encoderImpl.encodeSerializableElement(serialDescriptor, 1, strategy, functions);
        composite.endStructure(serialDescriptor);
    }
}
