package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A producer: the head of a studio chain, which brings data into the studio.
 */
abstract class BaseEventTracker : EventNode() {
    private var node: CallbackProducerAdapter? = null

    protected var scope: CoroutineScope? = null

    fun attachNode(node: CallbackProducerAdapter) {
        this.node = node
    }

    fun attachScope(scope: CoroutineScope) {
        this.scope = scope
    }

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
     * Starts bringing data in; the studio calls it on each producer when it starts.
     */
    open fun start() {
    }

    open fun reset() {
    }
}
