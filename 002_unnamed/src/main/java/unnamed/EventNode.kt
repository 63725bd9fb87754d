package unnamed

/**
 * A node of the studio graph: a producer, a processor or a monitor, known by its id.
 */
abstract class EventNode {
    var id: String? = null

    /**
     * Brings the node back to the last event the tape holds for it.
     */
    open suspend fun restoreEvent(event: StudioEvent) {
    }
}
