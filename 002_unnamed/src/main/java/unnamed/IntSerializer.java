/*
 * Shared serializer for Kotlin Int values, with a primitive descriptor named kotlin.Int. It reads
 * with decodeInt and writes through encodeInt.
 */
package unnamed;

public final class IntSerializer implements KSerializer {

    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", ViewHolderType.empty);

    public final Object deserialize(Decoder decoder) {
        return decoder.decodeInt();
    }

    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder2 encoder, Object value) {
        // Any Number is accepted and narrowed by intValue, so a Long outside int range wraps.
        encoder.encodeInt(((Number) value).intValue());
    }
}
