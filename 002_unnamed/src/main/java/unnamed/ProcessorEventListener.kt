/*
 * Takes studio events, either with their processor node or their source id.
 */
package unnamed

interface ProcessorEventListener {
    suspend fun onEvent(event: StudioEvent, node: ProcessorCallback)

    suspend fun onEventFrom(sourceId: String, event: StudioEvent)
}
