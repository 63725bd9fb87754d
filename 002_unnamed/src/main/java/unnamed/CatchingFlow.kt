/*
 * Wraps a flow so that catchAction runs when upstream collection ends. If upstream throws, the
 * action runs through CommonUtils.handleCoroutineFailure and the original throwable is then
 * rethrown. If upstream completes normally, the action runs once with a null cause.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class CatchingFlow<T>(
    private val upstream: Flow2<T>,
    private val catchAction: suspend ValueCollector<T>.(Throwable?) -> Unit
) : Flow2<T> {
    override suspend fun collect(collector: ValueCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (throwable: Throwable) {
            CommonUtils.handleCoroutineFailure(FailedCollector(throwable), catchAction, throwable)
            throw throwable
        }
        // Upstream finished normally: run the action once with no cause
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try {
            safeCollector.catchAction(null)
        } finally {
            // The finally block releases the safe collector even when the action throws.
            safeCollector.releaseIntercepted()
        }
    }
}
