/*
 * Singleton serializer for Kotlin's Unit. It delegates encoding, decoding and the descriptor to an
 * EnumCacheHolder built with the name kotlin.Unit and the Unit instance.
 */
package unnamed;

import kotlin.Unit;

public final class UnitSerializer implements KSerializer {
    public static final UnitSerializer INSTANCE = new UnitSerializer();
    public final EnumCacheHolder delegate = new EnumCacheHolder("kotlin.Unit", Unit.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The delegate still consumes the encoded form; whatever it yields, Unit.INSTANCE is
        // returned.
        delegate.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public final void serialize(Encoder2 encoder, Object value) {
        Unit unit = (Unit) value;
        // A null value throws here, before anything reaches the encoder.
        unit.getClass();
        delegate.serialize(encoder, unit);
    }
}
