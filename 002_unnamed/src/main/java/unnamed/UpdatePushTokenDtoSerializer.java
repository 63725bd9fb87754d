/*
 * Converts UpdatePushTokenDto to and from an object with two nullable string elements:
 * pushNotificationToken at index 0 and integrationId at index 1. INSTANCE and descriptor are built
 * once when the class loads. deserialize reads elements in whatever order the decoder reports them
 * and records which ones were seen in a bit mask. serialize always writes both elements in index
 * order.
 */
package unnamed;

public final class UpdatePushTokenDtoSerializer implements ObjectSerializer {

    public static final UpdatePushTokenDtoSerializer INSTANCE;
    private static final ElementDescriptor descriptor;

    static {
        UpdatePushTokenDtoSerializer updatePushTokenDtoSerializer = new UpdatePushTokenDtoSerializer();
        INSTANCE = updatePushTokenDtoSerializer;
        // The element names added here are the keys of the serialized form, and the order in which
        // they are added sets their indexes 0 and 1.
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("zendesk.conversationkit.android.internal.rest.model.UpdatePushTokenDto", updatePushTokenDtoSerializer, 2);
        serialDescriptorImpl.addElement("pushNotificationToken", false);
        serialDescriptorImpl.addElement("integrationId", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Providers stringSerializer = Providers.INSTANCE;
        // The order of the returned serializers matches the element indexes.
        return new KSerializer[]{FlowFactory.nullable(stringSerializer), FlowFactory.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int index;
        ElementDescriptor elementDescriptor = descriptor;
        CompositeDecoder composite = decoder.c(elementDescriptor);
        // Bit 0 is set when the token is read and bit 1 when integrationId is read. Input holding
        // only integrationId gives mask 2, which the DTO constructor receives.
        int mask = 0;
        boolean running = true;
        String token = null;
        String integrationId = null;
        while (running) {
            // u returns the next element index, and -1 ends the loop.
            index = composite.u(elementDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 goes to onUnknownIndex, and if that returns,
                        // deserialize returns null.
                        SerializerErrors.onUnknownIndex(index);
                        return null;
                    }
                    integrationId = (String) composite.l(elementDescriptor, 1, Providers.INSTANCE, integrationId);
                    mask |= 2;
                } else {
                    token = (String) composite.l(elementDescriptor, 0, Providers.INSTANCE, token);
                    mask |= 1;
                }
            } else {
                running = false;
            }
        }
        // Ends the composite opened by c, and only after every element has been read.
        composite.b(elementDescriptor);
        return new UpdatePushTokenDto(mask, token, integrationId);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UpdatePushTokenDto updatePushTokenDto = (UpdatePushTokenDto) obj;
        ElementDescriptor elementDescriptor = descriptor;
        CompositeEncoder composite = encoder.c(elementDescriptor);
        Providers stringSerializer = Providers.INSTANCE;
        // Both elements are written even when null, because their serializer is the same string
        // serializer that childSerializers declares nullable.
        composite.q(elementDescriptor, 0, stringSerializer, updatePushTokenDto.pushNotificationToken);
        composite.q(elementDescriptor, 1, stringSerializer, updatePushTokenDto.integrationId);
        composite.b(elementDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_SERIALIZERS;
    }
}
