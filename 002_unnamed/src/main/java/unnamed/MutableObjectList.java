/*
 * Growable object list backed by an array whose first size slots hold the elements. add, add at an
 * index, remove and set each call ensureIsMutable first and then increment modCount. Reads and
 * replacements are bounds-checked against size, not against the array length. EMPTY is a shared
 * instance with a zero-length array, created with mutable set to false.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class MutableObjectList extends MutableListBase implements RandomAccess {
    public static final MutableObjectList EMPTY;

    static {
        Object[] noElements = new Object[0];
        EMPTY = new MutableObjectList(noElements, 0, false);
    }

    public Object[] array;

    public int size;

    public MutableObjectList(Object[] elements, int size, boolean mutable) {
        this.isMutable = mutable;
        this.array = elements;
        this.size = size;
    }

    @Override
    public final boolean add(Object obj) {
        ensureIsMutable();
        int currentSize = this.size;
        Object[] elements = this.array;
        // A full array grows by half plus one, so even a zero-length array grows: 0 becomes 1, 1
        // becomes 2, 4 becomes 7.
        if (currentSize == elements.length) {
            Object[] grown = Arrays.copyOf(elements, (currentSize * 3) / 2 + 1);
            this.array = grown;
        }
        Object[] target = this.array;
        int index = this.size;
        this.size = index + 1;
        target[index] = obj;
        this.modCount++;
        return true;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureIsMutable();
        // Index equal to size is accepted and appends; below 0 or above size falls through to the
        // index failure at the end.
        if (i >= 0) {
            int currentSize = this.size;
            if (i <= currentSize) {
                Object[] elements = this.array;
                // With spare capacity the tail shifts right by one in place. Otherwise the
                // elements before i and from i go into a new array one slot apart, leaving a gap
                // at i.
                if (currentSize < elements.length) {
                    System.arraycopy(elements, i, elements, i + 1, currentSize - i);
                } else {
                    int capacity = StringFormatter.mulDivAdd(currentSize, 3, 2, 1);
                    Object[] grown = new Object[capacity];
                    System.arraycopy(elements, 0, grown, 0, i);
                    System.arraycopy(this.array, i, grown, i + 1, this.size - i);
                    this.array = grown;
                }
                this.array[i] = obj;
                this.size++;
                this.modCount++;
                return;
            }
        }
        StringBuilder message = HashCombiner.newBuilder(i, "Index:", ", Size:");
        IntentLogger.failWith(this.size, message);
    }

    /**
     * Valid indices run from 0 to size minus 1, regardless of any extra capacity in the array.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            StringBuilder message = HashCombiner.newBuilder(i, "Index:", ", Size:");
            IntentLogger.failWith(this.size, message);
        }
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int i) {
        // The requested capacity must be at least size so no element is dropped. The copy keeps
        // size, pads extra slots with null, and is created mutable.
        if (i >= this.size) {
            return new MutableObjectList(Arrays.copyOf(this.array, i), this.size, true);
        }
        Failures.fail();
        return null;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        Object[] elements = this.array;
        Object removed = elements[i];
        int currentSize = this.size;
        int next = i + 1;
        // The tail shifts only when the removed element is not the last. Example: size 5,
        // remove(1) moves 3 elements from index 2 down to index 1.
        if (next < currentSize) {
            System.arraycopy(elements, next, elements, i, (currentSize - i) - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureIsMutable();
        checkIndex(i);
        Object[] elements = this.array;
        Object previous = elements[i];
        elements[i] = obj;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
