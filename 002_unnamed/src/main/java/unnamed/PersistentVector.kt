/*
 * Persistent list stored as a trie of 32-slot arrays, with the last partial block kept in a
 * separate tail. Reads either index the tail directly or go down the root through shift levels.
 */
package unnamed

internal class PersistentVector<out E>(
    val root: Array<Any?>,
    val tail: Array<Any?>,
    override val size: Int,
    val shift: Int
) : PersistentCollectionBase<E>() {

    init {
        // UInt.SIZE_BITS is 32, so any size of 32 or less is rejected.
        require(size > UInt.SIZE_BITS) { "Trie-based persistent vector should have at least 33 elements, got $size" }
        tail.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        rangeCheck(index, size)
        // indices from the start of the last 32-element block on live in the tail
        return if (((size - 1) and 0x1f.inv()) <= index) {
            tail[index and 0x1f] as E
        } else {
            var arr = root as Array<Any?>
            var level = shift
            // Each level takes 5 more index bits, going from shift down to 0.
            while (level > 0) {
                arr = arr[indexSegment(index, level)] as Array<Any?>
                level -= 5
            }
            arr[index and 0x1f] as E
        }
    }

    override fun listIterator(index: Int): ListIterator<E> {
        checkPositionIndex(index, size)
        // Trie height is shift / 5 + 1.
        return ArrayTrieIterator(root, index, tail, size, shift / 5 + 1)
    }
}
