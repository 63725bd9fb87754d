/*
 * Serializes double arrays element by element through the shared PrimitiveArraySerializer base,
 * using DoubleArrayList as the growable builder while decoding. toBuilder wraps an existing array,
 * readElement appends each decoded value at the current size, and writeContent encodes the first
 * size entries with their indices.
 */
package unnamed;

public final class DoubleArraySerializer extends PrimitiveArraySerializer {

    public static final DoubleArraySerializer INSTANCE;

    @Override
    public final int collectionSize(Object content) {
        double[] values = (double[]) content;
        return values.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object builder) {
        DoubleArrayList list = (DoubleArrayList) builder;
        double value = decoder.decodeDoubleElement(this.descriptor, index);
        // The count is advanced through PositionCounter before the value is stored at index size,
        // which then moves up by one.
        PositionCounter.increment(list);
        list.values[list.size++] = value;
    }

    @Override
    public final Object toBuilder(Object content) {
        double[] values = (double[]) content;
        DoubleArrayList list = new DoubleArrayList();
        // The builder adopts the given array here without copying it, with size set to its full
        // length.
        list.values = values;
        list.size = values.length;
        list.setPosition(10);
        return list;
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object content, int size) {
        double[] values = (double[]) content;
        // Only the first size elements are written; if size is larger than the array length, the
        // loop throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            double value = values[index];
            ((CompositeEncoderImpl) encoder).encodeDoubleElement(this.descriptor, index, value);
        }
    }

    public DoubleArraySerializer(KSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }

    static {
        INSTANCE = new DoubleArraySerializer(DoubleSerializer.INSTANCE);
    }


}
