package unnamed

/**
 * A monitor: the end of a studio chain, which reads the events of its parents.
 */
abstract class MonitorSource : EventNode() {
    private var node: MonitorNode? = null

    abstract fun monitorName(): String

    abstract suspend fun onEvent(event: StudioEvent)

    fun attachNode(node: MonitorNode) {
        this.node = node
    }

    /**
     * Keeps [event] on the tape under [key], which [restore] reads back.
     */
    protected suspend fun recordEvent(key: String, event: StudioEvent) {
        node?.record(key, event)
    }

    /**
     * Hands [event] on from the monitor's node, which keeps it on the tape as the node's last event.
     */
    protected suspend fun forwardEvent(event: DataEvent) {
        node?.dispatch(id, event)
    }

    /**
     * Brings back what the monitor keeps from [tape]; a monitor that keeps nothing has nothing to restore.
     */
    open suspend fun restore(tape: Tape) {
    }

    /**
     * Forgets what the monitor has seen, as when the studio is reset; a monitor that keeps nothing has nothing to forget.
     */
    open suspend fun reset() {
    }
}
