/*
 * Serializes and deserializes MessageListResponseDto as a three-element structure: a message list
 * and two nullable booleans telling whether earlier and later pages exist. The descriptor, built
 * once in the static block, fixes the element names and indices 0 to 2. childSerializers,
 * deserialize and serialize all rely on those indices. deserialize accepts elements in whatever
 * order the decoder reports them and tracks which ones arrived in a bit mask.
 */
package unnamed;

import java.util.List;

public final class MessageListResponseSerializer implements ObjectSerializer {
   public static final MessageListResponseSerializer INSTANCE;
   private static final ElementDescriptor descriptor;

   static {
      INSTANCE = new MessageListResponseSerializer();
      // The count of 3 given here must match the three addElement calls that follow.
      SerialDescriptorImpl serialDescriptor = new SerialDescriptorImpl("zendesk.conversationkit.android.internal.rest.model.MessageListResponseDto", INSTANCE, 3);
      serialDescriptor.addElement("messages", false);
      serialDescriptor.addElement("hasPrevious", false);
      serialDescriptor.addElement("hasNext", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The order must follow the descriptor indices. The list serializer is taken from the DTO,
      // and the flag serializers wrap the boolean serializer as nullable.
      return new KSerializer[]{MessageListResponseDto.childSerializers[0], FlowFactory.nullable(BooleanSerializer.INSTANCE), FlowFactory.nullable(BooleanSerializer.INSTANCE)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      ElementDescriptor elementDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(elementDescriptor);
      KSerializer[] serializers = MessageListResponseDto.childSerializers;
      List messages = null;
      Boolean hasPrevious = null;
      Boolean hasNext = null;
      boolean reading = true;
      // Bit 1 marks messages, bit 2 hasPrevious and bit 4 hasNext. For example, input with only
      // messages and hasNext yields 5. The mask is handed to the DTO constructor together with the
      // values.
      int seenMask = 0;

      while (reading) {
         int index = composite.decodeElementIndex(elementDescriptor);
         // An index of -1 means no elements remain and ends the loop. Indices outside 0 to 2 throw
         // through IndexErrors.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     IndexErrors.throwUnknownField(index);
                     return null;
                  }

                  hasNext = (Boolean)composite.decodeNullableSerializableElement(elementDescriptor, 2, BooleanSerializer.INSTANCE, hasNext);
                  seenMask |= 4;
               } else {
                  hasPrevious = (Boolean)composite.decodeNullableSerializableElement(elementDescriptor, 1, BooleanSerializer.INSTANCE, hasPrevious);
                  seenMask |= 2;
               }
            } else {
               messages = (List)composite.decodeSerializableElement(elementDescriptor, 0, (ObjectSerializer2)serializers[0], messages);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      // Closes the structure only after every element has been read.
      composite.endStructure(elementDescriptor);
      return new MessageListResponseDto(seenMask, messages, hasPrevious, hasNext);
   }

   @Override
   public final ElementDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder2 encoder, Object value) {
      MessageListResponseDto dto = (MessageListResponseDto)value;
      ElementDescriptor elementDescriptor = descriptor;
      CompositeEncoder composite = encoder.beginStructure(elementDescriptor);
      SerializationStrategy messagesSerializer = (SerializationStrategy)MessageListResponseDto.childSerializers[0];
      List messages = dto.messages;
      // Writes the elements in index order 0, 1, 2. Both flags are always written, even when they
      // are null.
      CompositeEncoderImpl encoderImpl = (CompositeEncoderImpl)composite;
      encoderImpl.encodeSerializableElement(elementDescriptor, 0, messagesSerializer, messages);
      encoderImpl.encodeNullableSerializableElement(elementDescriptor, 1, (SerializationStrategy)BooleanSerializer.INSTANCE, (Object)dto.hasPrevious);
      encoderImpl.encodeNullableSerializableElement(elementDescriptor, 2, (SerializationStrategy)BooleanSerializer.INSTANCE, (Object)dto.hasNext);
      composite.endStructure(elementDescriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // The DTO has no type parameters, so an empty serializer array is returned.
      return DiffCalculator.EMPTY_SERIALIZERS;
   }
}
