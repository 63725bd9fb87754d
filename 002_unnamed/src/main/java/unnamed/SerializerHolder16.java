/*
 * Returns the shared SerializerHolder16Serializer.INSTANCE as the KSerializer from serializer().
 */
package unnamed;

public final class SerializerHolder16 {
   public final KSerializer serializer() {
      return SerializerHolder16Serializer.INSTANCE;
   }
}
