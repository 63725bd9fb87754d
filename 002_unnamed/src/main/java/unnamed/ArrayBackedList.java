/*
 * A read-only, random-access list backed by an array of ByteString items. Size and positional
 * reads come straight from the array. Membership and search calls first reject any argument that
 * is not a ByteString, then defer to the parent's typed versions.
 */
package unnamed;

import java.util.RandomAccess;

public final class ArrayBackedList extends AbstractReadOnlyList implements RandomAccess {
    public static final int serialVersionUID = 0;
    public final ByteString[] items;
    public final int[] indices;

    public ArrayBackedList(ByteString[] items, int[] indices) {
        super(0);
        this.items = items;
        this.indices = indices;
    }

    /**
     * The size is the length of items alone; indices has no effect on it.
     */
    @Override
    public final int getSize() {
        return this.items.length;
    }

    /**
     * A non-ByteString can never be an element, so this returns false without consulting the
     * parent.
     */
    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) element);
    }

    @Override
    public final Object get(int index) {
        return this.items[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) element);
    }

    /**
     * Uses the same type guard as indexOf, returning -1 for absence as the List contract requires.
     */
    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) element);
    }
}
