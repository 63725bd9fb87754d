/*
 * Returns the shared UpdateAppUserLocaleDtoSerializer instance as the KSerializer.
 */
package unnamed;

public final class SerializerProvider18 {
    public final KSerializer serializer() {
        return UpdateAppUserLocaleDtoSerializer.INSTANCE;
    }
}
