/*
 * Reads and writes Text values as a structure with three elements: text, actions and htmlText. The
 * static descriptor fixes their names and indices 0 to 2, and childSerializers lists matching
 * serializers in the same order. deserialize records which elements appeared in a bit mask passed
 * to the Text constructor. serialize always writes text and writes the other two only when they
 * are non-null or when the encoder asks for defaults.
 */
package unnamed;

import java.util.List;

public final class RichTextSerializer implements ObjectSerializer {
   public static final RichTextSerializer INSTANCE = new RichTextSerializer();
   private static final ElementDescriptor descriptor;


   static {
      SerialDescriptorImpl serialDescriptor = new SerialDescriptorImpl("text", INSTANCE, 3);
      serialDescriptor.addElement("text", false);
      serialDescriptor.addElement("actions", true);
      serialDescriptor.addElement("htmlText", true);
      descriptor = serialDescriptor;
   }


   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = Text.childSerializers;
      Providers stringSerializer = Providers.stringSerializer;
      // Order must match the descriptor indices; actions and htmlText are wrapped as nullable.
      return new KSerializer[]{stringSerializer, FlowFactory.nullable(serializers[1]), FlowFactory.nullable(stringSerializer)};
   }

   public final Object deserialize(Decoder decoder) {
      ElementDescriptor descriptor = RichTextSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      KSerializer[] serializers = Text.childSerializers;
      boolean reading = true;
      // Bit 1, 2 or 4 is set when element 0, 1 or 2 is read.
      int seenMask = 0;

      String plainText = null;
      List actions = null;
      String htmlText = null;
      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         // -1 ends the loop; elements may arrive in any order.
         if(index == -1) {
            reading = false;
         } else if(index != 0) {
            if(index != 1) {
               if(index != 2) {
                  // Any index other than 0 to 2 goes to throwUnknownIndex, and null is returned if
                  // that call comes back.
                  UnknownField.throwUnknownIndex(index);
                  return null;
               }

               // The previous value is passed in, so a repeated element is decoded with the
               // earlier value available.
               htmlText = (String)composite.decodeNullableSerializableElement(descriptor, 2, Providers.stringSerializer, htmlText);
               seenMask |= 4;
            } else {
               actions = (List)composite.decodeNullableSerializableElement(descriptor, 1, (DeserializationStrategy)serializers[1], actions);
               seenMask |= 2;
            }
         } else {
            plainText = composite.decodeStringElement(descriptor, 0);
            seenMask |= 1;
         }
      }

      composite.endStructure(descriptor);
      // Example: input with only text and htmlText gives mask 5, with actions left null.
      return new Text(actions, seenMask, plainText, htmlText);
   }

   public final ElementDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(SerialEncoder encoder, Object value) {
      Text text = (Text)value;
      // getClass throws NullPointerException for a null value.
      text.getClass();
      ElementDescriptor descriptor = RichTextSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      KSerializer[] serializers = Text.childSerializers;
      String plainText = text.text;
      String htmlText = text.htmlText;
      List actions = text.actions;
      // The cast requires the composite encoder to be a CompositeEncoderImpl; any other type
      // throws ClassCastException.
      CompositeEncoderImpl encoderImpl = (CompositeEncoderImpl)composite;
      encoderImpl.encodeStringElement(descriptor, 0, plainText);
      // Null actions are skipped unless shouldEncodeElementDefault is true.
      if(encoderImpl.shouldEncodeElementDefault(descriptor) || actions != null) {
         encoderImpl.encodeNullableSerializableElement(descriptor, 1, (SerializationStrategy)serializers[1], actions);
      }

      if(encoderImpl.shouldEncodeElementDefault(descriptor) || htmlText != null) {
         encoderImpl.encodeNullableSerializableElement(descriptor, 2, Providers.stringSerializer, htmlText);
      }

      composite.endStructure(descriptor);
   }

   public final KSerializer[] typeParametersSerializers() {
      return DiffCalculator.EMPTY_SERIALIZERS;
   }
}
