/*
 * Serializer for UserColorsPersistence with three nullable int elements: onMessage, onAction and
 * onPrimary. The static block builds the descriptor once, and serialize writes the three fields in
 * index order. deserialize accepts elements in whatever order the decoder yields them, recording
 * each index it sees in a bit mask that is passed to the constructor along with the values.
 */
package unnamed;

public final class UserColorsSerializer implements Serializer {
   public static final UserColorsSerializer INSTANCE = new UserColorsSerializer();
   private static final ElementDescriptor descriptor;

   static {
      SerialDescriptorImpl builder = new SerialDescriptorImpl("zendesk.android.internal.usercolors.UserColorsPersistence", INSTANCE, 3);
      // Declaration order fixes indexes 0, 1 and 2, which serialize, deserialize and
      // childSerializers all rely on.
      builder.addElement("onMessage", false);
      builder.addElement("onAction", false);
      builder.addElement("onPrimary", false);
      descriptor = builder;
   }

   @Override
   public KSerializer[] childSerializers() {
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      // Each element uses the nullable wrapper around the int serializer, listed in descriptor
      // order.
      return new KSerializer[]{GattUuids.nullable(intSerializer), GattUuids.nullable(intSerializer), GattUuids.nullable(intSerializer)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      ElementDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      int presentMask = 0;
      Integer onMessage = null;
      Integer onAction = null;
      Integer onPrimary = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         // -1 is the decoder's end-of-structure signal.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     // An index outside 0..2 is reported, and deserialize returns null without
                     // ending the structure.
                     IndexErrors.reportUnknownIndex(index);
                     return null;
                  } else {
                     // The previous value is passed in, and a repeated index replaces it, so the
                     // last occurrence wins.
                     onPrimary = (Integer)composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, onPrimary);
                     // Mask bits 1, 2 and 4 mark onMessage, onAction and onPrimary as present. For
                     // example, input holding only onAction and onPrimary gives mask 6, which
                     // tells an absent element apart from one decoded as null.
                     presentMask |= 4;
                  }
               } else {
                  onAction = (Integer)composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, onAction);
                  presentMask |= 2;
               }
            } else {
               onMessage = (Integer)composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, onMessage);
               presentMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      return new UserColorsPersistence(presentMask, onMessage, onAction, onPrimary);
   }

   @Override
   public ElementDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return SerializerArrays.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public void serialize(Encoder2 encoder, Object value) {
      UserColorsPersistence colors = (UserColorsPersistence)value;
      ElementDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      composite.encodeNullableSerializableElement(descriptor, 0, intSerializer, colors.onMessage);
      composite.encodeNullableSerializableElement(descriptor, 1, intSerializer, colors.onAction);
      composite.encodeNullableSerializableElement(descriptor, 2, intSerializer, colors.onPrimary);
      composite.endStructure(descriptor);
   }
}
