/*
 * Presents the range from offset up to endIndex of a backing list as its own list. Each index is
 * shifted by offset before it reaches the backing list. Every mutation goes through the backing
 * list and then moves endIndex, so size keeps following the window. variant chooses which
 * index-check helper validates arguments. A nested subList wraps this view, so changes pass down
 * through each layer to the real list.
 */
package unnamed

/** MutableList sublist view over a range of a backing list */
class SubListView<E> (
    private val backingList: MutableList<E>,
    private val offset: Int,
    private var endIndex: Int, // Must be var
    private val variant: Byte,
) : MutableList<E> {
    
    private fun checkIndex(index: Int) {
        if (variant.toInt() == 0) IndexChecks.checkIndex(index, this) else ListIndexChecks.checkIndex(index, this)
    }
    
    private fun checkRange(fromIndex: Int, toIndex: Int) {
        if (variant.toInt() == 0) {
            IndexChecks.checkSubIndex(fromIndex, toIndex, this)
        } else {
            ListIndexChecks.checkSubIndex(fromIndex, toIndex, this)
        }
    }
    
    /**
     * For example, offset 2 and endIndex 5 give size 3, covering backing indices 2, 3 and 4.
     */
    override val size: Int get() = endIndex - offset
    
    override fun contains(element: E): Boolean {
        for (i in offset until endIndex) if (backingList[i] == element) return true
        return false
    }
    
    override fun containsAll(elements: Collection<E>): Boolean {
        for (element in elements) if (!contains(element)) return false
        return true
    }
    
    override fun get(index: Int): E {
        checkIndex(index)
        return backingList[offset + index]
    }
    
    override fun indexOf(element: E): Int {
        // Converts the match back to a view index. A hit at backing index 4 with offset 2 returns
        // 2.
        for (i in offset until endIndex) if (backingList[i] == element) return i - offset
        return -1
    }
    
    override fun isEmpty(): Boolean = size == 0
    override fun iterator(): MutableIterator<E> = listIterator()
    override fun lastIndexOf(element: E): Int {
        for (i in (endIndex - 1) downTo offset) if (backingList[i] == element) return i - offset
        return -1
    }
    
    override fun listIterator(): MutableListIterator<E> = listIterator(0)
    override fun listIterator(index: Int): MutableListIterator<E> = SubListIterator(variant,index, this)
    
    override fun add(element: E): Boolean {
        // Inserts just past the view's last element, then grows the window by one.
        backingList.add(endIndex++, element)
        return true
    }
    
    override fun add(index: Int, element: E) {
        backingList.add(offset + index, element)
        endIndex++
    }
    
    /**
     * Appends at view position size, which is the end of the window.
     */
    override fun addAll(elements: Collection<E>): Boolean = addAll(endIndex - offset, elements)
    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        backingList.addAll(offset + index, elements)
        val added = elements.size
        endIndex += added
        // Reports a change only when the given collection was non-empty.
        return added > 0
    }
    
    override fun clear() {
        // Removes from the back so the backing indices still to be visited do not shift.
        for (i in (endIndex - 1) downTo offset) backingList.removeAt(i)
        endIndex = offset
    }
    
    override fun remove(element: E): Boolean {
        for (i in offset until endIndex) {
            if (backingList[i] == element) {
                // Removes only the first matching occurrence inside the window.
                backingList.removeAt(i)
                endIndex--
                return true
            }
        }
        return false
    }
    
    override fun removeAt(index: Int): E {
        checkIndex(index)
        val item = backingList.removeAt(offset + index)
        endIndex--
        return item
    }
    
    override fun removeAll(elements: Collection<E>): Boolean {
        val sizeBefore = endIndex
        for (element in elements) remove(element)
        // Reports a change by comparing endIndex before and after the removals.
        return sizeBefore != endIndex
    }
    
    override fun retainAll(elements: Collection<E>): Boolean {
        val sizeBefore = endIndex
        // Walks backward so a removal never shifts an element that has not been checked yet.
        for (i in (endIndex - 1) downTo offset) {
            if (backingList[i] !in elements) { // Uses .contains
                backingList.removeAt(i)
                endIndex--
            }
        }
        return sizeBefore != endIndex
    }
    
    override fun set(index: Int, element: E): E {
        checkIndex(index)
        return backingList.set(offset + index, element)
    }
    
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        checkRange(fromIndex, toIndex)
        // The new view takes this view as its backing list, with fromIndex as its offset.
        return SubListView(this, fromIndex, toIndex, variant)
    }
}
