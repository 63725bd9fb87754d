/*
 * Presents one of two backing stores as a MutableList, picking the store by kind: 0 means the
 * delegate is a GrowableList, and any other value means a NodeEntry. Every call casts the delegate
 * afresh, so a delegate that does not match kind fails with ClassCastException on first use. On
 * the GrowableList branch, lastIndexOf, retainAll and the positional adds work on its content
 * array and size field directly, shifting elements and growing storage with resizeStorage.
 * Iterators and sublists receive this list and a kind of 0 or 1.
 */
package unnamed

/**
 * kind decides how delegate is read on every call; delegate is held as Any and cast each time.
 */
@Suppress("UNCHECKED_CAST")
class WrappedList<E>(val kind: Byte, val delegate: Any) : MutableList<E> {

    /**
     * Only kind 0 counts as the first kind; every other byte value takes the NodeEntry branch.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun isFirstKind(): Boolean = kind == 0.toByte()

    override val size: Int
        get() = if (this.isFirstKind()) (this.delegate as GrowableList).size
        else (this.delegate as NodeEntry).size


    override fun isEmpty(): Boolean = if (this.isFirstKind()) (this.delegate as GrowableList).isEmpty()
    else (this.delegate as NodeEntry).size == 0


    /**
     * On the GrowableList branch, membership is found through indexOf, so an element is present
     * when its index is 0 or more.
     */
    override fun contains(element: E): Boolean = if (this.isFirstKind()) (this.delegate as GrowableList).indexOf(element) >= 0 else
        (this.delegate as NodeEntry).contains(element)


    /**
     * The iterator starts at position 0 and receives kind 0 or 1, so any nonzero kind of this list
     * reaches the iterator as 1.
     */
    override fun iterator(): MutableIterator<E> = if (this.isFirstKind()) WrappedListIterator(0.toByte(), 0, this) else
        WrappedListIterator(1.toByte(), 0, this)


    override fun indexOf(element: E): Int = if (this.isFirstKind()) (this.delegate as GrowableList).indexOf(element) else
        (this.delegate as NodeEntry).indexOf(element)


    /**
     * Scans backward from the last used slot and returns the first match, or -1. For content [a,
     * b, a, spare] with size 3, searching for a checks index 2 first and returns 2.
     */
    override fun lastIndexOf(element: E): Int {
        if (this.isFirstKind()) {
            val list = this.delegate as GrowableList

            val values = list.content
            // Starting at size - 1 rather than at the array's end keeps spare capacity slots out
            // of the search.
            var index = list.size - 1
            if (element == null) {
                while (-1 < index) {
                    if (values[index] == null) {
                        return index
                    }
                    index--
                }
            } else {
                while (-1 < index) {
                    if (element == values[index]) {
                        return index
                    }
                    index--
                }
            }

            return -1
        } else {
            val entry = this.delegate as NodeEntry

            var index = entry.size - 1

            val values = entry.content

            while (index >= 0) {
                if (element == values[index]) return index
                index = index - 1
            }

            return -1
        }
    }

    override operator fun get(index: Int): E {
        if (this.isFirstKind()) {
            val list = this.delegate as GrowableList

            // The index is checked against this list's size before the read.
            GrowableListChecks.checkIndex(index, this)
            return list.get(index) as E
        } else {
            val entry = this.delegate as NodeEntry

            NodeEntryChecks.checkIndex(index, this)
            // After the check, the NodeEntry value is read straight from its content array.
            return entry.content[index] as E
        }
    }

    override fun listIterator(): MutableListIterator<E> {
        return if (this.isFirstKind()) WrappedListIterator(0.toByte(), 0, this) else WrappedListIterator(1.toByte(), 0, this)
    }

    /**
     * Stops at the first element not found; an empty collection yields true.
     */
    override fun containsAll(elements: Collection<E>): Boolean {
        if (this.isFirstKind()) {
            val list = this.delegate as GrowableList
            val iterator = elements.iterator()

            while (iterator.hasNext()) {
                val element = iterator.next()
                val found = list.indexOf(element) >= 0
                if (!found) return false
            }

            return true
        } else {
            val entry = this.delegate as NodeEntry
            val iterator = elements.iterator()
            while (iterator.hasNext()) {
                if (!entry.contains(iterator.next())) return false
            }

            return true
        }
    }

    /**
     * No range check is made here; the start index is passed to the iterator as given.
     */
    override fun listIterator(index: Int): MutableListIterator<E> {
        return if (this.isFirstKind()) WrappedListIterator(0.toByte(), index, this)
        else WrappedListIterator(1.toByte(), index, this)
    }

    override fun remove(element: E): Boolean {
        return if (this.isFirstKind()) (this.delegate as GrowableList).remove(element) else (this.delegate as NodeEntry).remove(element)
    }

    /**
     * Returns true whatever the delegate's own add does.
     */
    override fun add(element: E): Boolean {
        if (this.isFirstKind()) (this.delegate as GrowableList).add(element) else (this.delegate as NodeEntry).add(element)
        return true
    }

    /**
     * Elements are appended one at a time, and the result tells whether the size changed, so an
     * empty collection gives false. The NodeEntry branch appends by inserting at its current size.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        if (this.isFirstKind()) {
            val list = this.delegate as GrowableList
            val prevSize = list.size

            val iterator = elements.iterator()
            while (iterator.hasNext()) {
                list.add(iterator.next())
            }

            return prevSize != list.size
        } else {
            val entry = this.delegate as NodeEntry
            return entry.addAll(entry.size, elements)
        }
    }

    /**
     * Inserts all elements at index, which may range from 0 to size inclusive; an empty collection
     * returns false without touching storage. Example: content [a, b, c] with elements [x, y] at 1
     * moves b and c from slots 1..2 to 3..4, then writes x and y into 1 and 2, giving [a, x, y, b,
     * c] with size 5.
     */
    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        if (this.isFirstKind()) {

            val list = this.delegate as GrowableList

            if (index < 0 || index > list.size) {
                list.throwIndexError(index)
            } else if (!elements.isEmpty()) {
                val newSize = list.size + elements.size

                // Storage is grown only when capacity is below the size needed after the insert.
                if (list.content.size < newSize) {
                    list.resizeStorage(newSize, list.content)
                }

                // content is read again after the possible resize, so the writes go to the array
                // the list now holds.
                val arr = list.content
                // Inserting at index size appends, so no shift is needed.
                if (index != list.size) {
                    arr.copyInto(arr, index + elements.size, index, list.size)
                }

                elements.forEachIndexed { offset, item ->
                    arr[index + offset] = item
                }

                // The size is raised only after all new slots are filled.
                list.size += elements.size
                return true
            } else {
                return false
            }


        } else {
            val entry = this.delegate as NodeEntry

            return entry.addAll(index, elements)
        }
    }

    override fun clear() {
        if (this.isFirstKind()) (this.delegate as GrowableList).clear() else (this.delegate as NodeEntry).clear()
    }


    /**
     * Returns the value that was at index before the write; the NodeEntry branch swaps it directly
     * in the content array.
     */
    override fun set(index: Int, element: E): E {
        if (this.isFirstKind()) {
            val list = this.delegate as GrowableList

            GrowableListChecks.checkIndex(index, this)
            return list.set(index, element) as E
        } else {
            val entry = this.delegate as NodeEntry

            NodeEntryChecks.checkIndex(index, this)


            val array = entry.content
            val oldValue = array[index]

            array[index] = element
            return oldValue as E
        }
    }

    /**
     * Opens one slot at index by shifting the tail right, growing storage first when it is full;
     * an index outside 0..size goes to throwIndexError. For [a, b, c] and index 0, a, b and c move
     * to 1..3 and the new element lands at 0.
     */
    override fun add(index: Int, element: E) {
        if (this.isFirstKind()) {
            val list = this.delegate as GrowableList

            if (index >= 0 && index <= list.size) {
                val newSize = list.size + 1
                if (list.content.size < newSize) list.resizeStorage(newSize, list.content)

                val array = list.content
                val endIndex = list.size
                if (index != endIndex) {
                    array.copyInto(array, index + 1, index, endIndex)
                }

                array[index] = element
                list.size = list.size + 1
                return
            } else {
                list.throwIndexError(index)
            }
        } else {
            (this.delegate as NodeEntry).insert(index, element)
        }
    }

    /**
     * Calls remove once for each element of the collection and reports whether the size changed.
     * The NodeEntry branch returns false early for an empty collection.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        if (this.isFirstKind()) {

            val list = this.delegate as GrowableList
            val prevSize = list.size

            val iterator = elements.iterator()
            while (iterator.hasNext()) {
                list.remove(iterator.next())
            }

            return prevSize != list.size
        } else {
            val entry = this.delegate as NodeEntry
            if (elements.isEmpty()) {
                return false
            } else {
                val prevSize = entry.size

                val iterator = elements.iterator()
                while (iterator.hasNext()) {
                    entry.remove(iterator.next())
                }

                return prevSize != entry.size
            }
        }
    }

    override fun removeAt(index: Int): E {
        if (this.isFirstKind()) {
            val list = this.delegate as GrowableList

            GrowableListChecks.checkIndex(index, this)
            return list.removeAt(index) as E
        } else {
            val entry = this.delegate as NodeEntry

            NodeEntryChecks.checkIndex(index, this)
            return entry.removeAt(index) as E
        }
    }

    /**
     * Walks from the last index down, so removing an item only shifts items already visited. For
     * [a, b, c] keeping {b}: index 2 removes c, index 1 keeps b, and index 0 removes a, leaving
     * [b] and returning true.
     */
    override fun retainAll(elements: Collection<E>): Boolean {
        if (this.isFirstKind()) {
            val list = this.delegate as GrowableList
            val prevSize = list.size
            var i = prevSize - 1
            val array = list.content
            while (-1 < i) {
                if (!elements.contains(array[i] as E)) list.removeAt(i)

                i--
            }

            return prevSize != list.size
        } else {
            val entry = this.delegate as NodeEntry
            val prevSize = entry.size
            for (i in prevSize - 1 downTo 0) {
                if (!elements.contains(entry.content[i] as E)) entry.removeAt(i)
            }

            return prevSize != entry.size
        }
    }

    /**
     * The range is checked first; the result is a WrappedSubList built on this list and that
     * range, tagged with kind 0 or 1 like the iterators.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        return if (this.isFirstKind()) {
            GrowableListChecks.checkRange(fromIndex, toIndex, this)
            WrappedSubList(this, fromIndex, toIndex, 0.toByte())
        } else {
            NodeEntryChecks.checkRange(fromIndex, toIndex, this)
            WrappedSubList(this, fromIndex, toIndex, 1.toByte())
        }
    }

}
