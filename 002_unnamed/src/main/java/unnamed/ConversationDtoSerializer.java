/*
 * Converts ConversationDto objects to and from a structured encoder or decoder using fifteen
 * fields in a fixed index order. deserialize reads fields in whatever order the decoder reports
 * their indices, records which ones were seen in a bit mask, and passes the mask together with the
 * values to the ConversationDto constructor. serialize writes the fields in index order. The
 * descriptor from the static block names the fields and flags the one optional element, and
 * childSerializers lists the per-field serializers in the same order, so these three must stay
 * aligned.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ConversationDtoSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, created in the static block together with the descriptor that points
     * back to it.
     */
    public static final ConversationDtoSerializer INSTANCE;
    /**
     * Describes the fifteen elements; the index of each element here must match the case numbers
     * in deserialize and the write order in serialize.
     */
    private static final ElementDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return DiffCalculator.EMPTY_SERIALIZERS;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ElementDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Serializers for the list and map fields are taken from ConversationDto by index: 6, 9,
        // 10 and 12.
        KSerializer[] childSerializers = ConversationDto.serializers;
        String status = null;
        List messages = null;
        List participants = null;
        Double lastUpdatedAt = null;
        Map metadata = null;
        Double appMakerLastRead = null;
        // Bit i is set when element i was decoded. For example, a payload holding only _id, type
        // and isDefault gives 1 | 16 | 32 = 49, and that mask goes to the constructor together
        // with the values.
        int mask = 0;
        RoutingStatus routingStatus = null;
        String displayName = null;
        String description = null;
        String iconUrl = null;
        Double createdAt = null;
        boolean isDefault = false;
        List appMakers = null;
        boolean decoding = true;
        String id = null;
        String type = null;
        // The loop runs until decodeElementIndex returns -1, which ends the structure; indices may
        // arrive in any order.
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = beginStructure.decodeStringElement(descriptor2, 0);
                    mask |= 1;
                    break;
                case 1:
                    // Each nullable field passes its current value as the previous-value argument;
                    // if an index repeats, the later read replaces the variable.
                    displayName = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, Providers.INSTANCE, displayName);
                    mask |= 2;
                    break;
                case 2:
                    description = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, Providers.INSTANCE, description);
                    mask |= 4;
                    break;
                case 3:
                    iconUrl = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, Providers.INSTANCE, iconUrl);
                    mask |= 8;
                    break;
                case 4:
                    // _id and type are read as plain strings and isDefault as a boolean, not
                    // through the nullable path.
                    type = beginStructure.decodeStringElement(descriptor2, 4);
                    mask |= 16;
                    break;
                case 5:
                    isDefault = beginStructure.decodeBooleanElement(descriptor2, 5);
                    mask |= 32;
                    break;
                case 6:
                    appMakers = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 6, childSerializers[6], appMakers);
                    mask |= 64;
                    break;
                case 7:
                    appMakerLastRead = (Double) beginStructure.decodeNullableSerializableElement(descriptor2, 7, DoubleSerializer.INSTANCE, appMakerLastRead);
                    mask |= 128;
                    break;
                case 8:
                    lastUpdatedAt = (Double) beginStructure.decodeNullableSerializableElement(descriptor2, 8, DoubleSerializer.INSTANCE, lastUpdatedAt);
                    mask |= 256;
                    break;
                case 9:
                    participants = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 9, childSerializers[9], participants);
                    mask |= 512;
                    break;
                case 10:
                    messages = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 10, childSerializers[10], messages);
                    mask |= 1024;
                    break;
                case 11:
                    status = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 11, Providers.INSTANCE, status);
                    mask |= 2048;
                    break;
                case 12:
                    metadata = (Map) beginStructure.decodeNullableSerializableElement(descriptor2, 12, childSerializers[12], metadata);
                    mask |= 4096;
                    break;
                case 13:
                    // routingStatus uses the non-nullable path. If it never appears it stays null
                    // and bit 8192 stays clear.
                    routingStatus = (RoutingStatus) beginStructure.decodeSerializableElement(descriptor2, 13, RoutingStatusSerializer.INSTANCE, routingStatus);
                    mask |= 8192;
                    break;
                case 14:
                    createdAt = (Double) beginStructure.decodeNullableSerializableElement(descriptor2, 14, DoubleSerializer.INSTANCE, createdAt);
                    mask |= 16384;
                    break;
                default:
                    // Any index outside 0 to 14 goes to throwUnknownIndex; the null return is
                    // reached only if that call returns, and endStructure is then skipped.
                    SerializerErrors.throwUnknownIndex(decodeElementIndex);
                    return null;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new ConversationDto(mask, id, displayName, description, iconUrl, type, isDefault, appMakers, appMakerLastRead, lastUpdatedAt, participants, messages, status, metadata, routingStatus, createdAt);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConversationDto value = (ConversationDto) obj;
        ElementDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        KSerializer[] childSerializers = ConversationDto.serializers;
        // routingStatus is read up front because whether it gets written depends on its value
        // below.
        String id = value.id;
        RoutingStatus routingStatus = value.routingStatus;
        // All element writes below go through this StructureEncoder view of the composite encoder,
        // which also supplies shouldEncodeDefaults.
        StructureEncoder output = (StructureEncoder) beginStructure;
        // Fields are written in index order 0 to 14. Nullable ones go through
        // encodeNullableSerializableElement, so null values are passed to the encoder and are not
        // left out.
        output.encodeStringElement(descriptor2, 0, id);
        Providers providers = Providers.INSTANCE;
        output.encodeNullableSerializableElement(descriptor2, 1, providers, value.displayName);
        output.encodeNullableSerializableElement(descriptor2, 2, providers, value.description);
        output.encodeNullableSerializableElement(descriptor2, 3, providers, value.iconUrl);
        output.encodeStringElement(descriptor2, 4, value.type);
        output.encodeBooleanElement(descriptor2, 5, value.isDefault);
        output.encodeNullableSerializableElement(descriptor2, 6, childSerializers[6], value.appMakers);
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        output.encodeNullableSerializableElement(descriptor2, 7, doubleSerializer, value.appMakerLastRead);
        output.encodeNullableSerializableElement(descriptor2, 8, doubleSerializer, value.lastUpdatedAt);
        output.encodeNullableSerializableElement(descriptor2, 9, childSerializers[9], value.participants);
        output.encodeNullableSerializableElement(descriptor2, 10, childSerializers[10], value.messages);
        output.encodeNullableSerializableElement(descriptor2, 11, providers, value.status);
        output.encodeNullableSerializableElement(descriptor2, 12, childSerializers[12], value.metadata);
        // routingStatus is optional and only written when defaults are encoded or it differs from UNKNOWN
        if (output.shouldEncodeDefaults(descriptor2) || routingStatus != RoutingStatus.UNKNOWN) {
            output.encodeSerializableElement(descriptor2, 13, RoutingStatusSerializer.INSTANCE, routingStatus);
        }
        // createdAt keeps index 14 and is written last even when index 13 is skipped.
        output.encodeNullableSerializableElement(descriptor2, 14, doubleSerializer, value.createdAt);
        beginStructure.endStructure(descriptor2);
    }

    static {
        ConversationDtoSerializer conversationDtoSerializer = new ConversationDtoSerializer();
        INSTANCE = conversationDtoSerializer;
        // The descriptor gets the serial name, this serializer and an element count of 15, and the
        // addElement calls below must follow the index order.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("zendesk.conversationkit.android.internal.rest.model.ConversationDto", conversationDtoSerializer, 15);
        // Element 0 is named _id in encoded data while the DTO field is id.
        generatedDescriptor.addElement("_id", false);
        generatedDescriptor.addElement("displayName", false);
        generatedDescriptor.addElement("description", false);
        generatedDescriptor.addElement("iconUrl", false);
        generatedDescriptor.addElement("type", false);
        generatedDescriptor.addElement("isDefault", false);
        generatedDescriptor.addElement("appMakers", false);
        generatedDescriptor.addElement("appMakerLastRead", false);
        generatedDescriptor.addElement("lastUpdatedAt", false);
        generatedDescriptor.addElement("participants", false);
        generatedDescriptor.addElement("messages", false);
        generatedDescriptor.addElement("status", false);
        generatedDescriptor.addElement("metadata", false);
        // Only routingStatus is flagged true as optional, which matches serialize leaving it out
        // when it equals UNKNOWN and defaults are not encoded.
        generatedDescriptor.addElement("routingStatus", true);
        generatedDescriptor.addElement("createdAt", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = ConversationDto.serializers;
        Providers providers = Providers.INSTANCE;
        KSerializer nullable = FlowFactory.nullable(providers);
        KSerializer nullable2 = FlowFactory.nullable(providers);
        KSerializer nullable3 = FlowFactory.nullable(providers);
        KSerializer nullable4 = FlowFactory.nullable(kSerializerArr[6]);
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{providers, nullable, nullable2, nullable3, providers, BooleanSerializer.INSTANCE, nullable4, FlowFactory.nullable(doubleSerializer), FlowFactory.nullable(doubleSerializer), FlowFactory.nullable(kSerializerArr[9]), FlowFactory.nullable(kSerializerArr[10]), FlowFactory.nullable(providers), FlowFactory.nullable(kSerializerArr[12]), RoutingStatusSerializer.INSTANCE, FlowFactory.nullable(doubleSerializer)};
    }
}
