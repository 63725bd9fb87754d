/*
 * serializer() always returns the one ModelSerializer.INSTANCE.
 */
package unnamed;

public final class SerializerCompanion3 {
   public final KSerializer serializer() {
      return ModelSerializer.INSTANCE;
   }
}
