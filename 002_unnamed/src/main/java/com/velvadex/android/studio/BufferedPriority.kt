package com.velvadex.android.studio

import io.uacf.studio.StudioPriority
import unnamed.DataEvent

/**
 * BufferedPriority abstract class allows classes to configure a buffered priority multiplexing implementation.
 *
 * In order to use, determine the studioIds of eligible producer sources and add them to a map of priority
 * ascending, where 0 is the highest priority.
 *
 */
abstract class BufferedPriority : StudioPriority() {

    /**
     * Holds one buffer per producer source, where the list index equals that source's priority.
     */
    private lateinit var buffers: MutableList<RingBuffer<DataEvent>>

    /**
     * Sets the priority up as [initialize] does, with one buffer per producer source.
     */
    fun priorityListSetUp() {
        initialize()
        buffers = mutableListOf()
        val sources = getProducerNames()
        for (source in sources) {
            buffers.add(RingBuffer(bufferCapacity))
        }
    }

    private suspend fun replayFromThreshold(
        lastTimestamp: Long,
        input: DataEvent,
        inputPriority: Int
    ) {
        // This is the buffer of the source that produced the input, not the one currently in
        // priority.
        val buffer = buffers[inputPriority]
        // Drains oldest first; only events newer than lastTimestamp are replayed, and older ones
        // are discarded.
        while (!buffer.isEmpty()) {
            val ei = buffer.removeTail()
            if (ei != null && ei.getTimestamp() > lastTimestamp) {
                emit(ei)
            }
        }
    }

    override suspend fun processLowerPriorityEvent(
        input: DataEvent,
        inputPriority: Int,
        lastTimestamp: Long
    ) {
        // For example, last at 1000 ms and input at 6000 ms with a 5000 ms threshold gives a diff
        // of 5000, so the lower source takes over.
        val timeDiff: Long = input.getTimestamp() - lastTimestamp
        if (timeDiff >= bufferReplayThresholdMillis()) {
            replayFromThreshold(lastTimestamp, input, inputPriority)
            take(inputPriority, input)
        }
        // The input is buffered in every case, including when it was just processed above.
        buffers[inputPriority].insertHead(input)
    }

    /**
     * Defines the time in milliseconds when the buffer will be drained and input events will be
     * automatically processed.
     */
    override fun getTimeoutMs(): Long = bufferReplayThresholdMillis()

    /**
     * The size of the buffers used to keep events in priority from descending priority of producers
     */
    protected abstract val bufferCapacity: Int

    /**
     * Time threshold when interval event sources should be placed in weaker priority
     */
    protected abstract fun bufferReplayThresholdMillis(): Long
}
