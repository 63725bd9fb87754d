/*
 * Compares items of two node entries, with positions shifted by a shared offset.
 */
package unnamed

class ListDiffCallback(
    @JvmField val owner: ListDiffOwner,
    @JvmField var itemCallback: DiffItemCallback,
    @JvmField var offset: Int,
    @JvmField var oldList: NodeEntry,
    @JvmField var newList: NodeEntry,
    @JvmField var detectMoves: Boolean
) {
    // Items count as the same when equal or of the same class
    fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both positions are read at position plus offset. If both items are null they are equal,
        // but if only one is null the !! throws.
        val oldItem = oldList.items[oldItemPosition + offset] as ListElement?
        val newItem = newList.items[offset + newItemPosition] as ListElement?
        return oldItem == newItem || oldItem!!.javaClass == newItem!!.javaClass
    }
}
