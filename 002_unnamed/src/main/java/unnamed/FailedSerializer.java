/*
 * Serializes FailedResponse as a structure named "failed" with two required elements, statusType
 * and failure. The single shared INSTANCE owns the descriptor built in the static block, and both
 * element serializers come from FailedResponse.CHILD_SERIALIZERS at indices 0 and 1.
 */
package unnamed;

public final class FailedSerializer implements ObjectSerializer {
    public static final FailedSerializer INSTANCE = new FailedSerializer();
    private static final ElementDescriptor descriptor;

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{FailedResponse.CHILD_SERIALIZERS[0], FailedResponse.CHILD_SERIALIZERS[1]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ElementDescriptor elementDescriptor = descriptor;
        CompositeDecoder c = decoder.beginStructure(elementDescriptor);
        KSerializer[] b = FailedResponse.CHILD_SERIALIZERS;
        StatusType statusType = null;
        Failure failure = null;
        boolean z = true;
        int i = 0;
        // Elements are read in whatever order the decoder yields them, until index -1. Bit 0 of i
        // marks that statusType was seen and bit 1 marks failure, so complete input gives i = 3,
        // which is passed to FailedResponse with the values.
        while (z) {
            int u = c.decodeElementIndex(elementDescriptor);
            if (u == -1) {
                z = false;
            } else if (u == 0) {
                statusType = (StatusType) c.decodeSerializableElement(elementDescriptor, 0, (ObjectSerializer2) b[0], statusType);
                i |= 1;
            } else if (u == 1) {
                failure = (Failure) c.decodeSerializableElement(elementDescriptor, 1, (ObjectSerializer2) b[1], failure);
                i |= 2;
            } else {
                // An index other than 0 or 1 goes to throwUnknownIndex; the null return runs only
                // if that call comes back.
                SerializationErrors.throwUnknownIndex(u);
                return null;
            }
        }
        c.endStructure(elementDescriptor);
        return new FailedResponse(i, statusType, failure);
    }

    @Override
    public final void serialize(Encoder2 encoder2, Object obj) {
        FailedResponse failedResponse = (FailedResponse) obj;
        ElementDescriptor elementDescriptor = descriptor;
        CompositeEncoder c = encoder2.beginStructure(elementDescriptor);
        // writeSelf is called first with the same encoder and descriptor, and then the failure
        // element at index 1 is encoded explicitly.
        StatusResult.writeSelf(failedResponse, c, elementDescriptor);
        ((CompositeEncoderImpl) c).encodeSerializableElement(elementDescriptor, 1, (SerializationStrategy) FailedResponse.CHILD_SERIALIZERS[1], failedResponse.failure);
        c.endStructure(elementDescriptor);
    }

    static {
        // This block runs after INSTANCE is assigned, because static initializers run in textual
        // order, so the descriptor can reference INSTANCE.
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("failed", INSTANCE, 2);
        serialDescriptorImpl.addElement("statusType", false);
        serialDescriptorImpl.addElement("failure", false);
        descriptor = serialDescriptorImpl;
    }
}
