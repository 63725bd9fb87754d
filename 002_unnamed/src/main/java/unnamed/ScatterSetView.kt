/*
 * Exposes a ScatterSetStorage as a MutableSet. Most calls delegate to the storage, but addAll and
 * removeAll work directly on its arrays. addAll finds each new element's slot and splices it onto
 * the tail of the insertion-order list kept in links, head and tail. removeAll repeats the
 * storage's hash probe to find each element's slot and then calls removeElementAt. Both return
 * whether the storage size changed.
 */
package unnamed

/**
 * Mutable [Set] view backed by a [ScatterSetStorage].
 */
class ScatterSetView<E>(private val set: ScatterSetStorage<E?>) : MutableSet<E> {
    override fun add(element: E): Boolean = set.add(element)

    override fun addAll(elements: Collection<@UnsafeVariance E>): Boolean {
        val _set = set
        val oldSize = _set.size
        for (element in elements) {
            // Skipping elements already present keeps duplicates from being relinked into the
            // order list.
            if (_set.contains(element)) continue
            val index = _set.findInsertIndex(element)
            _set.elements[index] = element
            // Append the slot to the end of the insertion-order links
            val links = _set.links
            val tail = _set.tail
            // Low 31 bits hold the previous slot (the old tail); bits 31 and up are filled with
            // 0x7fffffff shl 31, so the new slot's next field holds the Int.MAX_VALUE end marker.
            links[index] = (tail.toLong() and 0x7fffffffL) or 0x3fffffff80000000L
            // A tail of Int.MAX_VALUE means the list was empty, so there is no predecessor to
            // update.
            if (tail != Int.MAX_VALUE) {
                // Only the old tail's next field is rewritten; the mask keeps its previous field
                // and other bits.
                links[tail] = ((index.toLong() and 0x7fffffffL) shl 31) or (links[tail] and -0x3fffffff80000001L)
            }
            _set.tail = index
            // The first element linked into an empty list also becomes the head.
            if (_set.head == Int.MAX_VALUE) {
                _set.head = index
            }
        }
        return oldSize != _set.size
    }

    override fun clear() {
        set.clear()
    }

    override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean =
        elements.all { set.contains(it) }

    override fun iterator(): MutableIterator<E> = ScatterSetIterator(this)

    override fun remove(element: E): Boolean = set.remove(element)

    override fun removeAll(elements: Collection<@UnsafeVariance E>): Boolean {
        val _set = set
        val oldSize = _set.size
        outer@ for (element in elements) {
            var probeDistance = 0
            // Hash the element and probe the metadata groups for its slot
            val hashBase = (element?.hashCode() ?: 0) * -862048943
            val hash = hashBase xor (hashBase shl 16)
            // The low 7 hash bits are compared against metadata bytes; the remaining bits, masked
            // by capacity, pick the first probe position.
            val h2 = hash and 0x7f
            val mask = _set.capacity
            var probeOffset = (hash ushr 7) and mask
            while (true) {
                val metadata = _set.metadata
                val slotIndex = probeOffset shr 3
                val bitOffset = (probeOffset and 7) shl 3
                val low = metadata[slotIndex] ushr bitOffset
                // Reads 8 metadata bytes starting at probeOffset, which may straddle two longs.
                // For probeOffset 13: slotIndex 1 and bitOffset 40, so 3 bytes come from
                // metadata[1] and 5 from metadata[2]. When bitOffset is 0 the sign term is 0,
                // which masks out the second long.
                val group = ((metadata[slotIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or low
                val matchBits = h2 * 72340172838076673L xor group
                // matches gets a high bit in each candidate byte; candidates are confirmed by the
                // element comparison below.
                var matches = matchBits.inv() and (matchBits - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
                while (true) {
                    val index: Int
                    if (matches != 0L) {
                        // The trailing-zero count divided by 8 is the byte position in the group;
                        // for example bit 23 gives byte 2, so index is probeOffset + 2, wrapped by
                        // mask.
                        index = ((java.lang.Long.numberOfTrailingZeros(matches) shr 3) + probeOffset) and mask
                        if (_set.elements[index] != element) {
                            // Drops the lowest candidate bit and tries the next one.
                            matches = matches and (matches - 1L)
                            continue
                        }
                    } else {
                        // No empty slot in this group: keep probing the next one
                        if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                            // The step grows by 8 with each group, so offsets advance by 8, then
                            // 16, then 24.
                            probeDistance += 8
                            probeOffset = (probeOffset + probeDistance) and mask
                            break
                        }
                        // An empty slot in this group means the element is absent, so nothing is
                        // removed.
                        index = -1
                    }
                    if (index >= 0) {
                        _set.removeElementAt(index)
                    }
                    // After one removal or a definite miss, moves on to the next input element.
                    continue@outer
                }
            }
        }
        return oldSize != _set.size
    }

    override fun retainAll(elements: Collection<@UnsafeVariance E>): Boolean =
        set.retainAll(elements)

    override val size: Int
        get() = set.size

    override fun isEmpty() = set.size == 0

    override fun contains(element: E) = set.contains(element)

    /**
     * Delegates to the backing set.
     */
    override fun hashCode(): Int {
        return set.hashCode()
    }

    /**
     * Two views are equal when their backing sets are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScatterSetView<*>)
            return false

        return set == other.set
    }

    override fun toString() = set.toString()
}
