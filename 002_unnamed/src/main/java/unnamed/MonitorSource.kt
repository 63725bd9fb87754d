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
     * Brings back what the monitor keeps from [tape]; a monitor that keeps nothing has nothing to restore.
     */
    open suspend fun restore(tape: Tape) {
    }
}
