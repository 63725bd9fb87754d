/*
 * Serves as a mutable view over the window of an ExclusionSet that starts at offset and holds
 * count elements. Each read and each write through the view first compares the stored modification
 * number with the backing list's number and throws if they differ. Each write updates count and
 * refreshes that number, so only changes made through this view keep it usable. retainAll filters
 * a snapshot of the backing state and retries until its write succeeds or nothing changes.
 */
package unnamed

internal class SubList<E>(
    private val backingList: ExclusionSet<E>,
    private val offset: Int,
    toIndex: Int
) : MutableList<E>, Wrapper {

    /**
     * Captured at construction, so any change to the backing list made outside this view makes
     * later checked calls throw.
     */
    private var modCount: Int = modificationOf(backingList)

    /**
     * For example, offset 2 and toIndex 5 give count 3, which covers backing indices 2 to 4.
     */
    private var count: Int = toIndex - offset

    override fun listIterator(): MutableListIterator<E> = listIterator(0)

    /**
     * Removes only the first match, and returns true only when a match was found.
     */
    override fun remove(element: E): Boolean = indexOf(element).takeIf { it >= 0 }?.also { removeAt(it) } != null

    override fun add(index: Int, element: E) {
        checkModCount()
        // The index is relative to the view, so add(0, x) with offset 2 inserts at backing index 2
        // and shifts later backing elements right.
        backingList.add(index + offset, element)
        count++
        modCount = modificationOf(backingList)
    }

    override fun addAll(elements: Collection<E>): Boolean = addAll(count, elements)

    private fun checkModCount() {
        if (modificationOf(backingList) != modCount) {
            throwConcurrentModification()
        }
    }

    override fun add(element: E): Boolean {
        checkModCount()
        // Inserting at count plus offset places the element just after the view's last element,
        // keeping it inside the window.
        backingList.add(count + offset, element)
        count++
        modCount = modificationOf(backingList)
        return true
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        checkModCount()
        // Count and modCount change only when the backing list reports that it changed.
        val result = backingList.addAll(index + offset, elements)
        if (result) {
            count += elements.size
            modCount = modificationOf(backingList)
        }
        return result
    }

    override fun clear() {
        // An empty view returns at once, without the modification check.
        if (count > 0) {
            checkModCount()
            backingList.removeRange(offset, offset + count)
            count = 0
            modCount = modificationOf(backingList)
        }
    }

    override fun contains(element: E): Boolean = indexOf(element) >= 0

    override fun containsAll(elements: Collection<E>): Boolean {
        return elements.all { contains(it) }
    }

    override fun get(index: Int): E {
        checkModCount()
        checkIndex(index, count)
        return backingList[index + offset]
    }

    /**
     * Scans backing indices offset to offset plus count minus 1 and returns a view-relative
     * position, so a match at backing index 4 with offset 2 returns 2.
     */
    override fun indexOf(element: E): Int {
        checkModCount()
        (offset until offset + count).forEach { index ->
            if (element == backingList[index]) return index - offset
        }
        return -1
    }

    override fun isEmpty(): Boolean = count == 0

    override fun iterator(): MutableIterator<E> = listIterator(0)

    override fun lastIndexOf(element: E): Int {
        checkModCount()
        (offset + count - 1 downTo offset).forEach { index ->
            if (element == backingList[index]) return index - offset
        }
        return -1
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
        checkModCount()
        val adapter = IndexCounter(0).also { it.index = index - 1 }
        return SubListIterator(adapter, this)
    }

    override fun removeAt(index: Int): E {
        checkModCount()
        return backingList.removeAt(index + offset).also {
            count--
            modCount = modificationOf(backingList)
        }
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        var result = false
        // Remove is evaluated before the or, so it runs for every element even after an earlier
        // success. Each call removes at most one occurrence.
        elements.forEach { element -> result = remove(element) || result }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun retainAll(elements: Collection<E>): Boolean {
        checkModCount()
        val start = offset
        val end = offset + count
        val originalSize = backingList.size
        do {
            var originalIndex = 0
            var originalData: PersistentList<E>? = null
            // The modification number and the list are read together under the lock, so they
            // describe the same state.
            synchronized(lock) {
                val result = current(backingList.head) as ListStateRecord<E>
                originalIndex = result.modification
                originalData = result.list
            }

            val data = originalData!!
            val builder = data.builder()
            // Filtering only the builder's sublist leaves backing elements outside this window
            // untouched.
            builder.subList(start, end).retainAll(elements)
            val result = builder.build()

            // When filtering removes nothing, the result equals the original data and no write is
            // attempted.
            if (result == data) {
                break
            }

            var success = false
            val head = backingList.head
            val snapshot = synchronized(snapshotLock) {
                val snapshot = currentSnapshot()
                success = succeeded(
                    writableRecord(head, backingList, snapshot) as ListStateRecord<E>,
                    originalIndex,
                    result,
                    true
                )
                snapshot
            }
            notifyWrite(snapshot, backingList)

            // A failed write repeats the whole read, filter and write cycle on freshly read state.
            if (success) {
                break
            }
        } while (true)

        // The number removed comes from the change in backing size, so a size of 10 before and 7
        // after gives 3 and shrinks count by 3.
        val removed = originalSize - backingList.size
        if (removed > 0) {
            modCount = modificationOf(backingList)
            count -= removed
        }
        return removed > 0
    }

    override fun set(index: Int, element: E): E {
        checkIndex(index, count)
        checkModCount()
        return backingList.set(index + offset, element).also {
            modCount = modificationOf(backingList)
        }
    }

    override val size: Int
        get() = count

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        // The bounds are relative to this view, and toIndex may equal count, so a count of 3
        // allows subList(0, 3) but not subList(0, 4).
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > count) {
            throwIllegalArgument("fromIndex or toIndex are out of bounds")
        }
        checkModCount()
        // Adding offset makes the nested view's window absolute over the same backing list.
        return SubList(backingList, fromIndex + offset, toIndex + offset)
    }
}
