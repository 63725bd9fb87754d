/*
 * Converts UpdateAppUserLocaleDto to and from a structure with a single string element, locale, at
 * index 0. The descriptor built at class load describes that element, and both directions open and
 * close a structure against it.
 */
package unnamed;

public final class UpdateAppUserLocaleDtoSerializer implements GeneratedSerializer {
    public static final UpdateAppUserLocaleDtoSerializer INSTANCE = new UpdateAppUserLocaleDtoSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // One entry per element in index order: the string serializer for locale.
        return new KSerializer[]{Providers.STRING_SERIALIZER};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor1 = UpdateAppUserLocaleDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor1);
        boolean decoding = true;
        // Bit mask of decoded elements; bit 0 set means locale was read, and the mask is passed to
        // the DTO with the value.
        int seenFields = 0;
        String locale = null;
        while (decoding) {
            int index = composite.decodeElementIndex(descriptor1);
            // -1 ends the loop. Index 0 reads locale, and any other index is reported through
            // IntentLogger.unknownIndex, after which null is returned without ending the
            // structure.
            if (index != -1) {
                if (index == 0) {
                    locale = composite.decodeStringElement(descriptor1, 0);
                    seenFields = 1;
                    continue;
                }

                IntentLogger.unknownIndex(index);
                return null;
            }

            decoding = false;
        }

        composite.endStructure(descriptor1);
        return new UpdateAppUserLocaleDto(seenFields, locale);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UpdateAppUserLocaleDto dto = (UpdateAppUserLocaleDto) value;
        SerialDescriptor descriptor1 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor1);
        String locale = dto.locale;
        ((Encoder2) composite).encodeStringElement(descriptor1, 0, locale);
        composite.endStructure(descriptor1);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_SERIALIZERS;
    }

static {
    // The element count of 1 matches the single addElement call that follows.
    SerialDescriptorImpl descriptorImpl = new SerialDescriptorImpl("zendesk.conversationkit.android.internal.rest.model.UpdateAppUserLocaleDto", INSTANCE, 1);
    descriptorImpl.addElement("locale", false);
    descriptor = descriptorImpl;
}
}
