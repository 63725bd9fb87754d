/*
 * Serializer for LogoutRequestBody, whose single element, client, sits at index 0 and is handled
 * by ClientSerializer. INSTANCE is declared before the static block, so it is already set when the
 * descriptor is built with it.
 */
package unnamed;

public final class LogoutRequestBodySerializer implements GeneratedTypeSerializer {
   public static final LogoutRequestBodySerializer INSTANCE = new LogoutRequestBodySerializer();
   private static final ElementDescriptor descriptor;

   static {
      SerialDescriptorImpl builder = new SerialDescriptorImpl("zendesk.conversationkit.android.internal.rest.user.model.LogoutRequestBody", INSTANCE, 1);
      builder.addElement("client", false);
      descriptor = builder;
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{ClientSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      ElementDescriptor descriptor = LogoutRequestBodySerializer.descriptor;
      CompositeReader reader = decoder.beginStructure(descriptor);
      int reading = 1;
      int seenMask = 0;
      ClientBody client = null;

      // Reads element indices until -1. Index 0 decodes client, passing any earlier value back in,
      // and records it in bit 0 of seenMask. Any other index goes to unknownField, and deserialize
      // returns null. Empty input leaves seenMask 0 and client null.
      while(reading != 0) {
         int index = reader.decodeElementIndex(descriptor);
         if(index != -1) {
            if(index == 0) {
               client = (ClientBody)reader.decodeSerializableElement(descriptor, 0, ClientSerializer.INSTANCE, client);
               seenMask = 1;
               continue;
            }

            SerializationErrors.unknownField(index);
            return null;
         }
         reading = 0;
      }

      reader.endStructure(descriptor);
      return new LogoutRequestBody(seenMask, client);
   }

   @Override
   public final ElementDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      LogoutRequestBody body = (LogoutRequestBody)value;
      body.getClass();
      ElementDescriptor descriptor = LogoutRequestBodySerializer.descriptor;
      CompositeWriter writer = encoder.beginStructure(descriptor);
      ClientSerializer serializer = ClientSerializer.INSTANCE;
      ClientBody client = body.client;
      ((StreamWriter)writer).encodeSerializableElement(descriptor, 0, serializer, client);
      writer.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // Returns a shared empty array, since no type-parameter serializers are supplied.
      return RuntimeUtils.EMPTY_SERIALIZERS;
   }
}
