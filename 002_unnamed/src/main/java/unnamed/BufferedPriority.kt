package unnamed

import com.velvadex.android.studio.RingBuffer
import io.uacf.studio.StudioPriority

/**
 * A priority that keeps each lower source's recent events: when the source in priority has been
 * silent for [getTimeoutMs], the lower source takes over and its kept events since then are
 * replayed, so what the lost source no longer counted is made up for.
 */
abstract class BufferedPriority : StudioPriority() {
    private val buffers = HashMap<Int, RingBuffer<DataEvent>>()

    /**
     * 35 events replayed within 30 000 ms, as the first commit's distance priority keeps them.
     */
    open val bufferCapacity: Int = 35

    override fun getTimeoutMs(): Long = 30_000L

    override suspend fun processLowerPriorityEvent(event: DataEvent, priority: Int, lastTimestamp: Long) {
        val buffer = buffers.getOrPut(priority) { RingBuffer(bufferCapacity) }
        if (event.getTimestamp() - lastTimestamp >= getTimeoutMs()) {
            // Oldest first; events from before the last one in priority were counted already.
            while (!buffer.isEmpty()) {
                val kept = buffer.removeTail()
                if (kept != null && kept.getTimestamp() > lastTimestamp) {
                    emit(kept)
                }
            }
            take(priority, event)
        }
        buffer.insertHead(event)
    }

    override fun reset() {
        super.reset()
        buffers.clear()
    }
}
