package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        // Returns the serializer cached in SerializableModel's delegate on every call.
        return (KSerializer) SerializableModel.$cachedSerializer$delegate.getValue();
    }
}
