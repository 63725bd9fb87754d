package unnamed

/**
 * Wraps a delegate [FlowCollector] and guards emissions based on [SessionStateManager.isConnected].
 *
 * - If not connected: emits values into the delegate FlowCollector immediately.
 *
 * - If connected: suspends until the state is no longer connected, then emits.
 */
internal class GatedEmitter(
    private val delegate: FlowCollector<EmitValue>,
    private val state: SessionStateManager
) : FlowCollector<EmitValue> {
    override suspend fun emit(value: EmitValue) {
        if (state.isConnected.value) {
            yieldNow()
            // Suspends until isConnected reports false, then emits even if the state changes again
            // afterwards.
            state.isConnected.first { !it }
        }
        delegate.emit(value)
    }
}
