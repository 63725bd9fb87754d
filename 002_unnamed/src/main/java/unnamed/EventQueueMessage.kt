/*
 * Immutable wrapper around a single QueueEvent with data-class equality.
 */
package unnamed

data class EventQueueMessage(
    val event: QueueEvent
)
