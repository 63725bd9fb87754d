/*
 * Returns the shared SerializerHolder2.INSTANCE serializer on every call.
 */
package unnamed;

public final class SerializerProvider3 {
   public final KSerializer serializer() {
      return SerializerHolder2.INSTANCE;
   }
}
