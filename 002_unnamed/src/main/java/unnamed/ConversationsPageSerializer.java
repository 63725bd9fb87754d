/*
 * Converts ConversationsPage values to and from a two-element structure, with conversations at
 * index 0 and hasMore at index 1. serialize writes both elements in that order. deserialize reads
 * elements in whatever order the decoder reports until it returns -1, then builds the page from
 * the values and a bitmask of the fields seen. The static descriptor fixes the element names and
 * indices, and every method uses it.
 */
package unnamed;

import java.util.List;

public final class ConversationsPageSerializer implements ObjectSerializer {
   public static final ConversationsPageSerializer INSTANCE = new ConversationsPageSerializer();
   private static final ElementDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      // Same order as the descriptor: the list serializer taken from ConversationsPage, then a
      // boolean.
      return new KSerializer[]{ConversationsPage.childSerializers[0], BooleanSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      ElementDescriptor descriptor = ConversationsPageSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      KSerializer[] serializers = ConversationsPage.childSerializers;
      // The loop runs while reading is nonzero; index -1 from the decoder sets it to 0.
      int reading = 1;
      // Bit 1 marks conversations and bit 2 marks hasMore. With both read the value is 3, with
      // only hasMore it is 2, and the constructor receives it unchanged.
      int seenFields = 0;
      boolean hasMore = false;
      List conversations = null;

      while(reading != 0) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index other than 0, 1 or -1 goes to throwUnknownIndex; the return null
                  // after it is reached only if that call returns.
                  IntentLogger.throwUnknownIndex(index);
                  return null;
               } else {
                  hasMore = composite.decodeBooleanElement(descriptor, 1);
                  seenFields |= 2;
               }
            } else {
               // The list read so far is passed in, so a repeated index 0 hands the decoder the
               // earlier value.
               conversations = (List)composite.decodeSerializableElement(descriptor, 0, (ObjectSerializer2)serializers[0], conversations);
               seenFields |= 1;
            }
         } else {
            reading = 0;
         }
      }

      composite.endStructure(descriptor);
      // A field that never arrived keeps its default here, a null list or false, and its bit stays
      // clear.
      return new ConversationsPage(seenFields, conversations, hasMore);
   }

   @Override
   public ElementDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder2 encoder, Object value) {
      ConversationsPage page = (ConversationsPage)value;
      ElementDescriptor descriptor = ConversationsPageSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      SerializationStrategy conversationsSerializer = (SerializationStrategy)ConversationsPage.childSerializers[0];
      List conversations = page.conversations;
      // The cast requires beginStructure to hand back a CompositeEncoderImpl.
      CompositeEncoderImpl compositeImpl = (CompositeEncoderImpl)composite;
      compositeImpl.encodeSerializableElement(descriptor, 0, conversationsSerializer, conversations);
      compositeImpl.encodeBooleanElement(descriptor, 1, page.hasMore);
      composite.endStructure(descriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return DiffCalculator.EMPTY_SERIALIZERS;
   }

   static {
      // The order of the addElement calls defines indices 0 and 1 used by serialize and
      // deserialize; swapping the calls would swap those indices.
      SerialDescriptorImpl descriptorImpl = new SerialDescriptorImpl("zendesk.conversationkit.android.model.ConversationsPagination", INSTANCE, 2);
      descriptorImpl.addElement("conversations", false);
      descriptorImpl.addElement("hasMore", false);
      descriptor = descriptorImpl;
   }
}
