/*
 * Growable list of nullable values: elements is the backing array and size counts the live prefix
 * at its front. Every insert first grows the array through ensureCapacity, then shifts the tail
 * right with System.arraycopy before writing into the gap. Removals shift the tail left and null
 * the freed slots so they hold no references. asList builds one WrappedList over this object and
 * caches it in view.
 */
package unnamed

import java.util.RandomAccess

// A simple automatically increased size array without boundary checks.
class NodeEntry(var elements: Array<Any?>) : RandomAccess {
    var view: WrappedList? = null
    var size: Int = 0

    fun insert(index: Int, element: Any?) {
        val minimumCapacity = size + 1
        if (elements.size < minimumCapacity) ensureCapacity(minimumCapacity)
        // The shift comes before the write; e.g. with size 3 and index 1, elements 1..2 move to
        // 2..3, which frees slot 1. Appending at index == size needs no shift.
        elements.let { elements ->
            if (index != size) System.arraycopy(
                elements, index, elements, index + 1,
                size - index
            )
            elements[index] = element
            size++
        }
    }

    fun add(element: Any?) {
        val minimumCapacity = size + 1
        if (elements.size < minimumCapacity) ensureCapacity(minimumCapacity)
        elements[size] = element
        size++
    }

    fun insertAll(index: Int, other: NodeEntry) {
        val count = other.size
        if (count == 0) return
        val minimumCapacity = size + count
        if (elements.size < minimumCapacity) ensureCapacity(minimumCapacity)
        elements.let { elements ->
            if (index != size) System.arraycopy(
                elements, index, elements, index + count,
                size - index
            )
            System.arraycopy(other.elements, 0, elements, index, count)
            size += count
        }
    }

    fun insertList(index: Int, list: List<Any?>) {
        if (list.isEmpty()) return
        val count = list.size
        val minimumCapacity = size + count
        if (elements.size < minimumCapacity) ensureCapacity(minimumCapacity)
        elements.let { elements ->
            if (index != size) System.arraycopy(
                elements, index, elements, index + count,
                size - index
            )
            for (i in 0 until list.size) {
                elements[index + i] = list[i]
            }
            size += count
        }
    }

    /**
     * Unlike insertAll and insertList, this reports whether it added anything and returns false
     * for an empty collection.
     */
    fun insertCollection(index: Int, collection: Collection<Any?>): Boolean {
        if (collection.isEmpty()) return false
        val count = collection.size
        val minimumCapacity = size + count
        if (elements.size < minimumCapacity) ensureCapacity(minimumCapacity)
        elements.let { elements ->
            if (index != size) System.arraycopy(
                elements, index, elements, index + count,
                size - index
            )
            // A Collection has no index access, so its items are written in iteration order from
            // index onward.
            var i = index
            collection.forEach { item ->
                elements[i++] = item
            }
            size += count
        }
        return true
    }

    /**
     * The view is created on the first call, and every later call returns the same instance.
     */
    fun asList(): List<Any?> = view ?: WrappedList(1.toByte(), this).also {
        view = it
    }

    /**
     * Only the live prefix is nulled, so capacity is kept while references are dropped.
     */
    fun clear() {
        elements.let { elements ->
            for (i in 0 until size) elements[i] = null
            size = 0
        }
    }

    /**
     * The comparison uses ==, so equals decides a match, and a null argument matches a null
     * element.
     */
    fun contains(element: Any?): Boolean {
        for (i in 0 until size) if (elements[i] == element) return true
        return false
    }

    fun indexOf(element: Any?): Int {
        elements.let { elements ->
            for (i in 0 until size) if (element == elements[i]) return i
        }
        return -1
    }

    /**
     * Only the first match that indexOf finds is removed.
     */
    fun remove(element: Any?): Boolean {
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    fun removeAt(index: Int): Any? = elements.let { elements ->
        val result = elements[index]
        // The copy is skipped when the last element is removed; e.g. with size 4 and index 1,
        // elements 2..3 move to 1..2, then slot 3 is nulled.
        if (index != size - 1) System.arraycopy(
            elements, index + 1, elements, index,
            size - (index + 1)
        )
        size--
        elements[size] = null
        result
    }

    /**
     * Removes the half-open range fromIndex until toIndex; e.g. with size 5, range 1 to 3 copies
     * elements 3..4 to 1..2, nulls slots 3..4 and leaves size 3. An empty or reversed range does
     * nothing.
     */
    fun removeRange(fromIndex: Int, toIndex: Int) {
        if (toIndex > fromIndex) {
            if (toIndex < size)
                System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex)

            val newSize = size - (toIndex - fromIndex)

            for (i in newSize..size - 1) {
                elements[i] = null
            }

            size = newSize
        }
    }

    // Always grows to at least twice the current capacity.
    fun ensureCapacity(minCapacity: Int) = elements.let { elements ->
        val oldCapacity = elements.size
        // E.g. capacity 4 needing 9 allocates 9, while needing 5 allocates 8; a zero-length array
        // needing 1 gets 1.
        val newSize = Math.max(minCapacity, oldCapacity * 2)
        val result = arrayOfNulls<Any?>(newSize)
        // The whole old array is copied, not just size elements, before the new one replaces it.
        System.arraycopy(elements, 0, result, 0, oldCapacity)
        this.elements = result
    }
}
