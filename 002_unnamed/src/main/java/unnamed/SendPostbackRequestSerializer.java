/*
 * Encodes and decodes a two-element structure, with author at index 0 and postback at index 1,
 * each handled by its own child serializer. serialize writes both elements in index order.
 * deserialize accepts them in any order and builds SendPostbackRequestDto from them, along with a
 * bitmask of the elements it saw.
 */
package unnamed;

public final class SendPostbackRequestSerializer implements ObjectSerializer {
    private static final ElementDescriptor descriptor;
    public static final SendPostbackRequestSerializer INSTANCE;

    static {
        // INSTANCE is assigned before the descriptor is built because it is passed into
        // GeneratedDescriptor; reversing the order would pass null.
        INSTANCE = new SendPostbackRequestSerializer();
        // The count of 2 matches the two addElement calls below.
        final GeneratedDescriptor generated = new GeneratedDescriptor("zendesk.conversationkit.android.internal.rest.model.SendPostbackRequestDto", INSTANCE, 2);
        generated.addElement("author", false);
        generated.addElement("postback", false);
        descriptor = generated;
    }

    @Override
    public final FieldSerializer[] childSerializers() {
        // The array order follows the element indices: author first, then postback.
        return new FieldSerializer[] { AuthorDtoSerializer.INSTANCE, PostbackDtoSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(final Decoder2 decoder) {
        final ElementDescriptor descriptor = SendPostbackRequestSerializer.descriptor;
        final StructureDecoder structure = decoder.beginStructure(descriptor);
        int i = 1;
        int n = 0;
        PostbackDto objectElement = null;
        AuthorDto objectElement2 = null;
        // The loop ends when decodeElementIndex returns -1.
        while (i != 0) {
            int n2;
            final int u = n2 = structure.decodeElementIndex(descriptor);
            Label_0132: {
                if (u != -1) {
                    if (u != 0) {
                        if (u != 1) {
                            // Any index other than 0 or 1 is reported to
                            // IntentLogger.unknownField, and deserialize returns null.
                            IntentLogger.unknownField(u);
                            return null;
                        }
                        objectElement = (PostbackDto)structure.decodeElement(descriptor, 1, PostbackDtoSerializer.INSTANCE, objectElement);
                        n2 = 2;
                    }
                    else {
                        objectElement2 = (AuthorDto)structure.decodeElement(descriptor, 0, AuthorDtoSerializer.INSTANCE, objectElement2);
                        n2 = 1;
                    }
                    break Label_0132;
                }
                i = 0;
                n2 = n;
            }
            // Author sets bit 1 and postback sets bit 2, so reading both gives 3 and reading only
            // the author gives 1. On the final -1, n2 equals n, so the OR changes nothing.
            n |= n2;
        }
        structure.endStructure(descriptor);
        return new SendPostbackRequestDto(n, objectElement2, objectElement);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return SendPostbackRequestSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder2 encoder2, final Object o) {
        final SendPostbackRequestDto sendPostbackRequestDto = (SendPostbackRequestDto)o;
        final ElementDescriptor descriptor = SendPostbackRequestSerializer.descriptor;
        final StructureEncoder structure = encoder2.beginStructure(descriptor);
        // The cast requires beginStructure to return a CompositeEncoderImpl.
        final CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl)structure;
        compositeEncoderImpl.encodeElement(descriptor, 0, AuthorDtoSerializer.INSTANCE, sendPostbackRequestDto.author);
        compositeEncoderImpl.encodeElement(descriptor, 1, PostbackDtoSerializer.INSTANCE, sendPostbackRequestDto.postback);
        structure.endStructure(descriptor);
    }

    @Override
    public final FieldSerializer[] typeParametersSerializers() {
        // There are no type parameters, so a shared empty serializer array is returned.
        return DiffCalculator.NO_SERIALIZERS;
    }
}
