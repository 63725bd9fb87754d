/*
 * Returns the serializer cached in SerializerCache's delegate, cast to KSerializer.
 */
package unnamed;

public final class SerializerCacheCompanion {

   public final KSerializer serializer() {
      return (KSerializer)SerializerCache.$cachedSerializer$delegate.getValue();
   }
}
