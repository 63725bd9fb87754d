/*
 * Converts Message2 objects to and from a structured form of 27 named elements through the encoder
 * and decoder interfaces. A static descriptor fixes the element names and their indices 0 to 26,
 * and childSerializers, deserialize and serialize all rely on that order. Adding, removing or
 * reordering an element therefore means changing all four places together. Deserialization accepts
 * elements in whatever order the decoder reports them and records which ones arrived in a bitmask,
 * while serialization writes every element in index order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class MessageDtoSerializer implements ObjectSerializer {
    /**
     * Shared instance created once in the static initializer; the class keeps only static state,
     * so one instance serves every call.
     */
    public static final MessageDtoSerializer INSTANCE;
    /**
     * Describes the 27 elements. The order of the addElement calls below gives each name its
     * index, which is the case label in deserialize and the index argument in serialize.
     */
    private static final ElementDescriptor descriptor;

    static {
        // The instance has to exist before the descriptor, because the SerialDescriptorImpl
        // constructor takes it.
        MessageDtoSerializer messageDtoSerializer = new MessageDtoSerializer();
        INSTANCE = messageDtoSerializer;
        // The 27 passed here equals the number of addElement calls that follow.
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("zendesk.conversationkit.android.internal.rest.model.MessageDto", messageDtoSerializer, 27);
        // Index 0 is named _id, while serialize reads the Message2 field id for it; this is the
        // only element whose name differs from its field.
        serialDescriptorImpl.addElement("_id", false);
        serialDescriptorImpl.addElement("authorId", false);
        serialDescriptorImpl.addElement("role", false);
        serialDescriptorImpl.addElement("subroles", false);
        serialDescriptorImpl.addElement("name", false);
        serialDescriptorImpl.addElement("avatarUrl", false);
        serialDescriptorImpl.addElement("received", false);
        serialDescriptorImpl.addElement("type", false);
        serialDescriptorImpl.addElement("text", false);
        serialDescriptorImpl.addElement("textFallback", false);
        serialDescriptorImpl.addElement("altText", false);
        serialDescriptorImpl.addElement("payload", false);
        serialDescriptorImpl.addElement("metadata", false);
        serialDescriptorImpl.addElement("mediaUrl", false);
        serialDescriptorImpl.addElement("mediaType", false);
        serialDescriptorImpl.addElement("mediaSize", false);
        serialDescriptorImpl.addElement("coordinates", false);
        serialDescriptorImpl.addElement("location", false);
        serialDescriptorImpl.addElement("actions", false);
        serialDescriptorImpl.addElement("items", false);
        serialDescriptorImpl.addElement("displaySettings", false);
        serialDescriptorImpl.addElement("blockChatInput", false);
        serialDescriptorImpl.addElement("fields", false);
        serialDescriptorImpl.addElement("quotedMessageId", false);
        serialDescriptorImpl.addElement("source", false);
        serialDescriptorImpl.addElement("attachmentId", false);
        serialDescriptorImpl.addElement("htmlText", false);
        descriptor = serialDescriptorImpl;
    }

    /**
     * Returns one serializer per element, in index order: plain string serializers at 0, 1, 2 and
     * 7, a double serializer at 6, and FlowFactory.nullable wrappers everywhere else. Indices 3,
     * 12, 18, 19 and 22 take their serializer from Message2.CHILD_SERIALIZERS at the same index,
     * matching what deserialize and serialize use. A new array is built on each call.
     */
    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = Message2.CHILD_SERIALIZERS;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, FlowFactory.nullable(kSerializerArr[3]), FlowFactory.nullable(stringSerializer), FlowFactory.nullable(stringSerializer), DoubleSerializer.INSTANCE, stringSerializer, FlowFactory.nullable(stringSerializer), FlowFactory.nullable(stringSerializer), FlowFactory.nullable(stringSerializer), FlowFactory.nullable(stringSerializer), FlowFactory.nullable(kSerializerArr[12]), FlowFactory.nullable(stringSerializer), FlowFactory.nullable(stringSerializer), FlowFactory.nullable(LongSerializer.INSTANCE), FlowFactory.nullable(CoordinatesDtoSerializer.INSTANCE), FlowFactory.nullable(SerializerHolder2.INSTANCE), FlowFactory.nullable(kSerializerArr[18]), FlowFactory.nullable(kSerializerArr[19]), FlowFactory.nullable(DisplaySettingsDtoSerializer.INSTANCE), FlowFactory.nullable(BooleanSerializer.INSTANCE), FlowFactory.nullable(kSerializerArr[22]), FlowFactory.nullable(stringSerializer), FlowFactory.nullable(SourceSerializer.INSTANCE), FlowFactory.nullable(stringSerializer), FlowFactory.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The same static descriptor opens the structure and accompanies every element read, so
        // each index is interpreted against one fixed layout.
        ElementDescriptor descriptor = MessageDtoSerializer.descriptor;
        Enum2 beginStructure = decoder.beginStructure(descriptor);
        KSerializer[] kSerializerArr = Message2.CHILD_SERIALIZERS;
        // Each element starts as null, or 0.0 for received, so any element missing from the input
        // reaches Message2 with that default.
        String id = null;
        String authorId = null;
        String role = null;
        List subroles = null;
        String name = null;
        String avatarUrl = null;
        String type = null;
        String text = null;
        String textFallback = null;
        String altText = null;
        String payload = null;
        Map metadata = null;
        String mediaUrl = null;
        String mediaType = null;
        Long mediaSize = null;
        Coordinates coordinates = null;
        LocationDto2 location = null;
        List actions = null;
        List items = null;
        DisplaySettings displaySettings = null;
        Boolean blockChatInput = null;
        List fields = null;
        String quotedMessageId = null;
        MessageSource source = null;
        String attachmentId = null;
        String htmlText = null;
        double received = 0.0d;
        // Bit n is set once element n has been read.
        int mask = 0;
        boolean decoding = true;
        // The loop ends when decodeElementIndex returns -1, or when an unknown index leaves the
        // method early.
        while (decoding) {
            int index = beginStructure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // Elements 0, 1, 2 and 7 use decodeStringElement and element 6 uses
                    // decodeDoubleElement; every other element goes through
                    // decodeNullableSerializableElement.
                    id = beginStructure.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    authorId = beginStructure.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    role = beginStructure.decodeStringElement(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    // The current local is passed along as the previous value. The shared
                    // CHILD_SERIALIZERS entry is cast to ObjectSerializer2, so that entry must
                    // implement it; the same holds at indices 12, 18, 19 and 22.
                    subroles = (List) beginStructure.decodeNullableSerializableElement(descriptor, 3, (ObjectSerializer2) kSerializerArr[3], subroles);
                    mask |= 8;
                    break;
                case 4:
                    name = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, name);
                    mask |= 16;
                    break;
                case 5:
                    avatarUrl = (String) beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, avatarUrl);
                    mask |= 32;
                    break;
                case 6:
                    // received is a primitive, so an absent value and an explicit 0.0 look the
                    // same here; only bit 64 of the mask tells them apart.
                    received = beginStructure.decodeDoubleElement(descriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    type = beginStructure.decodeStringElement(descriptor, 7);
                    mask |= 128;
                    break;
                case 8:
                    text = (String) beginStructure.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, text);
                    mask |= 256;
                    break;
                case 9:
                    textFallback = (String) beginStructure.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, textFallback);
                    mask |= 512;
                    break;
                case 10:
                    altText = (String) beginStructure.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, altText);
                    mask |= 1024;
                    break;
                case 11:
                    payload = (String) beginStructure.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, payload);
                    mask |= 2048;
                    break;
                case 12:
                    metadata = (Map) beginStructure.decodeNullableSerializableElement(descriptor, 12, (ObjectSerializer2) kSerializerArr[12], metadata);
                    mask |= 4096;
                    break;
                case 13:
                    mediaUrl = (String) beginStructure.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, mediaUrl);
                    mask |= 8192;
                    break;
                case 14:
                    mediaType = (String) beginStructure.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, mediaType);
                    mask |= 16384;
                    break;
                case 15:
                    mediaSize = (Long) beginStructure.decodeNullableSerializableElement(descriptor, 15, LongSerializer.INSTANCE, mediaSize);
                    mask |= 32768;
                    break;
                case 16:
                    coordinates = (Coordinates) beginStructure.decodeNullableSerializableElement(descriptor, 16, CoordinatesDtoSerializer.INSTANCE, coordinates);
                    mask |= 65536;
                    break;
                case 17:
                    location = (LocationDto2) beginStructure.decodeNullableSerializableElement(descriptor, 17, SerializerHolder2.INSTANCE, location);
                    mask |= 131072;
                    break;
                case 18:
                    actions = (List) beginStructure.decodeNullableSerializableElement(descriptor, 18, (ObjectSerializer2) kSerializerArr[18], actions);
                    mask |= 262144;
                    break;
                case 19:
                    items = (List) beginStructure.decodeNullableSerializableElement(descriptor, 19, (ObjectSerializer2) kSerializerArr[19], items);
                    mask |= 524288;
                    break;
                case 20:
                    displaySettings = (DisplaySettings) beginStructure.decodeNullableSerializableElement(descriptor, 20, DisplaySettingsDtoSerializer.INSTANCE, displaySettings);
                    mask |= 1048576;
                    break;
                case 21:
                    blockChatInput = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor, 21, BooleanSerializer.INSTANCE, blockChatInput);
                    mask |= 2097152;
                    break;
                case 22:
                    fields = (List) beginStructure.decodeNullableSerializableElement(descriptor, 22, (ObjectSerializer2) kSerializerArr[22], fields);
                    mask |= 4194304;
                    break;
                case 23:
                    quotedMessageId = (String) beginStructure.decodeNullableSerializableElement(descriptor, 23, StringSerializer.INSTANCE, quotedMessageId);
                    mask |= 8388608;
                    break;
                case 24:
                    source = (MessageSource) beginStructure.decodeNullableSerializableElement(descriptor, 24, SourceSerializer.INSTANCE, source);
                    mask |= 16777216;
                    break;
                case 25:
                    attachmentId = (String) beginStructure.decodeNullableSerializableElement(descriptor, 25, StringSerializer.INSTANCE, attachmentId);
                    mask |= 33554432;
                    break;
                case 26:
                    htmlText = (String) beginStructure.decodeNullableSerializableElement(descriptor, 26, StringSerializer.INSTANCE, htmlText);
                    // Each case sets 1 shifted left by its own index, and bit 26 (67108864) is the
                    // highest bit used.
                    mask |= 67108864;
                    break;
                // An index outside 0 to 26 is passed to SerializerErrors.unknownField, and the
                // method returns null without calling endStructure.
                default:
                    SerializerErrors.unknownField(index);
                    return null;
            }
        }
        // endStructure is reached only after the decoder reports the end with -1.
        beginStructure.endStructure(descriptor);
        // Message2 receives the presence mask first and then the values in element order. For
        // input holding only _id and received, the mask is 1 | 64 = 65; with all 27 elements
        // present it is 134217727.
        return new Message2(mask, id, authorId, role, subroles, name, avatarUrl, received, type, text, textFallback, altText, payload, metadata, mediaUrl, mediaType, mediaSize, coordinates, location, actions, items, displaySettings, blockChatInput, fields, quotedMessageId, source, attachmentId, htmlText);
    }

    /**
     * Returns the same static descriptor that deserialize and serialize use.
     */
    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        // obj must be a Message2; any other type fails this cast before anything is written.
        Message2 message = (Message2) obj;
        ElementDescriptor descriptor = MessageDtoSerializer.descriptor;
        CompositeDecoder3 beginStructure = encoder.beginStructure(descriptor);
        KSerializer[] kSerializerArr = Message2.CHILD_SERIALIZERS;
        String id = message.id;
        // The structure encoder is cast to CompositeEncoderImpl, so encoder.beginStructure must
        // return that implementation for the element writes below.
        CompositeEncoderImpl output = (CompositeEncoderImpl) beginStructure;
        // Every element is written in index order on each call, with no check of which fields are
        // set. Nullable fields, null or not, go through encodeNullableSerializableElement with the
        // serializer listed at the same index in childSerializers.
        output.encodeStringElement(descriptor, 0, id);
        output.encodeStringElement(descriptor, 1, message.authorId);
        output.encodeStringElement(descriptor, 2, message.role);
        // The shared CHILD_SERIALIZERS entries are cast to ValueWriter here, while deserialize
        // casts the same entries to ObjectSerializer2, so each entry must implement both.
        output.encodeNullableSerializableElement(descriptor, 3, (ValueWriter) kSerializerArr[3], message.subroles);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(descriptor, 4, stringSerializer, message.name);
        output.encodeNullableSerializableElement(descriptor, 5, stringSerializer, message.avatarUrl);
        output.encodeDoubleElement(descriptor, 6, message.received);
        output.encodeStringElement(descriptor, 7, message.type);
        output.encodeNullableSerializableElement(descriptor, 8, stringSerializer, message.text);
        output.encodeNullableSerializableElement(descriptor, 9, stringSerializer, message.textFallback);
        output.encodeNullableSerializableElement(descriptor, 10, stringSerializer, message.altText);
        output.encodeNullableSerializableElement(descriptor, 11, stringSerializer, message.payload);
        output.encodeNullableSerializableElement(descriptor, 12, (ValueWriter) kSerializerArr[12], message.metadata);
        output.encodeNullableSerializableElement(descriptor, 13, stringSerializer, message.mediaUrl);
        output.encodeNullableSerializableElement(descriptor, 14, stringSerializer, message.mediaType);
        output.encodeNullableSerializableElement(descriptor, 15, LongSerializer.INSTANCE, message.mediaSize);
        output.encodeNullableSerializableElement(descriptor, 16, CoordinatesDtoSerializer.INSTANCE, message.coordinates);
        output.encodeNullableSerializableElement(descriptor, 17, SerializerHolder2.INSTANCE, message.location);
        output.encodeNullableSerializableElement(descriptor, 18, (ValueWriter) kSerializerArr[18], message.actions);
        output.encodeNullableSerializableElement(descriptor, 19, (ValueWriter) kSerializerArr[19], message.items);
        output.encodeNullableSerializableElement(descriptor, 20, DisplaySettingsDtoSerializer.INSTANCE, message.displaySettings);
        output.encodeNullableSerializableElement(descriptor, 21, BooleanSerializer.INSTANCE, message.blockChatInput);
        output.encodeNullableSerializableElement(descriptor, 22, (ValueWriter) kSerializerArr[22], message.fields);
        output.encodeNullableSerializableElement(descriptor, 23, stringSerializer, message.quotedMessageId);
        output.encodeNullableSerializableElement(descriptor, 24, SourceSerializer.INSTANCE, message.source);
        output.encodeNullableSerializableElement(descriptor, 25, stringSerializer, message.attachmentId);
        output.encodeNullableSerializableElement(descriptor, 26, stringSerializer, message.htmlText);
        // Closes the structure that was opened with the same descriptor, calling endStructure on
        // the object used for the writes.
        beginStructure.endStructure(descriptor);
    }

    /**
     * Returns the shared DiffCalculator.EMPTY_SERIALIZERS array instead of building a new one.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_SERIALIZERS;
    }
}
