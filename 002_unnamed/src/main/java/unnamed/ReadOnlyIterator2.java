/*
 * Read-only iterator over a SlotTable from a given start index, holding a SharedUtils validator
 * and the table's size.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIterator2 implements Iterator, ComponentHolderBase {
    public final SlotTable collection;
    public int index;
    public final int size;
    public final int startIndex;
    public final SharedUtils validator;

    public ReadOnlyIterator2(SlotTable slotTable, int i, ConstraintNode constraintNode, SharedUtils sharedUtils) {
        this.collection = slotTable;
        this.startIndex = i;
        this.validator = sharedUtils;
        // The size is read once here, so later changes to the table's size are not seen by this
        // iterator.
        this.size = slotTable.size;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        throw null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        throw null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
