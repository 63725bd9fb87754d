/*
 * Returns the shared ModelSerializerImpl instance from serializer().
 */
package unnamed;

public final class ModelSerializer {
    public final KSerializer serializer() {
        return ModelSerializerImpl.INSTANCE;
    }

}
