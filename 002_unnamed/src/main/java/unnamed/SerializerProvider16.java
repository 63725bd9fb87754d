/*
 * Hands out the single shared AppUserDtoSerializer instance.
 */
package unnamed;

public final class SerializerProvider16 {
    public final KSerializer serializer() {
        return AppUserDtoSerializer.INSTANCE;
    }
}
