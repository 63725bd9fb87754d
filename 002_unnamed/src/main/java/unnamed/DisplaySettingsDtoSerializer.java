/*
 * Reads and writes a DisplaySettingsDto as a one-element structure whose only element is the
 * string imageAspectRatio. The static block builds the shared instance and descriptor; deserialize
 * reads element indices until the -1 end marker, recording in a mask whether the string arrived,
 * and serialize writes that one string.
 */
package unnamed;

// Serializer: generated serializer for DisplaySettingsDto that reads/writes the imageAspectRatio field
public final class DisplaySettingsDtoSerializer implements ObjectSerializer {
    public static final DisplaySettingsDtoSerializer instance;
    private static final ElementDescriptor descriptor;

    static {
        DisplaySettingsDtoSerializer displaySettingsDtoSerializer = new DisplaySettingsDtoSerializer();
        instance = displaySettingsDtoSerializer;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("zendesk.conversationkit.android.internal.rest.model.DisplaySettingsDto", displaySettingsDtoSerializer, 1);
        generatedDescriptor.addElement("imageAspectRatio", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        // Single entry, for element 0, imageAspectRatio.
        return new ValueSerializer[]{Providers.INSTANCE};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        ElementDescriptor elementDescriptor = descriptor;
        StructureDecoder composite = decoder.beginStructure(elementDescriptor);

        int mask = 0;
        int more = 1;
        // value stays null and mask 0 when the input has no imageAspectRatio; reading it sets mask
        // to 1.
        String value = null;

        while (more != 0) {
            int index = composite.decodeElementIndex(elementDescriptor);
            if (index == -1) {
                more = 0;
            } else if (index != 0) {
                // Any index other than -1 and 0 is reported and null is returned at once.
                IntentLogger.reportUnknownIndex(index);
                return null;
            } else {
                // A repeated element overwrites the earlier string; mask stays 1.
                value = composite.decodeStringElement(elementDescriptor, 0);
                mask = 1;
            }
        }

        composite.endStructure(elementDescriptor);
        return new DisplaySettingsDto(mask, value);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        DisplaySettingsDto dto = (DisplaySettingsDto) obj;
        // Throws NullPointerException on a null object before encoding starts.
        dto.getClass();
        ElementDescriptor elementDescriptor = descriptor;
        StructureEncoder composite = encoder.beginStructure(elementDescriptor);
        ((CompositeEncoderImpl) composite).encodeStringElement(elementDescriptor, 0, dto.imageAspectRatio);
        composite.endStructure(elementDescriptor);
    }

    @Override
    public final ValueSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_SERIALIZER_ARRAY;
    }
}
