/*
 * Serializer for AttachmentsRulesDto, whose single boolean element, multi_attachments, is declared
 * in a static descriptor shared by every call. deserialize reads elements until the decoder
 * reports the end and records which ones it saw in a bit mask passed to the DTO constructor.
 * serialize always writes that one boolean back at index 0.
 */
package unnamed;

public final class AttachmentsRulesSerializer implements ObjectSerializer {
    public static final AttachmentsRulesSerializer INSTANCE = new AttachmentsRulesSerializer();
    private static final ElementDescriptor descriptor;

    static {
        SerialDescriptorImpl serialDescriptor = new SerialDescriptorImpl("zendesk.android.settings.internal.model.AttachmentsRulesDto", INSTANCE, 1);
        serialDescriptor.addElement("multi_attachments", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Holds one entry per descriptor element, in element-index order, so index 0 pairs with
        // the boolean.
        KSerializer[] serializerArr = {BooleanSerializer.INSTANCE};
        return serializerArr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        boolean multiAttachments;
        ElementDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        byte bitMask0 = 1;
        // Bit 0 is set once multi_attachments is read. For example, an input holding it yields
        // seenMask 1, while an empty one yields 0 and leaves multiAttachments false.
        int seenMask = 0;
        multiAttachments = false;
        while (bitMask0 != 0) {
            int index = beginStructure.decodeElementIndex(descriptor);
            if (index == -1) {
                bitMask0 = 0;
            } else if (index == 0) {
                multiAttachments = beginStructure.decodeBooleanElement(descriptor, 0);
                seenMask = seenMask | 0x1;
            } else {
                // Any index other than 0 or -1 is reported, and the whole decode returns null
                // without calling endStructure.
                IntentLogger.reportUnknownIndex(index);
                return null;
            }
        }
        beginStructure.endStructure(descriptor);
        return new AttachmentsRulesDto(seenMask, multiAttachments);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object value) {
        AttachmentsRulesDto attachmentsRulesDto = (AttachmentsRulesDto) value;
        AttachmentsRulesDto self = attachmentsRulesDto;
        ElementDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        boolean bl2 = self.multiAttachments;
        ((CompositeEncoderImpl) beginStructure).encodeBooleanElement(descriptor, 0, bl2);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_SERIALIZERS;
    }
}
