/*
 * Serializes a ThrowableSurrogate as a two-element structure. Element 0 is its list of type names,
 * written with the first child serializer, and element 1 is its stack trace string. The static
 * block builds the single INSTANCE and the descriptor, which both directions share. Decoding reads
 * elements in whatever order the decoder reports them until it gets index -1. It records in a bit
 * mask which elements appeared and passes that mask to the ThrowableSurrogate constructor.
 */
package unnamed;

import java.util.List;

public final class ThrowableSurrogateSerializer implements PluginSerializer {
    public static final ThrowableSurrogateSerializer INSTANCE;
    private static final ElementDescriptor descriptor;

    @Override
    public final void serialize(final Encoder2 encoder, final Object obj) {
        ThrowableSurrogate value = (ThrowableSurrogate) obj;
        ElementDescriptor descriptor = ThrowableSurrogateSerializer.descriptor;
        final StructureEncoder structureEncoder = encoder.beginStructure(descriptor);
        RegisteredModuleClasses typesSerializer = (RegisteredModuleClasses) ThrowableSurrogate.CHILD_SERIALIZERS[0];
        List<String> list = value.types;
        // The cast assumes beginStructure returned a CompositeEncoderImpl. Element writes go
        // through it, and endStructure goes through the interface.
        CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl) structureEncoder;
        compositeEncoderImpl.encodeSerializableElement(descriptor, 0, typesSerializer, list);
        compositeEncoderImpl.encodeStringElement(descriptor, 1, value.stacktraceString);
        structureEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final ValueDecoder decoder) {
        ElementDescriptor descriptor = ThrowableSurrogateSerializer.descriptor;
        StructureDecoder structureDecoder = decoder.beginStructure(descriptor);
        ValueSerializer[] childSerializers = ThrowableSurrogate.CHILD_SERIALIZERS;
        boolean decoding = true;
        // Bit mask of the elements that were present in the input.
        int seenElements = 0;
        List types = null;
        String stacktraceString = null;
        while (decoding) {
            int index = structureDecoder.decodeElementIndex(descriptor);
            if (index == -1) {
                // No more elements in this structure.
                decoding = false;
            } else if (index == 0) {
                // The current types value is passed as the previous value, so a repeated element 0
                // is decoded with the earlier result available.
                types = (List) structureDecoder.decodeSerializableElement(descriptor, 0, (DecodingStrategy) childSerializers[0], types);
                seenElements |= 1;
            } else if (index == 1) {
                stacktraceString = structureDecoder.decodeStringElement(descriptor, 1);
                seenElements |= 2;
            } else {
                // An unknown index is reported through SerializationErrors.unknownField. If that
                // call returns, deserialize yields null without calling endStructure.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        structureDecoder.endStructure(descriptor);
        // Example: input holding only stacktraceString gives seenElements 2 and null types. Input
        // with both elements gives 3.
        return new ThrowableSurrogate(stacktraceString, seenElements, types);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final ValueSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_SERIALIZERS;
    }

    static {
        ThrowableSurrogateSerializer throwableSurrogateSerializer = new ThrowableSurrogateSerializer();
        INSTANCE = throwableSurrogateSerializer;
        // The 2 is the element count. The addElement calls below must come in index order to match
        // the indices 0 and 1 used in serialize and deserialize.
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("app.cash.zipline.internal.bridge.ThrowableSurrogate", throwableSurrogateSerializer, 2);
        serialDescriptorImpl.addElement("types", false);
        serialDescriptorImpl.addElement("stacktraceString", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        return new ValueSerializer[]{ThrowableSurrogate.CHILD_SERIALIZERS[0], Providers.STRING_SERIALIZER};
    }
}
