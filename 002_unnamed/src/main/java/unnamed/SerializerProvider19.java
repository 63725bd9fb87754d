/*
 * Returns the shared ThrowableSurrogateSerializer as this type's serializer.
 */
package unnamed;

public final class SerializerProvider19 {
   public final KSerializer serializer() {
      return ThrowableSurrogateSerializer.INSTANCE;
   }
}
