/*
 * Serializes a text-field record made of five string elements, sendFieldResponseType, _id, name,
 * label and text, at indexes 0 to 4. serialize always writes them in index order. deserialize
 * reads elements in whatever order the decoder yields them and records each index it sees as a bit
 * in a mask, which it passes to TextFieldData.
 */
package unnamed;

public final class TextFieldSerializer implements StructSerializer {

    public static final TextFieldSerializer INSTANCE = new TextFieldSerializer();
    private static final ElementDescriptor descriptor;

    static {
        // INSTANCE is created before this block runs, so the descriptor can refer to it; 5 matches
        // the five elements added below.
        GeneratedDescriptor element = new GeneratedDescriptor("text", INSTANCE, 5);
        element.addElement("sendFieldResponseType", false);
        element.addElement("_id", false);
        element.addElement("name", false);
        element.addElement("label", false);
        element.addElement("text", false);
        descriptor = element;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        Providers providers = Providers.INSTANCE;
        // The same provider serializer is used for all five elements, in descriptor order.
        return new ValueSerializer[]{providers, providers, providers, providers, providers};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        ElementDescriptor serialDesc = descriptor;
        StructureDecoder beginStructure = decoder.beginStructure(serialDesc);
        boolean running = true;
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        while (running) {
            int index = beginStructure.decodeElementIndex(serialDesc);
            // An index of -1 means the decoder has no more elements, so the loop ends and the
            // structure is closed.
            if (index == -1) {
                running = false;
            } else if (index != 0) {
                if (index == 1) {
                    str2 = beginStructure.decodeStringElement(serialDesc, 1);
                    // Bit n of the mask marks element n as present. For example, reading only _id
                    // and text gives 2 | 16 = 18, and unread elements stay null.
                    i |= 2;
                } else if (index == 2) {
                    str3 = beginStructure.decodeStringElement(serialDesc, 2);
                    i |= 4;
                } else if (index == 3) {
                    str4 = beginStructure.decodeStringElement(serialDesc, 3);
                    i |= 8;
                } else if (index != 4) {
                    // An index outside 0 to 4 is reported and null is returned, without
                    // endStructure being called.
                    IntentLogger.reportUnknownIndex(index);
                    return null;
                } else {
                    str5 = beginStructure.decodeStringElement(serialDesc, 4);
                    i |= 16;
                }
            } else {
                str = beginStructure.decodeStringElement(serialDesc, 0);
                i |= 1;
            }
        }
        beginStructure.endStructure(serialDesc);
        return new TextFieldData(str, str2, i, str3, str4, str5);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object value) {
        TextFieldData data = (TextFieldData) value;
        ElementDescriptor serialDesc = descriptor;
        StructureEncoder beginStructure = encoder.beginStructure(serialDesc);
        String str = data.sendFieldResponseType;
        // The cast assumes the structure encoder is a CompositeEncoderImpl; any other
        // implementation throws ClassCastException.
        CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl) beginStructure;
        compositeEncoderImpl.encodeStringElement(serialDesc, 0, str);
        compositeEncoderImpl.encodeStringElement(serialDesc, 1, data.id);
        compositeEncoderImpl.encodeStringElement(serialDesc, 2, data.name);
        compositeEncoderImpl.encodeStringElement(serialDesc, 3, data.label);
        compositeEncoderImpl.encodeStringElement(serialDesc, 4, data.text);
        beginStructure.endStructure(serialDesc);
    }

    @Override
    public final ValueSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so this returns the shared empty serializer array.
        return DiffCalculator.EMPTY_SERIALIZERS;
    }
}
