package unnamed

/**
 * Holds the callback for [producer] and forwards incoming text and sender events to it.
 */
class CallbackProducerAdapter(val producer: Producer) : AdapterBase(), TextEventHandler {
    /**
     * Null until set, and events arriving while it is null are dropped.
     */
    private var callback: ProducerCallback? = null

    override suspend fun onText(text: String, sender: Sender) {
        callback?.onText(text, sender)
    }

    override suspend fun onSenderEvent(sender: Sender) {
        // The adapter passes itself so the callback knows which adapter the event came through.
        callback?.onSenderEvent(sender, this)
    }

    fun setCallback(callback: ProducerCallback?) {
        this.callback = callback
    }
}
