/*
 * Serializer for an email form field made of six elements: a field type, then id, name, label,
 * placeholder and email strings. A static descriptor declares those elements in order, and
 * serialize and deserialize both address them by indexes 0 to 5 inside one structure that is begun
 * before and ended after the element calls. Deserializing reads elements in whatever order the
 * decoder yields them until it reports -1, records each seen index in a bit mask, and passes the
 * mask with the values to the EmailField constructor.
 */
package unnamed;

public final class EmailFieldSerializer implements ObjectSerializer {
    private static final ElementDescriptor descriptor;
    /**
     * Declared before the static block, so instance already exists when the descriptor is built
     * with it.
     */
    public static final EmailFieldSerializer instance = new EmailFieldSerializer();

    static {
        // 6 is the element count and must match the six addElement calls and the index range used
        // in both directions.
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("email", instance, 6);
        serialDescriptorImpl.addElement("fieldType", false);
        serialDescriptorImpl.addElement("id", false);
        serialDescriptorImpl.addElement("name", false);
        serialDescriptorImpl.addElement("label", false);
        serialDescriptorImpl.addElement("placeholder", false);
        serialDescriptorImpl.addElement("email", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor: EmailField's first child serializer for the field type,
        // then Providers.instance for each of the five strings.
        return new KSerializer[]{EmailField.childSerializers[0], Providers.instance, Providers.instance, Providers.instance, Providers.instance, Providers.instance};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return DiffCalculator.emptySerializers;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        EmailField self = (EmailField) obj;
        self.getClass();
        ElementDescriptor elementDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(elementDescriptor);
        SerializationStrategy fieldTypeSerializer = (SerializationStrategy) FormElementBase.serializers[0];
        FormElementType fieldType = self.fieldType;
        CompositeEncoderImpl outputImpl = (CompositeEncoderImpl) output;
        outputImpl.encodeSerializableElement(elementDescriptor, 0, fieldTypeSerializer, fieldType);
        outputImpl.encodeStringElement(elementDescriptor, 1, self.id);
        outputImpl.encodeStringElement(elementDescriptor, 2, self.name);
        outputImpl.encodeStringElement(elementDescriptor, 3, self.label);
        outputImpl.encodeStringElement(elementDescriptor, 4, self.placeholder);
        outputImpl.encodeStringElement(elementDescriptor, 5, self.email);
        output.endStructure(elementDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ElementDescriptor elementDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(elementDescriptor);
        KSerializer[] serializers = EmailField.childSerializers;
        boolean reading = true;
        // one bit per element that was read
        int mask = 0;
        FormElementType fieldType = null;
        String id = null;
        String name = null;
        String label = null;
        String placeholder = null;
        String email = null;
        while (reading) {
            // -1 ends the loop; any index outside 0 to 5 goes to Failures.throwUnknownIndex.
            int index = input.decodeElementIndex(elementDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // The current fieldType is passed as the previous value, which is null unless
                    // index 0 already arrived.
                    fieldType = (FormElementType) input.decodeSerializableElement(elementDescriptor, 0, (ObjectSerializer2) serializers[0], fieldType);
                    mask |= 1;
                    continue;
                case 1:
                    id = input.decodeStringElement(elementDescriptor, 1);
                    // For example, a payload carrying only id and email sets bits 2 and 32, giving
                    // mask 34; all six elements give 63.
                    mask |= 2;
                    continue;
                case 2:
                    name = input.decodeStringElement(elementDescriptor, 2);
                    mask |= 4;
                    continue;
                case 3:
                    label = input.decodeStringElement(elementDescriptor, 3);
                    mask |= 8;
                    continue;
                case 4:
                    placeholder = input.decodeStringElement(elementDescriptor, 4);
                    mask |= 16;
                    continue;
                case 5:
                    email = input.decodeStringElement(elementDescriptor, 5);
                    mask |= 32;
                    continue;
                default:
                    Failures.throwUnknownIndex(index);
                    return null;
            }
        }
        input.endStructure(elementDescriptor);
        // Elements that never arrived are passed as null alongside the mask.
        return new EmailField(mask, fieldType, id, name, label, placeholder, email);
    }
}
