/*
 * Serializer for a type that has no instances. Both serialize and deserialize throw
 * NetworkException, and the descriptor is the shared NothingDescriptor singleton.
 */
package unnamed;

public final class NothingSerializer implements KSerializer {
    public static final NothingSerializer INSTANCE = new NothingSerializer();
    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;

    @Override 
    public final void serialize(Encoder2 encoder2, Object obj) {
        ((Void) obj).getClass();
        throw new NetworkException("'kotlin.Nothing' cannot be serialized");
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new NetworkException("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }
}
