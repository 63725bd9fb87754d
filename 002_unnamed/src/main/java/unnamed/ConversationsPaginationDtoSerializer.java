/*
 * A serializer for ConversationsPaginationDto, whose only element is the boolean hasMore. The
 * static block creates the shared INSTANCE and a descriptor that lists this one element.
 * deserialize reads elements by index until the decoder signals the end. serialize writes hasMore
 * back, but leaves it out when it is false unless the encoder asks for defaults.
 */
package unnamed;

public final class ConversationsPaginationDtoSerializer implements ObjectSerializer {
   public static final ConversationsPaginationDtoSerializer INSTANCE;
   private static final ElementDescriptor descriptor;

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return (KSerializer[])DiffCalculator.EMPTY_SERIALIZERS;
   }

   @Override
   public final ElementDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{(KSerializer)BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      ElementDescriptor desc = getDescriptor();
      // seen is a bit mask of the elements read, where bit 0 means hasMore was present; it goes to
      // the DTO constructor together with the value.
      int seen = 0;
      boolean reading = true;
      boolean hasMore = false;
      CompositeDecoder composite = decoder.beginStructure(desc);

      while(reading) {
         int index = composite.decodeElementIndex(desc);
         // A return of -1 from decodeElementIndex ends the loop. Index 0 is hasMore; any other
         // index is passed to unknownField and no DTO is returned.
         if (index != -1) {
            if (index != 0) {
               SerializationErrors.unknownField(index);
               return null;
            }

            hasMore = composite.decodeBooleanElement(desc, 0);
            seen = 1;
         } else {
            reading = false;
         }
      }

      composite.endStructure(desc);
      // Example: {"hasMore":true} yields index 0 and then -1, which gives DTO(1, true); an empty
      // object gives DTO(0, false).
      return new ConversationsPaginationDto(seen, hasMore);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ConversationsPaginationDto dto = (ConversationsPaginationDto) value;
      boolean hasMore = dto.hasMore;
      ElementDescriptor desc = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(desc);
      // false is the value decoding falls back to, so it is written only when defaults must be
      // encoded; true is always written.
      if (composite.shouldEncodeElementDefault(desc) || hasMore) {
         ((CompositeEncoderImpl)composite).encodeBooleanElement(desc, 0, hasMore);
      }

      composite.endStructure(desc);
   }

   static {
      ConversationsPaginationDtoSerializer serializer = new ConversationsPaginationDtoSerializer();
      INSTANCE = serializer;
      SerialDescriptorImpl serialDescriptor = new SerialDescriptorImpl("zendesk.conversationkit.android.internal.rest.model.ConversationsPaginationDto", (ObjectSerializer)serializer, 1);
      serialDescriptor.addElement("hasMore", true);
      descriptor = (ElementDescriptor)serialDescriptor;
   }
}
