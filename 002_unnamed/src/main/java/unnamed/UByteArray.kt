/*
 * Wraps a ByteArray as a read-only collection of UnsignedByte, answering size, emptiness and
 * membership from the stored bytes.
 */
package unnamed

@JvmInline
value class UByteArray
@PublishedApi internal constructor(
    @PublishedApi
    internal val storage: ByteArray
) : Collection<UnsignedByte> {

    override val size: Int get() = storage.size
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<UnsignedByte> = StackTraceIterator(4.toByte(), storage) as Iterator<UnsignedByte>
    override fun contains(element: UnsignedByte): Boolean = ByteArrayUtils.contains(storage, element.value)
    override fun containsAll(elements: Collection<UnsignedByte>): Boolean {
        // Each element must be an UnsignedByte whose value is in storage. An empty elements
        // collection gives true.
        return (elements as Collection<Any?>).all { it is UnsignedByte && contains(it) }
    }

    override fun isEmpty(): Boolean = storage.size == 0

    override fun toString(): String {
        return "UByteArray(storage=" + storage.contentToString() + ")"
    }
}
