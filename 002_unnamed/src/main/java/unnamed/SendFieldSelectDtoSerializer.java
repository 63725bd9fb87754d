/*
 * Serializer for SendFieldSelectDto, which has two string elements: name at index 0 and label at
 * index 1. The descriptor is built once in the static block and shared by both directions.
 * Decoding reads elements in whatever order the decoder reports them and records which ones
 * arrived in a bit mask, while encoding writes name and then label.
 */
package unnamed;

public final class SendFieldSelectDtoSerializer implements l35 {
   public static final SendFieldSelectDtoSerializer INSTANCE;
   private static final ElementDescriptor descriptor;

   static {
      SendFieldSelectDtoSerializer serializer = new SendFieldSelectDtoSerializer();
      INSTANCE = serializer;
      xa9 generated = new xa9("zendesk.conversationkit.android.internal.rest.model.SendFieldSelectDto", serializer, 2);
      generated.j("name", false);
      generated.j("label", false);
      descriptor = generated;
   }

   @Override
   public final jo6[] childSerializers() {
      jo6 stringSerializer = Providers.stringSerializer;
      return new jo6[]{stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(dw2 decoder) {
      ElementDescriptor descriptor = SendFieldSelectDtoSerializer.descriptor;
      s02 composite = decoder.c(descriptor);
      String name = null;
      String label = null;
      int reading = 1;
      // Bit 1 marks name and bit 2 marks label, so a complete input gives 3 and a label-only input
      // gives 2.
      int seenMask = 0;

      while(reading != 0) {
         int index = composite.u(descriptor);
         switch(index) {
         // An index of -1 ends the loop, and any field never seen stays null.
         case -1:
            reading = 0;
            break;
         case 0:
            name = composite.h(descriptor, 0);
            seenMask |= 1;
            break;
         case 1:
            label = composite.h(descriptor, 1);
            seenMask |= 2;
            break;
         default:
            // Any index other than -1, 0 or 1 is reported, and the method returns null.
            IntentLogger.reportUnknownIndex(index);
            return null;
         }
      }

      composite.b(descriptor);
      return new SendFieldSelectDto(seenMask, name, label);
   }

   @Override
   public final ElementDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder2 encoder, Object value) {
      SendFieldSelectDto dto = (SendFieldSelectDto)value;
      dto.getClass();
      ElementDescriptor descriptor = SendFieldSelectDtoSerializer.descriptor;
      u02 composite = encoder.begin(descriptor);
      CompositeEncoderImpl writer = (CompositeEncoderImpl)composite;
      writer.writeString(descriptor, 0, dto.name);
      writer.writeString(descriptor, 1, dto.label);
      composite.b(descriptor);
   }

   @Override
   public final jo6[] typeParametersSerializers() {
      // There are no type parameters, so the shared empty array is returned.
      return DiffCalculator.EMPTY_SERIALIZERS;
   }
}
