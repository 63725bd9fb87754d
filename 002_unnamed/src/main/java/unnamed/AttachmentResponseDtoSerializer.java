/*
 * Converts AttachmentResponseDto to and from an encoded structure with one optional element,
 * article_attachments. The shared descriptor built in the static block names that element, and
 * both directions use the element serializer at index 0 of AttachmentResponseDto.SERIALIZERS.
 * deserialize reads element indexes until the decoder reports -1. serialize writes the list only
 * when it is present or when the encoder asks for defaults.
 */
package unnamed;

import java.util.List;

public final class AttachmentResponseDtoSerializer implements GeneratedModelSerializer {
    public static final AttachmentResponseDtoSerializer INSTANCE;
    private static final ElementDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{FlowFactory.nullable(AttachmentResponseDto.SERIALIZERS[0])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder decoder2 = decoder.beginStructure(AttachmentResponseDtoSerializer.descriptor);
        KSerializer[] serializers = AttachmentResponseDto.SERIALIZERS;
        int index;
        boolean complete = true;
        // Bit mask of the elements seen, with bit 0 for article_attachments. A payload without
        // that element leaves it 0, and the mask goes to the constructor along with the list.
        int fieldCount = 0;
        List articleAttachments = null;

        while (complete) {
            // -1 ends the loop. Index 0 may appear any number of times, and each time it decodes
            // into articleAttachments.
            index = decoder2.decodeElementIndex(AttachmentResponseDtoSerializer.descriptor);
            if (index == -1) {
                complete = false;
            } else if (index == 0) {
                articleAttachments = (List) decoder2.decodeSerializableElement(AttachmentResponseDtoSerializer.descriptor, 0,
                        (ObjectSerializer2) serializers[0], articleAttachments);
                fieldCount |= 1;
            } else {
                // Any index other than -1 or 0 is reported and the method returns null, so
                // endStructure is not reached on that path.
                IntentLogger.unknownIndex(index);
                return null;
            }
        }

        decoder2.endStructure(AttachmentResponseDtoSerializer.descriptor);
        return new AttachmentResponseDto(fieldCount, articleAttachments);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return AttachmentResponseDtoSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object value) {
        AttachmentResponseDto response = (AttachmentResponseDto) value;
        // Calling getClass() on the cast value throws NullPointerException for a null value before
        // any output starts.
        response.getClass();
        List attachments = response.articleAttachments;
        CompositeEncoder encoder2 = encoder.beginStructure(AttachmentResponseDtoSerializer.descriptor);
        KSerializer[] serializers = AttachmentResponseDto.SERIALIZERS;
        // A null list is skipped unless the encoder wants defaults written, in which case the null
        // is encoded explicitly.
        if (encoder2.shouldEncodeElementDefault(AttachmentResponseDtoSerializer.descriptor) || attachments != null) {
            encoder2.encodeNullableSerializableElement(AttachmentResponseDtoSerializer.descriptor, 0,
                    (SerializationStrategy) serializers[0], attachments);
        }
        encoder2.endStructure(AttachmentResponseDtoSerializer.descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_SERIALIZERS;
    }

    static {
        // The descriptor is assigned here, before either direction can run, because both read this
        // static field.
        AttachmentResponseDtoSerializer serializer = new AttachmentResponseDtoSerializer();
        INSTANCE = serializer;
        ModelSerialDescriptor serialDescriptor = new ModelSerialDescriptor("zendesk.guidekit.android.internal.rest.model.AttachmentResponseDto", serializer, 1);
        serialDescriptor.addElement("article_attachments", true);
        descriptor = serialDescriptor;
    }
}
