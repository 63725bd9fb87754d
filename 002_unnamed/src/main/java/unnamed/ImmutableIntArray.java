/*
 * Wraps an int array, giving it value-based equality, hashing and string form, and steering
 * serialization through writeReplace and readResolve. size is taken from the array's length when
 * the object is built, and every method reads only the first size elements.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ImmutableIntArray implements Serializable {
    /**
     * Shared empty instance; readResolve maps every deserialized empty array onto it.
     */
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);

    public final int[] values;
    public final int size;


    public ImmutableIntArray(int[] ints) {
        this.values = ints;
        this.size = ints.length;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof ImmutableIntArray) {
            ImmutableIntArray ias = (ImmutableIntArray) o;
            // Arrays of different lengths are unequal before any element is compared.
            if (size != ias.size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                IndexChecks.checkElementIndex(i, size);
                int value = values[i];
                IndexChecks.checkElementIndex(i, ias.size);
                if (value != ias.values[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash is 31·h + v per element starting at 1; for [1, 2] that is 1·31+1 = 32, then 32·31+2
        // = 994.
        int hash = 1;
        for (int i = 0; i < this.size; i++) {
            hash *= 31;
            int val = this.values[i];
            hash += val;
        }
        return hash;
    }

    public Object readResolve() {
        // Lets every empty instance read from a stream become the one EMPTY object.
        return size == 0 ? EMPTY : this;
    }

    @Override
    public String toString() {
        if (size == 0) {
            return "[]";
        }
        // Capacity is a guess of five characters per element; the builder grows if more are
        // needed.
        StringBuilder builder = new StringBuilder(size * 5);
        builder.append('[').append(values[0]);
        for (int i = 1; i < size; i++) {
            builder.append(", ").append(values[i]);
        }
        builder.append(']');
        return builder.toString();
    }

    public Object writeReplace() {
        int capacity = values.length;
        // When the backing array is longer than size, a trimmed copy is written instead, so only
        // the used elements are serialized.
        if (size < capacity) {
            int[] values = Arrays.copyOfRange(this.values,0, this.size);
            return new ImmutableIntArray(values);
        }
        return this;
    }
}
