/*
 * Fixed-size List<Integer> view over the slice array[start, end), mapping list index i to
 * array[start + i]. Reads and set go straight to the shared array, so writes through the view
 * change the array and any other view over it. Index checks go through ComposerSetters against
 * size(), and contains and indexOf search with ArraysUtil.indexOf limited to the slice.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/** Fixed-size list backed by a specified range of a specified int array. */
public final class IntArrayList extends AbstractList<Integer>
    implements RandomAccess, Serializable {
    public final int[] array;
    public final int start;
    public final int end;
    private static final long serialVersionUID = 0;

    public IntArrayList(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    
    public int size() {
        return this.end - this.start;
    }

    
    public boolean isEmpty() {
        return false;
    }

    public Integer get(int index) {
        ComposerSetters.checkElementIndex(index, this.size());
        // For example, with start 3, get(0) returns array[3].
        return this.array[this.start + index];
    }

    
    public boolean contains(Object target) {
        return target instanceof Integer && ArraysUtil.indexOf(this.array, (Integer)target, this.start, this.end) != -1;
    }

    
    public int indexOf(Object target) {
        if (!(target instanceof Integer)) return -1;
        int i = ArraysUtil.indexOf(this.array, (Integer)target, this.start, this.end);
        if (i < 0) return -1;
        // The search yields an array position, which is converted back to a list index: with start
        // 3 and a match at array[5], the result is 2.
        return i - this.start;
    }

    
    public int lastIndexOf(Object target) {
        if (!(target instanceof Integer)) return -1;
        int l = (Integer)target;
        // Scans backwards from the last slot of the slice, so the highest matching index is found
        // first.
        int i = this.end - 1;
        while (i >= this.start) {
            if (this.array[i] == l) return i - this.start;
            --i;
        }
        return -1;
    }

    /**
     * Returns a view of the portion of this list between the specified {@code fromIndex}, inclusive,
     * and {@code toIndex}, exclusive. (If {@code fromIndex} and {@code toIndex} are equal, the
     * empty list is returned.)
     */
    
    public List<Integer> subList(int fromIndex, int toIndex) {
        ComposerSetters.checkPositionIndexes(fromIndex, toIndex, this.size());
        // Bounds are offset by start, so subList(1, 3) on a view starting at 2 covers array[3, 5);
        // equal bounds return Collections.emptyList() instead of an empty view.
        if (fromIndex != toIndex) return new IntArrayList(this.array, fromIndex + this.start, this.start + toIndex);
        return Collections.emptyList();
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IntArrayList)) {
            // Other lists are compared by AbstractList, element by element.
            return super.equals(object);
        }
        IntArrayList that = (IntArrayList)object;
        int[] thatArray = that.array;
        int size = this.size();
        if (that.size() != size) {
            return false;
        }
        int i = 0;
        while (i < size) {
            // Elements are compared by offset within each slice, so two views over different
            // arrays or offsets are equal when their values match.
            if (this.array[this.start + i] != thatArray[that.start + i]) {
                return false;
            }
            ++i;
        }
        return true;
    }

    
    public int hashCode() {
        int result = 1;
        int i = this.start;
        while (i < this.end) {
            // Uses the same formula as List.hashCode, since an Integer hashes to its value: [1, 2]
            // gives (1*31+1)*31+2 = 994.
            result = result * 31 + this.array[i];
            ++i;
        }
        return result;
    }

    
    public String toString() {
        // Capacity assumes about five characters per element.
        StringBuilder builder = new StringBuilder(this.size() * 5);
        // The first element is written before the loop, and each later element is prefixed with a
        // comma and a space.
        builder.append('[').append(this.array[this.start]);
        int i = this.start;
        while (true) {
            if (++i >= this.end) {
                return builder.append(']').toString();
            }
            builder.append(", ").append(this.array[i]);
        }
    }

    
    public Integer set(int index, Integer element) {
        Integer n = element;
        ComposerSetters.checkElementIndex(index, this.size());
        int i = this.start + index;
        int n2 = this.array[i];
        // Unboxing a null element throws NullPointerException before the array changes; otherwise
        // the old value is returned.
        this.array[i] = n.intValue();
        return n2;
    }
}
