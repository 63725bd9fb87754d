/*
 * Returns the shared PostbackDtoSerializer instance on every call to serializer.
 */
package unnamed;

public final class DefaultSerializerProvider {

    public final KSerializer serializer() {
        return PostbackDtoSerializer.INSTANCE;
    }

    public DefaultSerializerProvider() {
    }
}
