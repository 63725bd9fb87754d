/*
 * Returns the one shared LogoutRequestBodySerializer instance on every call.
 */
package unnamed;

public final class DtoSerializerCompanionAlt {
   public final KSerializer serializer() {
      return LogoutRequestBodySerializer.INSTANCE;
   }
}
