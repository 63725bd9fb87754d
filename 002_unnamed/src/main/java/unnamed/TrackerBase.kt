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

    open fun reset() {
    }
}
