/*
 * Returns the shared ConversationSerializers.INSTANCE on every call and never creates a new
 * serializer.
 */
package unnamed;

public final class SerializerProvider14 {
   public final KSerializer serializer() {
      return ConversationSerializers.INSTANCE;
   }
}
