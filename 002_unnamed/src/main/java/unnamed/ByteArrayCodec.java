/*
 * Serializes byte arrays element by element. toBuilder wraps an array in a growable buffer,
 * readElement appends each decoded byte to it, and writeContent emits the first count bytes
 * through the composite encoder.
 */
package unnamed;

public final class ByteArrayCodec extends PrimitiveArrayCodec {
    public static final ByteArrayCodec instance;

    public ByteArrayCodec(jo6 elementSerializer) {
        super(elementSerializer);
    }

    static {
        // Shared instance built with r81.a as its element serializer.
        instance = new ByteArrayCodec(r81.a);
    }

    @Override
    public final int collectionSize(Object obj) {
        byte[] it = (byte[]) obj;
        return it.length;
    }

    @Override
    public final void readElement(s02 compositeDecoder, int index, Object obj) {
        ByteArrayBuffer builder = (ByteArrayBuffer) obj;
        byte b = compositeDecoder.w(this.descriptor, index);
        // PositionCounter.increment runs before the store, which writes at the current size and
        // then advances it. For example, a buffer made from {1, 2} has size 2, so the next byte
        // lands at index 2 and size becomes 3.
        PositionCounter.increment(builder);
        byte[] data = builder.data;
        int position = builder.size;
        builder.size = position + 1;
        data[position] = b;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] toBuilder = (byte[]) obj;
        ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer();
        // The buffer starts on the given array itself, with size set to its length, and
        // ensureCapacity(10) is requested afterwards.
        byteArrayBuffer.data = toBuilder;
        byteArrayBuffer.size = toBuilder.length;
        byteArrayBuffer.ensureCapacity(10);
        return byteArrayBuffer;
    }

    @Override
    public final Object empty() {
        return new byte[0];
    }

    @Override
    public final void writeContent(u02 encoder, Object obj, int count) {
        byte[] content = (byte[]) obj;
        for (int index = 0; index < count; index++) {
            u02 encodeSerializableElement = encoder;
            // Encoders that are not CompositeEncoderImpl fail here with ClassCastException.
            CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl) encodeSerializableElement;
            compositeEncoderImpl.writeByteElement(this.descriptor, index, content[index]);
        }
    }
}
