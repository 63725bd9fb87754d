package unnamed

/**
 * A processor: takes each event of its parent and emits what it makes of it.
 */
abstract class TrackerBase : EventNode() {
    private var node: ProcessorCallback? = null

    fun attachNode(node: ProcessorCallback) {
        this.node = node
    }

    abstract suspend fun process(event: DataEvent)

    /**
     * Sends [event] on to the node's children.
     */
    suspend fun emit(event: DataEvent) {
        node?.dispatch(id, event)
    }

    /**
     * Replays the node's last recorded event to its children.
     */
    override suspend fun restoreEvent(event: StudioEvent) {
        emit(event)
    }

    /**
     * Keeps [event] on the tape as the node [nodeId]'s last event, without sending it on.
     */
    suspend fun recordEvent(nodeId: String?, event: StudioEvent) {
        node?.record(nodeId, event)
    }

    open fun reset() {
    }
}
