/*
 * Adapts interval-based list content to an item provider. Keys and item counts come from
 * itemSource, lookups from key to index go to the prefetched range state, and each item is
 * rendered inside a restartable composer group. getItem prefers a key cached in the prefetched
 * range and falls back to itemSource's default key. Equality and hash code depend only on
 * itemSource, so two providers over the same content compare equal whatever their other fields
 * hold.
 */
package unnamed

class ListItemProvider(
    @JvmField
    val renderer: ScrollState,
    @JvmField
    val itemSource: ListIntervalContent,
    @JvmField
    val typeLookup: ListItemScope,
    @JvmField
    val prefetched: RangeState
) : ItemProvider {

    /**
     * For example, index 7 in an interval starting at 5 asks that interval's key function for
     * relative index 2. A null key function throws.
     */
    override fun getKey(index: Int): Any {
        val range = itemSource.intervalIndex.intervalAt(index)
        val relativeIndex = index - range.startIndex
        return range.source.type!!.invoke(relativeIndex)
    }

    override fun findIndex(key: Any): Int {
        return prefetched.indexOf(key)
    }

    override val itemCount: Int
        get() = itemSource.intervalContent().size

    override fun renderItem(i: Int, key: Any, composer: Composer?, changes: Int) {
        val groupComposer = composer as GroupComposer
        groupComposer.startRestartGroup(-462424778)
        // Each argument contributes a changed or unchanged bit, merged with the caller's changes
        // to decide whether the group body can be skipped.
        val changedFlags = (if (groupComposer.changedInt(i)) 4 else 2) or
                changes or
                (if (groupComposer.changedValue(key)) 32 else 16) or
                (if (groupComposer.changedInstance(this)) 256 else 128)
        if (groupComposer.shouldExecute(changedFlags and 1, changedFlags and 147 != 146)) {
            ViewModelResolver.wrapItem(key, i, renderer.pinnedItems, AppHelpers.rememberLambda(-824725566, ItemContentLambda(2.toByte(), i, this), groupComposer), groupComposer, 0xC00 or (changedFlags shl 3 and 112) or (changedFlags shr 3 and 14))
        } else {
            groupComposer.skipToGroupEnd()
        }
        val r = groupComposer.endRestartGroup()
        // When a restart scope is returned, it is given a block that re-runs renderItem with the
        // same index, key and changes.
        if (r != null) {
            r.block = ComposableCallback(this, i, key, changes, 9.toByte())
        }
    }

    override fun getItem(index: Int): Any? {
        // key cached for this index, else the default one
        val keys = prefetched.keys as Array<*>
        // For example, a firstIndex of 10 with three cached keys covers indices 10 to 12. Index 9
        // or 13, or a null cached key, falls back to defaultKey.
        val offset = index - prefetched.firstIndex
        val cached = if (offset >= 0 && offset < keys.size) keys[offset] else null
        return cached ?: itemSource.defaultKey(index)
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || ((other is ListItemProvider) && (itemSource == other.itemSource))
    }

    override fun hashCode(): Int {
        return itemSource.hashCode()
    }
}
