/*
 * Serialization adapter for int arrays that builds arrays element by element through
 * IntArrayBuilder. toBuilder turns an existing array into a growable buffer. writeValue decodes
 * one element and appends it at the builder's position. writeValues encodes the first i elements
 * in index order. INSTANCE is the shared adapter over IntSerializer.
 */
package unnamed;

public final class IntArrayAdapter extends ArrayAdapterBase {
    public static final IntArrayAdapter INSTANCE;

    public IntArrayAdapter(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int getLength(Object value) {
        int[] iArr = (int[]) value;
        return iArr.length;
    }

    @Override
    public final void writeValue(CompositeDecoder compositeDecoder, int i, Object value) {
        IntArrayBuilder builder = (IntArrayBuilder) value;
        // Decodes the element at index i before PositionCounter.increment runs, and then stores it
        // at the current position.
        int i2 = compositeDecoder.decodeIntElement(descriptor, i);
        PositionCounter.increment(builder);
        int[] iArr = builder.buffer;
        int i3 = builder.position;
        // Appends by advancing position; for example, with position 2 the value goes to slot 2 and
        // position becomes 3.
        builder.position = i3 + 1;
        iArr[i3] = i2;
    }

    @Override
    public final Object toBuilder(Object value) {
        int[] iArr = (int[]) value;
        IntArrayBuilder builder = new IntArrayBuilder();
        // The builder takes the given array as its buffer without copying it, and position starts
        // at the array length. For [5, 7] the next write goes to index 2.
        builder.buffer = iArr;
        builder.position = iArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object newEmptyValue() {
        return new int[0];
    }

    @Override
    public final void writeValues(CompositeEncoder compositeEncoder, Object value, int i) {
        int[] iArr = (int[]) value;
        // Only indices below i are encoded, each under its own index, so i must not exceed the
        // array length.
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = iArr[i2];
            CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl) compositeEncoder;
            compositeEncoderImpl.encodeInt(i2, i3, descriptor);
        }
    }

    static {
        FlowFactory.serializer(IntCompanion.INSTANCE);
        INSTANCE = new IntArrayAdapter(IntSerializer.INSTANCE);
    }
}
