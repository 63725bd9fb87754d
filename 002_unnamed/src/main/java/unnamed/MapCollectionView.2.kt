package unnamed

/**
 * kind selects the view: 0 is entries, 1 is keys, and any other value delegates to source.
 */
class MapCollectionView(val source: kotlin.collections.b, val kind: Byte) : BaseMutableSet<Any>(0) {
    override fun contains(element: Any): Boolean {
        return when (kind) {
            0.toByte() -> element is Map.Entry<*, *> && containsEntry(element)
            1.toByte() -> (source as ExposedMap<Any, Any>).containsKey(element)
            else -> source.containsKey(element)
        }
    }

    private fun containsEntry(element: Map.Entry<*, *>): Boolean {
        val map = source as ExposedMap<Any, Any>
        val value = map[element.key]
        // A null lookup needs containsKey to tell a stored null from an absent key.
        return if (value != null) {
            value == element.value
        } else {
            element.value == null && map.containsKey(element.key)
        }
    }

    override fun iterator(): MutableIterator<Any> {
        return when (kind) {
            // The iterator holds eight node-level iterators, one per trie depth.
            0.toByte() -> MapIterator((source as ExposedMap<Any, Any>).root, Array<NodeIterator>(8) { EntryIterator(0) })
            1.toByte() -> MapIterator((source as ExposedMap<Any, Any>).root, Array<NodeIterator>(8) { EntryIterator(1) })
            else -> MappedIterator((source.a() as MapCollectionView).iterator(), 0)
        }
    }

    override fun elementCount(): Int {
        return when (kind) {
            0.toByte() -> (source as ExposedMap<Any, Any>).entryCount
            1.toByte() -> (source as ExposedMap<Any, Any>).entryCount
            else -> source.c()
        }
    }
}
