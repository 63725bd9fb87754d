package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Forwards emissions to [upstream]. [collectSafely] runs [block] against a checked
 * wrapper of [upstream] and then continues down a chain of nested instances.
 */
class SafeFlowCollector(
    @JvmField val upstream: ValueCollector,
    @JvmField val block: CollectorAction
) : ValueCollector {

    override suspend fun emit(value: Any?) = upstream.emit(value)

    public suspend fun collectSafely() {
        // The checked wrapper is bound to the caller's coroutine context for the duration of
        // block.
        val safeCollector = CheckedCollector(upstream, coroutineContext)
        try {
            block.invoke(safeCollector)
        } finally {
            // Released even when block throws, so the wrapper never outlives this call.
            safeCollector.releaseIntercepted()
        }
        // Recurses only while the upstream is itself a SafeFlowCollector; the chain ends at any
        // other collector.
        val downstream = upstream
        if (downstream is SafeFlowCollector) {
            downstream.collectSafely()
        }
    }
}
