/*
 * Forwards each consumed event to an optional listener, passing itself for plain events and the
 * source id for sourced ones. With no listener set, events are simply dropped.
 */
package unnamed

class ProcessorCallback(val processor: ProcessorT) : BaseProcessor() {

    override suspend fun consume(event: StudioEvent) {
        callback?.onEvent(event, this)
    }

    override suspend fun consumeFrom(sourceId: String, event: StudioEvent) {
        callback?.onEventFrom(sourceId, event)
    }

    private var callback: ProcessorEventListener? = null

    fun setCallback(callback: ProcessorEventListener?) {
        this.callback = callback
    }
}
