/*
 * Helpers for a group table kept in a flat IntArray with five ints per group, and for a list of
 * slot entries sorted by location. The binary search resolves negative locations against the given
 * size before comparing, and the insertion helper converts a miss into the index where the entry
 * would go. The node helpers read and write fields at fixed offsets within each five-int group.
 */
package unnamed

/**
 * Returns the composer when it is non-null; otherwise an inconsistent-composition error is raised.
 */
fun requireComposerImpl(composer: ComposerState?): ComposerState? {
    if (composer != null) {
        return composer
    }
    ComposeErrors.runtimeError("Inconsistent composition")
    ErrorHelpers.throwNothingValue()
    return null
}

/**
 * A hit returns its index; a miss returns the decoded insertion point, for example -3 becomes 2.
 */
fun ArrayList<SlotEntry>.findInsertionIndex(index: Int, size: Int): Int {
    val res = binarySearchLocation(index, size)
    if (res >= 0) return res
    return -(res + 1)
}

fun ArrayList<SlotEntry>.binarySearchLocation(index: Int, size: Int): Int {
    var low = 0
    var high = this.size - 1
    while (low <= high) {
        val mid = (low + high).ushr(1)
        val value = this[mid]
        // Negative locations count back from size: with size 10, location -2 compares as 8.
        val location = value.location.let { if (it >= 0) it else size + it }
        val comparison = location.compareTo(index)
        if (comparison < 0) {
            low = mid + 1
        } else if (comparison > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

// Each node occupies five consecutive ints in the array.
fun getNodeSize(index: Int, groups: IntArray): Int {
    val address = index * 5
    val nodeCount = groups[address + 4]
    // Adds the set-bit count of the second int shifted right by 28 to the node count stored at
    // offset 4.
    return (groups[address + 1] shr 28).countOneBits() + nodeCount
}

fun throwConcurrentModification() {
    throw ConcurrentModificationException()
}

fun setNodeValue(index: Int, value: Int, groups: IntArray) {
    val address = index * 5 + 1
    // The top six bits selected by 0xfc000000 are kept and value is ORed in unmasked, so value
    // must fit in the low 26 bits.
    groups[address] = value or (groups[address] and 0xfc000000.toInt())
}
