/*
 * Serializer for the activity event DTO, with role, type, appUserId and data at element indices 0
 * to 3. serialize writes role and type as strings, writes appUserId only when defaults are encoded
 * or it is non-null, and writes data through the activity feed serializer. deserialize reads
 * elements in whatever order the decoder returns them and records each one it sees as a bit in a
 * mask. That mask goes to the event constructor with the values read. The descriptor built at
 * class load marks only appUserId as optional.
 */
package unnamed;

public final class WsActivityEventDtoSerializer implements ObjectSerializer {
   public static final WsActivityEventDtoSerializer INSTANCE;
   private static final ElementDescriptor descriptor;

   @Override
   public ElementDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public Logger3[] typeParametersSerializers() {
      return SerializerArrays.EMPTY;
   }

   @Override
   public void serialize(Encoder2 encoder, Object value) {
      WsActivityEvent event = (WsActivityEvent)value;
      ElementDescriptor descriptor = WsActivityEventDtoSerializer.descriptor;
      u02 composite = encoder.beginStructure(descriptor);
      String role = event.role;
      String appUserId = event.appUserId;
      StructureWriter writer = (StructureWriter)composite;
      writer.writeString(descriptor, 0, role);
      writer.writeString(descriptor, 1, event.type);
      // A null appUserId is left out unless the format asks for defaults to be encoded.
      if (writer.shouldEncodeDefaults(descriptor) || appUserId != null) {
         writer.writeNullableElement(descriptor, 2, Providers.INSTANCE, appUserId);
      }
      writer.writeElement(descriptor, 3, ActivityFeedSerializer.INSTANCE, event.data);
      // Ends the structure; it must come after every element write.
      composite.b(descriptor);
   }

   @Override
   public Object deserialize(dw2 decoder) {
      ElementDescriptor descriptor = WsActivityEventDtoSerializer.descriptor;
      s02 composite = decoder.c(descriptor);
      boolean reading = true;
      int seenMask = 0;
      String role = null;
      String type = null;
      String appUserId = null;
      ActivityData data = null;
      while(reading) {
         // An index of -1 means no elements remain.
         int index = composite.u(descriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            role = composite.h(descriptor, 0);
            // Bits 1, 2, 4 and 8 mark role, type, appUserId and data; e.g. a payload without
            // appUserId gives mask 11.
            seenMask |= 1;
            break;
         case 1:
            type = composite.h(descriptor, 1);
            seenMask |= 2;
            break;
         case 2:
            appUserId = (String)composite.l(descriptor, 2, Providers.INSTANCE, appUserId);
            seenMask |= 4;
            break;
         case 3:
            data = (ActivityData)composite.x(descriptor, 3, ActivityFeedSerializer.INSTANCE, data);
            seenMask |= 8;
            break;
         default:
            // An unknown index is reported; if reporting returns, decoding stops with null and the
            // structure is not ended.
            IntentLogger.reportUnknownIndex(index);
            return null;
         }
      }

      composite.b(descriptor);
      return new WsActivityEvent(seenMask, role, type, appUserId, data);
   }

   @Override
   public Logger3[] childSerializers() {
      Providers strings = Providers.INSTANCE;
      // The order must match the element indices; only appUserId's serializer is nullable.
      return new Logger3[]{strings, strings, FlowFactory.nullable(strings), ActivityFeedSerializer.INSTANCE};
   }

   static {
      WsActivityEventDtoSerializer serializer = new WsActivityEventDtoSerializer();
      INSTANCE = serializer;
      xa9 generated = new xa9("zendesk.conversationkit.android.internal.faye.WsActivityEventDto", serializer, 4);
      generated.j("role", false);
      generated.j("type", false);
      // true marks appUserId as optional, which matches how serialize skips it and how the mask
      // records it.
      generated.j("appUserId", true);
      generated.j("data", false);
      descriptor = generated;
   }
}
