/*
 * Serializer for SerializableZiplineFunction, with three elements at fixed indices: id and
 * signature as strings, and isSuspending as a boolean. The static initializer builds one shared
 * instance and descriptor. serialize writes the elements in index order. deserialize reads them in
 * whatever order the decoder reports and records which ones arrived in a bitmask passed to the
 * constructor.
 */
package unnamed;

public final class SerializableZiplineFunctionSerializer implements ObjectSerializer {
    public static final SerializableZiplineFunctionSerializer INSTANCE;
    private static final ElementDescriptor descriptor;

    static {
        // The instance is created first because the descriptor's constructor takes it.
        SerializableZiplineFunctionSerializer serializer = new SerializableZiplineFunctionSerializer();
        INSTANCE = serializer;
        SerialDescriptorImpl serialDescriptor = new SerialDescriptorImpl(
            "app.cash.zipline.internal.bridge.SerializableZiplineFunction",
            serializer,
            3
        );
        // The order of these addElement calls fixes indices 0, 1 and 2, which serialize,
        // deserialize and childSerializers all rely on.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("signature", false);
        serialDescriptor.addElement("isSuspending", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[3];
        KSerializer ret = Providers.a;
        serializers[0] = ret;
        serializers[1] = ret;
        serializers[2] = BooleanSerializer.a;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ElementDescriptor descriptor = SerializableZiplineFunctionSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.c(descriptor);
        boolean continueFlag = true;
        // Bit 1 marks id, bit 2 marks signature and bit 4 marks isSuspending. For example, input
        // with only id and isSuspending gives 5, and signature stays null.
        int flags = 0;
        boolean isSuspending = false;
        String id = null;
        String signature = null;
        while (continueFlag) {
            int index = compositeDecoder.u(descriptor);
            // An index of -1 means the decoder has no more elements.
            if (index == -1) {
                continueFlag = false;
            } else if (index == 0) {
                id = compositeDecoder.h(descriptor, 0);
                flags |= 1;
            } else if (index == 1) {
                signature = compositeDecoder.h(descriptor, 1);
                flags |= 2;
            } else if (index == 2) {
                isSuspending = compositeDecoder.C(descriptor, 2);
                flags |= 4;
            } else {
                // Any other index is handed to onUnknownIndex, and null is returned only if that
                // call comes back.
                IntentLogger.onUnknownIndex(index);
                return null;
            }
        }
        // Decoding is closed only after the loop has seen -1.
        compositeDecoder.b(descriptor);
        return new SerializableZiplineFunction(flags, id, signature, isSuspending);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        SerializableZiplineFunction value = (SerializableZiplineFunction) obj;
        ElementDescriptor descriptor = SerializableZiplineFunctionSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.c(descriptor);
        String id = value.id;
        // encoder.c must return a CompositeEncoderImpl, or this cast throws ClassCastException.
        CompositeEncoderImpl impl = (CompositeEncoderImpl) compositeEncoder;
        impl.B(descriptor, 0, id);
        impl.B(descriptor, 1, value.signature);
        impl.s(descriptor, 2, value.isSuspending);
        compositeEncoder.b(descriptor);
    }

    /**
     * Returns the shared DiffCalculator.i array rather than building a new one.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return DiffCalculator.i;
    }
}
