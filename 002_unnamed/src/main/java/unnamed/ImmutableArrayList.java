/*
 * A read-only list backed straight by the given array; the constructor keeps the reference it is
 * given without copying it. Size, index lookups and iteration all read that one array. EMPTY
 * shares a single zero-length instance.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableArrayList extends AbstractReadOnlyList {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);
    public final Object[] elements;

    public ImmutableArrayList(Object[] objArr) {
        this.elements = objArr;
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    public final ArraySpliterator createSpliterator() {
        return new ArraySpliterator(this, null, this.elements, 0);
    }

    @Override
    public final Object get(int i) {
        Object[] objArr = this.elements;
        // The index is checked against the array length before the read.
        ArraysUtil.checkElementIndex(i, objArr.length);
        return objArr[i];
    }

    @Override
    public final int indexOf(Object obj) {
        return ArrayLists.indexOf(this.elements, obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return ArrayLists.lastIndexOf(this.elements, obj);
    }

    @Override
    public final ListIterator listIterator(int i) {
        Object[] objArr = this.elements;
        // The start position is checked against the length before the iterator over the whole
        // array, from 0 to length, is made.
        ArraysUtil.checkPositionIndex(i, objArr.length);
        return new SingleOrArrayIterator(objArr, i, objArr.length);
    }
}
