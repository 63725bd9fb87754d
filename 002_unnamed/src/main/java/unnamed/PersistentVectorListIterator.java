/*
 * A list iterator over a mutable ListBuilder whose elements sit in a trie of 32-wide leaves
 * followed by a tail array. Positions beyond the trie are read straight from the tail; positions
 * inside it go through a TrieIterator, which updateTrieIterator creates or repositions. add,
 * remove and set edit the builder and then copy its modCount, so the comodification check fails
 * only for changes made elsewhere.
 */
package unnamed;

public final class PersistentVectorListIterator extends BaseListIterator {
    public TrieIterator trieIterator;
    public final ListBuilder vector;
    public int modCount;
    /**
     * The index last returned by next or previous, or -1 when there is none or after add or
     * remove; remove and set both need it.
     */
    public int lastReturnedIndex;

    public PersistentVectorListIterator(ListBuilder listBuilder, int index) {
        // The base class keeps the cursor index and the list size.
        super((byte) 1, index, listBuilder.size);
        this.vector = listBuilder;
        this.modCount = listBuilder.getModCount();
        this.lastReturnedIndex = -1;
        updateTrieIterator();
    }

    public final void checkForComodification() {
        if (this.modCount != this.vector.getModCount()) {
            RuntimeChecks.throwConcurrentModification();
        }
    }

    @Override
    public final void add(Object obj) {
        checkForComodification();
        int i = this.index;
        ListBuilder listBuilder = this.vector;
        listBuilder.add(i, obj);
        this.index++;
        this.size = listBuilder.build();
        this.modCount = listBuilder.getModCount();
        this.lastReturnedIndex = -1;
        updateTrieIterator();
    }

    public final void updateTrieIterator() {
        ListBuilder listBuilder = this.vector;
        Object[] objArr = listBuilder.root;
        // With no root, every element is in the tail and no trie iterator is kept.
        if (objArr == null) {
            this.trieIterator = null;
            return;
        }
        int i = listBuilder.size;
        // Elements before this offset live in the trie, the rest in the tail.
        int i2 = (i - 1) & -32;
        // For example, size 70 gives an offset of 64: indices 0..63 are in the trie and 64..69 in
        // the tail, and a cursor past 64 is clamped to 64.
        int i3 = this.index;
        if (i3 > i2) {
            i3 = i2;
        }
        int i4 = (listBuilder.treeSize / 5) + 1;
        TrieIterator it = this.trieIterator;
        if (it == null) {
            this.trieIterator = new TrieIterator(objArr, i3, i2, i4);
            return;
        }
        // The existing iterator is reused; its path array is replaced only when the new height
        // needs more levels.
        it.index = i3;
        it.size = i2;
        it.height = i4;
        Object[] objArr2 = it.path;
        if (objArr2.length < i4) {
            objArr2 = new Object[i4];
            it.path = objArr2;
        }
        objArr2[0] = objArr;
        // At the trie's right edge, the path is filled for the last trie element (index minus one)
        // and isInRightEdge is set.
        int i5 = i3 == i2 ? 1 : 0;
        it.isInRightEdge = i5 != 0;
        it.fillPath(i3 - i5, 1);
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (hasNext()) {
            this.lastReturnedIndex = this.index;
            TrieIterator it = this.trieIterator;
            ListBuilder listBuilder = this.vector;
            if (it == null) {
                Object[] objArr = listBuilder.tail;
                int i = this.index;
                this.index = i + 1;
                return objArr[i];
            }
            // Once the trie is used up, the tail is read at index minus the trie size; for
            // example, index 65 with trie size 64 reads tail[1].
            if (it.hasNext()) {
                this.index++;
                return it.next();
            }
            Object[] objArr2 = listBuilder.tail;
            int i2 = this.index;
            this.index = i2 + 1;
            return objArr2[i2 - it.size];
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        checkForComodification();
        if (hasPrevious()) {
            this.lastReturnedIndex = this.index - 1;
            TrieIterator it = this.trieIterator;
            ListBuilder listBuilder = this.vector;
            if (it == null) {
                Object[] objArr = listBuilder.tail;
                int i = this.index - 1;
                this.index = i;
                return objArr[i];
            }
            int i2 = it.size;
            int i3 = this.index;
            // Cursors past the trie step back within the tail; for example, index 65 with trie
            // size 64 reads tail[0].
            if (i3 > i2) {
                Object[] objArr2 = listBuilder.tail;
                int i4 = i3 - 1;
                this.index = i4;
                return objArr2[i4 - i2];
            }
            int i5 = i3 - 1;
            this.index = i5;
            return it.previous();
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        checkForComodification();
        int i = this.lastReturnedIndex;
        if (i != -1) {
            ListBuilder listBuilder = this.vector;
            listBuilder.removeAt(i);
            int i2 = this.lastReturnedIndex;
            // After next, the returned element lies before the cursor, so the cursor steps back
            // onto its slot. After previous, the cursor already points there.
            if (i2 < this.index) {
                this.index = i2;
            }
            this.size = listBuilder.build();
            this.modCount = listBuilder.getModCount();
            this.lastReturnedIndex = -1;
            updateTrieIterator();
            return;
        }
        CoroutineYield.throwIllegalState();
    }

    @Override
    public final void set(Object obj) {
        checkForComodification();
        int i = this.lastReturnedIndex;
        // set keeps lastReturnedIndex, so it can be repeated, and it leaves size alone because the
        // structure does not change.
        if (i != -1) {
            ListBuilder listBuilder = this.vector;
            listBuilder.set(i, obj);
            this.modCount = listBuilder.getModCount();
            updateTrieIterator();
            return;
        }
        CoroutineYield.throwIllegalState();
    }
}
