/*
 * Returns the one shared DtoSerializer instance on every call.
 */
package unnamed;

public final class DtoSerializerCompanion {
   public final KSerializer serializer() {
      return DtoSerializer.INSTANCE;
   }
}
