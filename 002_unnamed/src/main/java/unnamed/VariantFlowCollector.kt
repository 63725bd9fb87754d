package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches the start handler, waits on [input], then launches the result handler with its outcome. */
suspend fun VariantFlowCollector(
    input: PausableDensity,
    elapsedMillis: Long,
    scope: CoroutineScope,
    refreshing: MutableState<Boolean>,
    callback: EventEmitter2,
) {
    scope.launch {
        StartCoroutine(refreshing, elapsedMillis, callback)
    }
    // Suspends until input pauses; the start handler was launched first and may already be running
    // meanwhile.
    val next = input.awaitPaused()
    scope.launch {
        PrivacyCoroutine(refreshing, next, callback)
    }
}
