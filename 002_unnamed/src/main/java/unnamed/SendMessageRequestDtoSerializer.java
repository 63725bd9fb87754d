/*
 * Serializer for SendMessageRequestDto with two elements: author at index 0 and message at index
 * 1. The static descriptor registers both names in that order. deserialize reads element indexes
 * from a composite decoder, stores each value, records which ones were seen in a bitmask, and
 * builds the DTO from the mask and the values. serialize writes both elements in the same index
 * order. The message serializer comes from the DTO's own child serializer array, while author uses
 * AuthorDtoSerializer directly.
 */
package unnamed;

public final class SendMessageRequestDtoSerializer implements ObjectSerializer {
   public static final SendMessageRequestDtoSerializer INSTANCE = new SendMessageRequestDtoSerializer();
   private static final ElementDescriptor descriptor;

   static {
      SerialDescriptorImpl descriptorImpl = new SerialDescriptorImpl("zendesk.conversationkit.android.internal.rest.model.SendMessageRequestDto", INSTANCE, 2);
      // Both elements are added with false, in the same order as the indexes 0 and 1 used by
      // deserialize and serialize.
      descriptorImpl.addElement("author", false);
      descriptorImpl.addElement("message", false);
      descriptor = descriptorImpl;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The message serializer is taken from slot 1 of the DTO's child serializer array, the same
      // slot that deserialize and serialize use.
      KSerializer messageSerializer = SendMessageRequestDto.$childSerializers[1];
      return new KSerializer[]{AuthorDtoSerializer.INSTANCE, messageSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      ElementDescriptor elementDescriptor = SendMessageRequestDtoSerializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(elementDescriptor);
      KSerializer[] serializers = SendMessageRequestDto.$childSerializers;
      AuthorDto author = null;
      MessageDto message = null;
      boolean reading = true;
      // Bit 1 records author and bit 2 records message; the DTO constructor receives this mask,
      // which is 3 when both were read and 2 when only message arrived.
      int mask = 0;

      while (reading) {
         int index = compositeDecoder.decodeElementIndex(elementDescriptor);
         // Index -1 ends the loop. Any index other than 0 or 1 goes to IntentLogger.unknownField,
         // and the method then returns null without calling endStructure.
         if (index == -1) {
            reading = false;
         } else if (index != 0) {
            if (index != 1) {
               IntentLogger.unknownField(index);
               return null;
            }

            message = (MessageDto)compositeDecoder.decodeSerializableElement(elementDescriptor, 1, (ObjectSerializer2)serializers[1], message);
            mask |= 2;
         } else {
            author = (AuthorDto)compositeDecoder.decodeSerializableElement(elementDescriptor, 0, AuthorDtoSerializer.INSTANCE, author);
            mask |= 1;
         }
      }

      compositeDecoder.endStructure(elementDescriptor);
      return new SendMessageRequestDto(mask, author, message);
   }

   @Override
   public final ElementDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder2 encoder, Object value) {
      SendMessageRequestDto request = (SendMessageRequestDto)value;
      ElementDescriptor elementDescriptor = SendMessageRequestDtoSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(elementDescriptor);
      KSerializer[] serializers = SendMessageRequestDto.$childSerializers;
      AuthorDtoSerializer authorSerializer = AuthorDtoSerializer.INSTANCE;
      AuthorDto author = request.author;
      CompositeEncoderImpl encoderImpl = (CompositeEncoderImpl)compositeEncoder;
      encoderImpl.encodeSerializableElement(elementDescriptor, 0, authorSerializer, author);
      // Both elements are written unconditionally, author first and then message, matching
      // descriptor indexes 0 and 1.
      encoderImpl.encodeSerializableElement(elementDescriptor, 1, (SerializationStrategy)serializers[1], request.message);
      compositeEncoder.endStructure(elementDescriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // The type has no type parameters, so the shared empty serializer array is returned.
      return DiffCalculator.EMPTY_SERIALIZERS;
   }
}
