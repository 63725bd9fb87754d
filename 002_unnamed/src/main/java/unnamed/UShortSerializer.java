/*
 * Serializes an unsigned short wrapper as an inline value under a descriptor named
 * "kotlin.UShort", passing its raw short through the inline encoder and decoder. A static INSTANCE
 * is provided, and the descriptor is built once when the class loads.
 */
package unnamed;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final InlineClassDescriptor DESCRIPTOR;

    static {
        UShortCompanion.INSTANCE.getClass();
        DESCRIPTOR = IconResolver.inlineDescriptor("kotlin.UShort", ShortValueSerializer.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return new UShortValue(decoder.decodeInline(DESCRIPTOR).decodeShort());
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        short value = ((UShortValue) obj).value;
        encoder.encodeInline(DESCRIPTOR).encodeShort(value);
    }
}
