package io.uacf.studio

import unnamed.DataEvent
import unnamed.TrackerBase

/**
 * A processor that several chains lead into; the studio links it after each of [chains]. It
 * passes on the events of the first source of [getProducerNames] that is live: a lower source
 * takes over once the one in priority has been silent for [getTimeoutMs].
 */
abstract class StudioPriority : TrackerBase() {
    val chains = mutableListOf<Studio.ChainBuilder>()

    private var currentPriority = Int.MAX_VALUE
    private var lastTimestamp = 0L

    abstract fun getName(): String

    /**
     * The chains of the sources, in the order of [getProducerNames].
     */
    abstract fun getLinkers(): Array<Studio.ChainBuilder>

    /**
     * The producers' ids, highest priority first.
     */
    abstract fun getProducerNames(): Array<String>

    open fun getTimeoutMs(): Long = 0L

    /**
     * Names the priority and takes its sources' chains, which [Studio.findLinker] links it after.
     */
    fun initialize() {
        id = getName()
        chains.clear()
        chains.addAll(getLinkers())
    }

    override suspend fun process(event: DataEvent) {
        // An event's first source is the producer that made it.
        val priority = getProducerNames().indexOf(event.getSource())
        if (priority < 0) {
            return
        }
        if (priority <= currentPriority) {
            take(priority, event)
        } else {
            processLowerPriorityEvent(event, priority, lastTimestamp)
        }
    }

    protected open suspend fun processLowerPriorityEvent(event: DataEvent, priority: Int, lastTimestamp: Long) {
        if (event.getTimestamp() - lastTimestamp >= getTimeoutMs()) {
            take(priority, event)
        }
    }

    protected suspend fun take(priority: Int, event: DataEvent) {
        currentPriority = priority
        lastTimestamp = event.getTimestamp()
        emit(event)
    }

    override fun reset() {
        currentPriority = Int.MAX_VALUE
        lastTimestamp = 0L
    }
}
