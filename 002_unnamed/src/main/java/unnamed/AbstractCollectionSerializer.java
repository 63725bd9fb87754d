/*
 * Decodes a structure into a collection-like value. deserialize hands the decoder to readContents,
 * which opens the structure with the subclass's descriptor and passes each decoded element index
 * to the abstract readElement along with a builder from newBuilder. It then closes the structure
 * and turns the builder into the result through toResult. getLength and iterator read an already
 * built value as a Collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractCollectionSerializer implements KSerializer
{
    public Object newBuilder() {
        return new ArrayList<>();
    }

    public int builderSize(final Object builder) {
        return ((ArrayBuffer) builder).size();
    }

    public Iterator iterator(final Object o) {
        return ((Collection) o).iterator();
    }

    public int getLength(final Object o) {
        return ((Collection) o).size();
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        return readContents(decoder);
    }

    // Reads every element of the structure into a fresh builder, offset by the builder's current size.
    public final Object readContents(final Decoder decoder) {
        final Object builder = newBuilder();
        final int startIndex = builderSize(builder);
        final CompositeDecoder composite = decoder.beginStructure(getDescriptor());
        while (true) {
            final int index = composite.decodeElementIndex(getDescriptor());
            // Minus one from decodeElementIndex ends the loop, and endStructure is still reached
            // afterwards, so begin and end calls stay paired.
            if (index == -1) {
                break;
            }
            // For example, if a builder already holds 2 entries, decoded index 0 reaches
            // readElement as 2.
            readElement(composite, index + startIndex, builder);
        }
        composite.endStructure(getDescriptor());
        return toResult(builder);
    }

    public abstract void readElement(final CompositeDecoder decoder, final int n, final Object o);

    // Wraps a boolean array in a growable buffer positioned at its end.
    public Object toBuilder(final Object o) {
        final boolean[] values = (boolean[]) o;
        final BooleanArrayBuffer buffer = new BooleanArrayBuffer();
        buffer.values = values;
        // Setting position to the array length makes later appends follow the existing values
        // instead of overwriting them.
        buffer.position = values.length;
        buffer.ensureCapacity(10);
        return buffer;
    }

    public Object toResult(final Object o) {
        return ((ArrayBuffer) o).build();
    }
}
