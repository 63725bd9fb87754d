/*
 * Returns the serializer held by IntegrationType's cached delegate, cast to KSerializer.
 */
package unnamed;

public final class SerializerAccess {
   public final KSerializer serializer() {
      return (KSerializer)IntegrationType.$cachedSerializer$delegate.getValue();
   }
}
