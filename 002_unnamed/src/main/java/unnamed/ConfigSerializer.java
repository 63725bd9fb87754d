/*
 * Returns the shared ConfigSerializerImpl instance from serializer().
 */
package unnamed;

public final class ConfigSerializer {
    public final KSerializer serializer() {
        return ConfigSerializerImpl.INSTANCE;
    }

}
