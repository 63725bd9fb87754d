/*
 * Suspending lambda that, for kind 0, collects the owner's event stream and otherwise its update
 * stream, each into an IgnoredCollector tagged with the same kind; it returns only when that
 * collection ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowCollectingSuspend(val kind: Byte, val owner: SuspendBody) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                (owner.eventSource.stream as EventStream).collect(IgnoredCollector(owner, 0.toByte()))
            }
            else -> {
                (owner.updateSource.stream as UpdateStream).collect(IgnoredCollector(owner, 1.toByte()))
            }
        }
    }
}
