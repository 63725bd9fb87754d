/*
 * Serializer for a one-field structure holding a string actionId. The static descriptor lists that
 * single element. serialize writes it as element 0, and deserialize reads elements until the
 * decoder signals the end.
 */
package unnamed;

public final class PostbackDtoSerializer implements StructSerializer {
    public static final PostbackDtoSerializer INSTANCE = new PostbackDtoSerializer();
    private static final ElementDescriptor descriptor;

    static {
        // Declares the single element actionId as not optional; the descriptor is built once at
        // class load and is shared by both directions.
        GeneratedDescriptor serialDescriptorImpl = new GeneratedDescriptor("zendesk.conversationkit.android.internal.rest.model.PostbackDto", INSTANCE, 1);
        serialDescriptorImpl.addElement("actionId", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final TypeSerializer[] childSerializers() {
        return new TypeSerializer[]{Providers.STRING};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        ElementDescriptor desc = descriptor;
        StructureDecoder functionMessenger = decoder.beginStructure(desc);
        // i stays 1 while reading, and i2 becomes a presence mask with bit 0 set once actionId has
        // been read.
        int i = 1;
        int i2 = 0;
        String str = null;
        while (true) {
            int u = functionMessenger.decodeElementIndex(desc);
            // Index -1 ends the loop and index 0 reads the string; any other index goes to the
            // unknown-index helper before null is returned.
            if (u != -1) {
                if (u == 0) {
                    str = functionMessenger.decodeStringElement(desc, 0);
                    i2 = 1;
                } else {
                    IntentLogger.throwUnknownIndex(u);
                    return null;
                }
            } else {
                i = 0;
            }
            if (i == 0) {
                functionMessenger.endStructure(desc);
                // The mask and the possibly null string go to the constructor together, e.g. a
                // structure with no elements gives mask 0 and null.
                return new PostbackDto(i2, str);
            }
        }
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final TypeSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_SERIALIZERS;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        PostbackDto postbackDto = (PostbackDto) obj;
        ElementDescriptor desc = descriptor;
        StructureEncoder rpcSdkImpl = encoder.beginStructure(desc);
        String actionId = postbackDto.actionId;
        ((StreamingEncoder) rpcSdkImpl).writeStringElement(desc, 0, actionId);
        rpcSdkImpl.endStructure(desc);
    }
}
