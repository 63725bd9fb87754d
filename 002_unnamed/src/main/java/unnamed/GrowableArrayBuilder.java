/*
 * Collects objects into an Object array that grows on demand. size counts the filled slots, while
 * elements may be longer. Every insert path goes through ensureCapacity, which uses expandCapacity
 * to choose the new length and copies the array when it must grow or when arrayShared is set.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public abstract class GrowableArrayBuilder {
    public Object[] elements;
    /**
     * When true, the next ensureCapacity copies the array even if there is room, then clears the
     * flag, so writes never land in the old array.
     */
    public boolean arrayShared;
    public int size;

    public GrowableArrayBuilder(int initialCapacity) {
        Dispatchers.checkNonnegative(initialCapacity, "initialCapacity");
        this.elements = new Object[initialCapacity];
        this.size = 0;
    }

    /**
     * Worked values: current 10 and min 12 give 10+5+1 = 16. Current 10 and min 40 give
     * highestOneBit(39)<<1 = 64. A negative min only comes from size + required overflowing int. A
     * negative result is clamped to Integer.MAX_VALUE.
     */
    public static int expandCapacity(int current, int min) {
        if(min < 0) {
            Checks.fail("cannot store more than MAX_VALUE elements");
            return 0;
        }
        if(min <= current) {
            return current;
        }
        // Grow by half, or to the next power of two when that is not enough; clamp on overflow.
        int newCapacity = current + (current >> 1) + 1 >= min ? current + (current >> 1) + 1 : Integer.highestOneBit(min - 1) << 1;
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }

    public final void add(Object element) {
        // Throws NullPointerException for a null element before any state changes.
        element.getClass();
        this.ensureCapacity(1);
        Object[] elements = this.elements;
        int i = this.size;
        this.size = i + 1;
        elements[i] = element;
    }

    public final void addAll(Object... elements) {
        IconImage.checkElementsNotNull(elements.length, elements);
        this.ensureCapacity(elements.length);
        System.arraycopy(elements, 0, this.elements, this.size, elements.length);
        this.size += elements.length;
    }

    /**
     * Not final, and appendAll adds through it, so an override here also affects per-element
     * appends.
     */
    public GrowableArrayBuilder addAndReturn(Object element) {
        this.add(element);
        return this;
    }

    public final void appendAll(Iterable elements) {
        // Collections reserve their full size first, so an element-by-element append grows the
        // array at most once.
        if(elements instanceof Collection) {
            this.ensureCapacity(((Collection)elements).size());
            if(elements instanceof ArrayBackedCollection) {
                // copyInto writes at the current size and returns the new size.
                this.size = ((ArrayBackedCollection)elements).copyInto(this.size, this.elements);
                return;
            }
        }

        for(Object element: elements) {
            this.addAndReturn(element);
        }
    }

    public final void ensureCapacity(int required) {
        Object[] currentElements = this.elements;
        int needed = this.size + required;
        int newCapacity = GrowableArrayBuilder.expandCapacity(currentElements.length, needed);
        if(newCapacity <= currentElements.length && !this.arrayShared) {
            return;
        }
        this.elements = Arrays.copyOf(this.elements, newCapacity);
        this.arrayShared = false;
    }
}
