/*
 * Converts a scheme holding two nullable colour entries, light and dark. A static descriptor
 * declares them as elements 0 and 1. serialize writes both in that order with the entry
 * serializer. deserialize reads elements in whatever order the decoder reports until it sees -1,
 * records which ones were seen in a bit mask, and passes that mask to the constructor.
 */
package unnamed;

public final class UserColorsSchemePersistenceSerializer implements Serializer {
    public static final UserColorsSchemePersistenceSerializer INSTANCE = new UserColorsSchemePersistenceSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_ARRAY;
    }

    static {
        // The element count of 2 and the order light then dark fix the indices 0 and 1 that
        // serialize and deserialize use.
        SerialDescriptorImpl serialDescriptor = new SerialDescriptorImpl("zendesk.android.internal.usercolors.UserColorsSchemePersistence", INSTANCE, 2);
        serialDescriptor.addElement("light", false);
        serialDescriptor.addElement("dark", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        UserColorsPersistenceSerializer serializer = UserColorsPersistenceSerializer.INSTANCE;
        return new KSerializer[]{FlowFactory.nullable(serializer), FlowFactory.nullable(serializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder c = decoder.beginStructure(serialDescriptor);
        int i = 0;
        // An element missing from the input stays null.
        UserColorsPersistence userColorsPersistence2 = null;
        UserColorsPersistence userColorsPersistence = null;
        int i2 = 1;

        // The loop ends when decodeElementIndex returns -1; any index other than -1, 0 or 1 is
        // rejected through throwUnknownIndex.
        while (i2 != 0) {
            int index = c.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                i2 = 0;
            }
            else if (index == 0) {
                userColorsPersistence2 = (UserColorsPersistence) c.decodeNullableSerializableElement(serialDescriptor, 0, UserColorsPersistenceSerializer.INSTANCE, userColorsPersistence2);
                // Bit 0 records light and bit 1 records dark, so reading both gives mask 3 and
                // reading only dark gives 2.
                i |= 1;
            }
            else if (index == 1) {
                userColorsPersistence = (UserColorsPersistence) c.decodeNullableSerializableElement(serialDescriptor, 1, UserColorsPersistenceSerializer.INSTANCE, userColorsPersistence);
                i |= 2;
            }
            else {
                IntentLogger.throwUnknownIndex(index);
                return null;
            }
        }
        c.endStructure(serialDescriptor);
        return new UserColorsSchemePersistence(i, userColorsPersistence2, userColorsPersistence);
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        UserColorsSchemePersistence value = (UserColorsSchemePersistence) obj;
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder c = encoder.beginStructure(serialDescriptor);
        UserColorsPersistenceSerializer serializer = UserColorsPersistenceSerializer.INSTANCE;
        // Both elements are always written in index order, including null values.
        c.encodeNullableSerializableElement(serialDescriptor, 0, serializer, value.light);
        c.encodeNullableSerializableElement(serialDescriptor, 1, serializer, value.dark);
        c.endStructure(serialDescriptor);
    }
}
