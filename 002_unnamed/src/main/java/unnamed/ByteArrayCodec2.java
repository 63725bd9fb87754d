/*
 * Serializes an unsigned-byte array one element at a time through a composite encoder and decoder.
 * Decoding builds into a GrowableByteArray: toBuilder wraps an existing array and readElement
 * appends each decoded byte at count. Encoding walks the storage and writes each byte as an inline
 * element.
 */
package unnamed;

public final class ByteArrayCodec2 extends PrimitiveArrayCodec {
    public static final ByteArrayCodec2 INSTANCE;

    static {
        UByteType.Companion.getClass();
        // A shared instance built on the element serializer for unsigned bytes.
        INSTANCE = new ByteArrayCodec2(UByteElementSerializer.INSTANCE);
    }

    public ByteArrayCodec2(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        return ((UByteArray) obj).storage.length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        GrowableByteArray growableByteArray = (GrowableByteArray) obj;
        growableByteArray.getClass();
        byte value = compositeDecoder.decodeInlineElement(this.descriptor, i).decodeByte();
        UByteType.Companion.getClass();
        // Called before the write. Each byte is then stored at the current count, and count
        // advances by one.
        PositionCounter.increment(growableByteArray);
        byte[] bArr = growableByteArray.buffer;
        int i2 = growableByteArray.count;
        growableByteArray.count = i2 + 1;
        bArr[i2] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bArr = ((UByteArray) obj).storage;
        GrowableByteArray growableByteArray = new GrowableByteArray();
        // Reuses the storage array itself as the buffer and sets count to its full length, so
        // decoded bytes append after the existing ones.
        growableByteArray.buffer = bArr;
        growableByteArray.count = bArr.length;
        growableByteArray.ensureCapacity(10);
        return growableByteArray;
    }

    @Override
    public final Object empty() {
        byte[] bArr = new byte[0];
        // An empty collection is an unsigned-byte array of length 0.
        return new UByteArray(bArr);
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object obj, int i) {
        byte[] bArr = ((UByteArray) obj).storage;
        compositeEncoder.getClass();
        // Writes only the first i bytes, where i is the size passed in by the caller and is not
        // read from the array.
        for (int i2 = 0; i2 < i; i2++) {
            Encoder2 encoder = ((CompositeEncoderImpl) compositeEncoder).encodeInlineElement(this.descriptor, i2);
            byte b = bArr[i2];
            UByteType.Companion.getClass();
            encoder.encodeByte(b);
        }
    }
}
