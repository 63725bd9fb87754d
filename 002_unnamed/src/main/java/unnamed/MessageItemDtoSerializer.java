/*
 * Serializes and deserializes MessageItemDto through a seven-element descriptor indexed in this
 * order: title, description, actions, size, metadata, mediaUrl, mediaType. serialize writes every
 * element by index. deserialize accepts elements in any order the decoder reports them and records
 * each one in a bit mask. The descriptor index, the position in childSerializers and the mask bit
 * are matched only by position, so all three must stay aligned.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class MessageItemDtoSerializer implements ObjectSerializer {
    public static final MessageItemDtoSerializer INSTANCE;
    private static final ElementDescriptor descriptor;

    static {
        MessageItemDtoSerializer messageItemDtoSerializer = new MessageItemDtoSerializer();
        INSTANCE = messageItemDtoSerializer;
        // The count 7 must equal the number of addElement calls, and the order of those calls
        // fixes each element's index.
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("zendesk.conversationkit.android.internal.rest.model.MessageItemDto", messageItemDtoSerializer, 7);
        serialDescriptorImpl.addElement("title", false);
        serialDescriptorImpl.addElement("description", false);
        serialDescriptorImpl.addElement("actions", false);
        serialDescriptorImpl.addElement("size", false);
        serialDescriptorImpl.addElement("metadata", false);
        serialDescriptorImpl.addElement("mediaUrl", false);
        serialDescriptorImpl.addElement("mediaType", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // MessageItemDto has no type parameters, so the shared empty array is returned.
        return DiffCalculator.EMPTY_SERIALIZERS;
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder2, Object obj) {
        MessageItemDto messageItemDto = (MessageItemDto) obj;
        ElementDescriptor descriptor2 = MessageItemDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder2.beginStructure(descriptor2);
        // SERIALIZERS supplies the element serializers for the collection fields; only slots 2
        // (actions) and 4 (metadata) are read from it.
        KSerializer[] kSerializerArr = MessageItemDto.SERIALIZERS;
        String title = messageItemDto.title;
        CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl) compositeEncoder;
        // Title is written as a non-null string. Description, size, mediaUrl and mediaType go
        // through the nullable call so that null values can be written.
        compositeEncoderImpl.encodeStringElement(descriptor2, 0, title);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        compositeEncoderImpl.encodeNullableSerializableElement(descriptor2, 1, stringSerializer, messageItemDto.description);
        compositeEncoderImpl.encodeSerializableElement(descriptor2, 2, (SerializationStrategy) kSerializerArr[2], messageItemDto.actions);
        compositeEncoderImpl.encodeNullableSerializableElement(descriptor2, 3, stringSerializer, messageItemDto.size);
        compositeEncoderImpl.encodeNullableSerializableElement(descriptor2, 4, (SerializationStrategy) kSerializerArr[4], messageItemDto.metadata);
        compositeEncoderImpl.encodeNullableSerializableElement(descriptor2, 5, stringSerializer, messageItemDto.mediaUrl);
        compositeEncoderImpl.encodeNullableSerializableElement(descriptor2, 6, stringSerializer, messageItemDto.mediaType);
        compositeEncoder.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = MessageItemDto.SERIALIZERS;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slot order follows the descriptor. Title and actions are the only elements left
        // non-nullable; every other slot is wrapped by AccountBase.nullable.
        return new KSerializer[]{stringSerializer, AccountBase.nullable(stringSerializer), kSerializerArr[2], AccountBase.nullable(stringSerializer), AccountBase.nullable(kSerializerArr[4]), AccountBase.nullable(stringSerializer), AccountBase.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ElementDescriptor descriptor2 = MessageItemDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        KSerializer[] kSerializerArr = MessageItemDto.SERIALIZERS;
        boolean reading = true;
        // Bit n is set when element n is decoded; a payload carrying only title and actions gives
        // 1 | 4 = 5. The mask goes to the MessageItemDto constructor together with the values.
        int seenMask = 0;
        String title = null;
        String description = null;
        List actions = null;
        String size = null;
        Map metadata = null;
        String mediaUrl = null;
        String mediaType = null;
        while (reading) {
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor2);
            switch (elementIndex) {
                // The decoder reports -1 once no elements remain; it is the only way the loop ends
                // normally.
                case -1:
                    reading = false;
                    break;
                case 0:
                    title = compositeDecoder.decodeStringElement(descriptor2, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    // The current local is passed as the previous value. A repeated key overwrites
                    // it and sets the same bit again, so duplicates do not change the mask.
                    description = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, description);
                    seenMask |= 2;
                    break;
                case 2:
                    actions = (List) compositeDecoder.decodeSerializableElement(descriptor2, 2, (DeserializationStrategy) kSerializerArr[2], actions);
                    seenMask |= 4;
                    break;
                case 3:
                    size = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, size);
                    seenMask |= 8;
                    break;
                case 4:
                    metadata = (Map) compositeDecoder.decodeNullableSerializableElement(descriptor2, 4, (DeserializationStrategy) kSerializerArr[4], metadata);
                    seenMask |= 16;
                    break;
                case 5:
                    mediaUrl = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, mediaUrl);
                    seenMask |= 32;
                    break;
                case 6:
                    mediaType = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, mediaType);
                    seenMask |= 64;
                    break;
                default:
                    // Any index outside 0..6 is passed to IntentLogger.logUnknown, and deserialize
                    // returns null instead of a DTO.
                    IntentLogger.logUnknown(elementIndex);
                    return null;
            }
        }
        // Closes the structure opened by beginStructure; it is reached only after the -1 signal.
        compositeDecoder.endStructure(descriptor2);
        return new MessageItemDto(seenMask, title, description, actions, size, metadata, mediaUrl, mediaType);
    }
}
