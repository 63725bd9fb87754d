/*
 * Returns the shared MetadataSerializer.INSTANCE each time serializer() is called.
 */
package unnamed;

public final class MetadataSerializerHolder {
   public final KSerializer serializer() {
      return MetadataSerializer.INSTANCE;
   }
}
