/*
 * Walks a list that is split into a trie part and a tail array, forwards and backwards. index
 * counts positions over the whole list. A PersistentTrieIterator serves positions inside the trie,
 * and beyond it the tail array is indexed directly.
 */
package unnamed;

public final class ArrayTrieIterator extends IndexedListIterator {
    public final Object[] tail;
    public final PersistentTrieIterator trie;

    public ArrayTrieIterator(Object[] root, int index, Object[] tail, int size, int height) {
        super((byte)0, index, size);
        int trieSize, tailOffset;
        // getClass throws NullPointerException when root or tail is null.
        root.getClass();
        tail.getClass();
        this.tail = tail;
        // Rounds size - 1 down to a multiple of 32, which becomes the trie size passed below: size
        // 70 gives 64.
        trieSize = tailOffset = size - 1 & -32;
        if (index <= tailOffset) {
            trieSize = index;
        }
        trie = new PersistentTrieIterator(root, trieSize, tailOffset, height);
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            PersistentTrieIterator trieIterator = trie;
            if (trieIterator.hasNext()) {
                index++;
                return trieIterator.next();
            } else {
                return tail[index++ - trieIterator.size];
            }
        } else {
            BindingFailures.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int current = index;
            PersistentTrieIterator trieIterator = trie;
            int trieSize = trieIterator.size;
            // For example, with a trie size of 64 and index 65, stepping back returns tail[0].
            if (current > trieSize) {
                index--;
                return tail[index - trieSize];
            }
            index--;
            return trieIterator.previous();
        }
        BindingFailures.throwNoSuchElement();
        return null;
    }
}
