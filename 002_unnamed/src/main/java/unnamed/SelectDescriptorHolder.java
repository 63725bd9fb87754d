/*
 * Serializer for FieldOption as a structure of two required string elements, name at index 0 and
 * label at index 1, using one shared INSTANCE and descriptor.
 */
package unnamed;

public final class SelectDescriptorHolder implements ObjectSerializer {
   public static final SelectDescriptorHolder INSTANCE;
   private static final ElementDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[2];
      KSerializer stringSerializer = Providers.STRING_SERIALIZER;
      serializers[1] = stringSerializer;
      serializers[0] = stringSerializer;
      return serializers;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      ElementDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      boolean reading = true;
      int seen = 0;
      String name = null;
      String label = null;

      // Reads indexes until -1, and each index sets its bit in seen: both fields give 3, while
      // name alone gives 1 and leaves label null. An unknown index goes to throwUnknownIndex,
      // after which the method returns null without ending the structure.
      while(reading) {
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  IndexErrors.throwUnknownIndex(index);
                  return null;
               }

               label = composite.decodeStringElement(desc, 1);
               seen |= 2;
            } else {
               name = composite.decodeStringElement(desc, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(desc);
      return new FieldOption(seen, name, label);
   }

   @Override
   public final ElementDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder2 encoder2, Object value) {
      FieldOption v = (FieldOption)value;
      v.getClass();
      ElementDescriptor desc = descriptor;
      CompositeEncoder composite = encoder2.beginStructure(desc);
      String name = v.name;
      CompositeEncoderImpl encoderImpl = (CompositeEncoderImpl)composite;
      // Both elements are always written, in index order.
      encoderImpl.encodeStringElement(desc, 0, name);
      encoderImpl.encodeStringElement(desc, 1, v.label);
      composite.endStructure(desc);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return DiffCalculator.EMPTY_SERIALIZERS;
   }

   static {
      // INSTANCE must exist before the descriptor is built because the descriptor takes it. The
      // addElement order fixes the indexes 0 and 1 that deserialize and serialize rely on.
      INSTANCE = new SelectDescriptorHolder();
      SerialDescriptorImpl impl = new SerialDescriptorImpl("zendesk.conversationkit.android.model.FieldOption", INSTANCE, 2);
      impl.addElement("name", false);
      impl.addElement("label", false);
      descriptor = impl;
   }
}
