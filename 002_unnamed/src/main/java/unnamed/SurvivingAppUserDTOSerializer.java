/*
 * Converts a two-field user record, an id and a user id, to and from a structured encoding. One
 * descriptor, built once at class load, names the fields "_id" and "userId" at indexes 0 and 1.
 * Both serialize and deserialize rely on those indexes, and both fields are strings.
 */
package unnamed;

public final class SurvivingAppUserDTOSerializer implements GeneratedSerializer {
    public static final SurvivingAppUserDTOSerializer INSTANCE = new SurvivingAppUserDTOSerializer();
    private static final ElementDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.SurvivingAppUserDTO", INSTANCE, 2);
        // The false flag marks each element as not optional.
        generatedDescriptor.addElement("_id", false);
        generatedDescriptor.addElement("userId", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String userId = null;
        ElementDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        int stop = 0;
        String id = null;
        int seenMask = 0;
        // The loop runs until decodeElementIndex returns -1; at that point reading takes the value
        // of stop, which is 0, and the loop ends.
        int reading = 1;
        while (reading != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than -1, 0 or 1 is passed to throwUnknownField, and null
                        // is returned if that call comes back.
                        IntentLogger.throwUnknownField(index);
                        return null;
                    }
                    userId = composite.decodeStringElement(desc, 1);
                    // seenMask records which fields arrived: bit 1 for id and bit 2 for userId.
                    // Both fields give 3, and only userId gives 2. The mask is passed to the
                    // constructor together with any field still null.
                    seenMask |= 2;
                } else {
                    id = composite.decodeStringElement(desc, 0);
                    seenMask |= 1;
                }
            } else {
                reading = stop;
            }
        }
        composite.endStructure(desc);
        return new SurvivingAppUserDto(seenMask, id, userId);
    }

    @Override
    public KSerializer[] childSerializers() {
        Providers stringSerializer = Providers.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder2 encoder, Object obj) {
        SurvivingAppUserDto survivingAppUserDTO = (SurvivingAppUserDto) obj;
        ElementDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        CompositeEncoderBase elementEncoder = (CompositeEncoderBase) output;
        elementEncoder.encodeStringElement(desc, 0, survivingAppUserDTO.id);
        elementEncoder.encodeStringElement(desc, 1, survivingAppUserDTO.userId);
        output.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_SERIALIZERS;
    }
}
