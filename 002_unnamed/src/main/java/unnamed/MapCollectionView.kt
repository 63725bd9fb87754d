/*
 * Presents one backing object as a mutable set whose meaning depends on contentType: map entries
 * or keys of a PersistentHashMapBuilder, or otherwise the elements of a kotlin.collections.b or a
 * RequestState. Every operation switches on contentType and casts map at call time, so a
 * mismatched pairing fails with ClassCastException on first use, not at construction. Reads such
 * as size and contains go straight to the backing object, and removals and clear write through to
 * it.
 */
package unnamed

/**
 * ENTRIES and KEYS read map as a PersistentHashMapBuilder; any other contentType treats it as a
 * kotlin.collections.b or a RequestState.
 */
private const val ENTRIES: Byte = 0
/**
 * Any contentType other than ENTRIES or KEYS, for example 2, selects the fallback branch in every
 * method.
 */
private const val KEYS: Byte = 1

class MapCollectionView(
    private val contentType: Byte,
    private val map: Any?
) : CountedSet<Any?>() {
    /**
     * Reorders the arguments into the primary constructor's (contentType, map) order.
     */
    constructor(source: kotlin.collections.b, kind: Byte) : this(kind, source)

    /**
     * Size is read live on each call, so it tracks later changes to the backing object.
     */
    override fun computeSize(): Int = when (contentType) {
        ENTRIES -> (map as PersistentHashMapBuilder<Any?, Any?>).size
        KEYS -> (map as PersistentHashMapBuilder<Any?, Any?>).size
        else -> if (map is kotlin.collections.b) map.c() else (map as RequestState).size
    }

    fun elementCount(): Int = computeSize()

    /**
     * Adding single elements is rejected for every content type.
     */
    override fun add(element: Any?): Boolean = when (contentType) {
        ENTRIES -> throw UnsupportedOperationException()
        KEYS -> throw UnsupportedOperationException()
        else -> throw UnsupportedOperationException()
    }

    /**
     * Only the two map-backed kinds accept bulk additions through the superclass; the fallback
     * kind throws.
     */
    override fun addAll(elements: Collection<Any?>): Boolean = when (contentType) {
        ENTRIES -> super.addAll(elements)
        KEYS -> super.addAll(elements)
        else -> throw UnsupportedOperationException()
    }

    /**
     * Clearing a key or entry view empties the whole backing map.
     */
    override fun clear() = when (contentType) {
        ENTRIES -> (map as PersistentHashMapBuilder<Any?, Any?>).clear()
        KEYS -> (map as PersistentHashMapBuilder<Any?, Any?>).clear()
        else -> (map as RequestState).clear()
    }

    /**
     * In the fallback branch a kotlin.collections.b is iterated through the MapCollectionView
     * returned by its a(), wrapped in a MappedIterator; anything else must be a RequestState.
     */
    override fun iterator(): MutableIterator<Any?> = when (contentType) {
        ENTRIES -> EntryIterator((map as PersistentHashMapBuilder<Any?, Any?>))
        // Each call builds a fresh array of eight ChunkSlotImpl(1) slots for the new iterator.
        KEYS -> ChunkIterator(
            (map as PersistentHashMapBuilder<Any?, Any?>),
            Array<ChunkSlot>(8) { ChunkSlotImpl(1) }
        )
        else -> if (map is kotlin.collections.b) MappedIterator((map.a() as MapCollectionView).iterator(), 0)
            else SetIterator((map as RequestState), 1)
    }

    override fun remove(element: Any?): Boolean = when (contentType) {
        // An entry is removed only when its key maps to that exact value; non-entry arguments
        // return false and leave the map untouched.
        ENTRIES -> element is Map.Entry<*, *> &&
                (map as PersistentHashMapBuilder<Any?, Any?>).remove(element.key, element.value)
        KEYS -> {
            (map as PersistentHashMapBuilder<Any?, Any?>).let {
                // containsKey is checked first because remove(key) returns null both for a missing
                // key and for a key mapped to null, so its result cannot report whether anything
                // was removed.
                if (it.containsKey(element)) {
                    it.remove(element)
                    true
                } else {
                    false
                }
            }
        }

        else -> {
            with(map as RequestState) {
                // ensureMutable runs before the lookup, so the storage is prepared even when
                // nothing ends up removed.
                ensureMutable()
                val index = this.indexOf(element)
                // A miss gives index -1, so the method returns false; otherwise only the first
                // matching position is removed.
                if (index < 0) {
                    false
                } else {
                    this.removeAt(index)
                    true
                }
            }
        }
    }

    override fun removeAll(elements: Collection<Any?>): Boolean = when (contentType) {
        ENTRIES -> super.removeAll(elements)
        KEYS -> super.removeAll(elements)
        else -> {
            with(map as RequestState) {
                // ensureMutable is called once before the superclass applies the whole bulk
                // removal.
                ensureMutable()
                super.removeAll(elements)
            }
        }
    }

    override fun retainAll(elements: Collection<Any?>): Boolean = when (contentType) {
        ENTRIES -> super.retainAll(elements)
        KEYS -> super.retainAll(elements)
        else -> {
            with(map as RequestState) {
                ensureMutable()
                super.retainAll(elements)
            }
        }
    }

    override fun isEmpty(): Boolean = when (contentType) {
        ENTRIES -> super.isEmpty()
        KEYS -> super.isEmpty()
        else -> if (map is kotlin.collections.b) map.c() == 0 else (map as RequestState).isEmpty()
    }

    override fun contains(element: Any?): Boolean = when (contentType) {
        // When the stored value is null, containsKey tells a key mapped to null apart from a
        // missing key: for entry (k, null) with k absent, get returns null but containsKey is
        // false, so the result is false.
        ENTRIES -> element is Map.Entry<*, *> &&
                (map as PersistentHashMapBuilder<Any?, Any?>).let {
                    when (val value = it[element.key]) {
                        null -> element.value == null && it.containsKey(element.key)
                        else -> value == element.value
                    }
                }

        KEYS -> (map as PersistentHashMapBuilder<Any?, Any?>).containsKey(element)
        else -> if (map is kotlin.collections.b) map.containsKey(element) else (map as RequestState).containsKey(element)
    }
}
