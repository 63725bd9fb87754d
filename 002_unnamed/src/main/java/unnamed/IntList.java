/*
 * Growable list of primitive ints backed by an array whose length may exceed size; only the first
 * size slots are live. Adds go through ensureCapacity. get, set and removeAt reject indices
 * outside 0 to size - 1, regardless of capacity. equals, hashCode and toString read only the live
 * slots.
 */
package unnamed;

import java.util.Arrays;

public final class IntList {
    public int size;
    public int[] elements;

    public IntList() {
        this(16);
    }

    public IntList(int initialCapacity) {
        // A zero capacity shares a preallocated empty array instead of allocating, and the first
        // add then grows it to length 1.
        if (initialCapacity == 0) {
            elements = EmptyArrays.EMPTY_INT_ARRAY;
        } else {
            elements = new int[initialCapacity];
        }
    }

    public final void add(int element) {
        ensureCapacity(size + 1);
        int[] array = elements;
        int index = size;
        array[index] = element;
        size = index + 1;
    }

    public final void ensureCapacity(int capacity) {
        int[] array = elements;
        if (array.length < capacity) {
            // Grows by half again, or straight to the requested capacity if that is larger: a
            // length of 16 that needs 17 becomes 24.
            int[] grown = Arrays.copyOf(array, Math.max(capacity, (array.length * 3) / 2));
            elements = grown;
        }
    }

    public final int get(int index) {
        if (index >= 0 && index < size) {
            return elements[index];
        }
        Tint.throwIndexOutOfBounds("Index must be between 0 and size");
        return 0;
    }

    public final int removeLast() {
        int count = size;
        if (count != 0) {
            // Only size shrinks; the old value stays in the array past size.
            size = count - 1;
            return elements[count - 1];
        }
        BindingFailures.throwNoSuchElement("IntList is empty.");
        return 0;
    }

    public final void removeAt(int index) {
        if (index < 0 || index >= size) {
            Tint.throwIndexOutOfBounds("Index must be between 0 and size");
            return;
        }
        int[] array = elements;
        int removed = array[index];
        int count = size;
        // Removing the last slot needs no copy. Otherwise the later elements are copied within the
        // same array before size drops.
        if (index != count - 1) {
            ArrayHelpers.copyInto(index, index + 1, count, array, array);
        }
        size--;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntList) {
            IntList intList = (IntList) other;
            int otherSize = intList.size;
            int count = size;
            // Sizes must match; capacity and any slots past size are ignored.
            if (otherSize == count) {
                int[] array = elements;
                int[] otherArray = intList.elements;
                kotlin.ranges.a range = IntRangeFactory.until(0, count);
                int first = range.a;
                int last = range.b;
                // first above last means an empty range, so two empty lists are equal.
                if (first > last) {
                    return true;
                }
                while (array[first] == otherArray[first]) {
                    if (first == last) {
                        return true;
                    }
                    first++;
                }
                return false;
            }
        }
        return false;
    }

    public final void set(int index, int value) {
        if (index < 0 || index >= size) {
            Tint.throwIndexOutOfBounds("Index must be between 0 and size");
            return;
        }
        int[] array = elements;
        int previous = array[index];
        array[index] = value;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        int[] array = elements;
        int count = size;

        for (int index = 0; index < count; index++) {
            // A plain sum of each value times 31, so order does not affect it: [1, 2] and [2, 1]
            // both give 93.
            hash += Integer.hashCode(array[index]) * 31;
        }
        return hash;
    }

    @Override
    public final String toString() {
        // Produces text such as [1, 2].
        StringBuilder sb = new StringBuilder("[");
        int[] array = elements;
        int count = size;

        for (int index = 0; index < count; index++) {
            if (index != -1) {
                if (index != 0) {
                    sb.append((CharSequence) ", ");
                }
                sb.append(array[index]);
            } else {
                sb.append((CharSequence) "...");
                return sb.toString();
            }
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }
}
