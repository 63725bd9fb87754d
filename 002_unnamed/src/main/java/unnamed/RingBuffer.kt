/*
 * A fixed-size FIFO queue that drops its oldest entry when full to make room. head is the next
 * write slot, tail the oldest entry, and size the count held.
 */
package unnamed

internal class RingBuffer<T>(private val capacity: Int) {

    init {
        require(capacity > 0) { "Cannot initiate Ring Buffer with capacity less than 0" }
    }

    private val backingArray = mutableListOf<T?>().apply {
        repeat(capacity) { index -> add(index, null) }
    }

    private var head = 0
    private var tail = 0
    private var size = 0

    fun isEmpty() = size == 0

    fun enqueue(event: DataEvent) {
        // Example: with capacity 2 holding A then B, enqueuing C advances tail and writes C over
        // A's slot, so the next dequeue returns B.
        if (size == capacity) {
            tail = (tail + 1) % capacity
            size--
        }
        @Suppress("UNCHECKED_CAST")
        backingArray[head] = event as T
        head = (head + 1) % capacity
        size++
    }

    fun dequeue(): T? {
        if (!isEmpty()) {
            val discardedEvent = backingArray[tail]
            backingArray[tail] = null
            tail = (tail + 1) % capacity
            size--
            return discardedEvent
        }
        return null
    }
}
