/*
 * Forwards each data event, with its instance id, to the callback currently set, and drops events
 * while none is set.
 */
package unnamed

internal class CallbackRelay(val monitor: Monitor) : DataEventListener, RelayBase() {
    private var callback: Callback3? = null

    override suspend fun onEvent(instanceId: String, event: DataEvent) {
        callback?.handle(instanceId, event)
    }

    fun setCallback(callback: Callback3?) {
        this.callback = callback
    }
}
