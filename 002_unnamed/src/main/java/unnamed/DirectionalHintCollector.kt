package unnamed

import kotlinx.coroutines.CoroutineScope

/** Builds the hint flow for one load direction under the state lock, then hands it to the loader. */
class DirectionalHintCollector(
    val loader: PageLoader,
    val kind: Byte,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val holder = loader.stateHolder
        val lock = holder.lock
        // The lock is held only while the state is read and the starting flow is built.
        // collectHints is called after unlock so that a suspending collection never holds the
        // lock.
        lock.lock()
        val hints = try {
            val state = holder.state
            // Kind 0 selects the prepend source. Any other value selects the append source.
            if (kind.toInt() == 0) {
                StartingFlow(GenerationStart(state, null, 1), FlowSources.asFlow(state.prependSource))
            } else {
                StartingFlow(GenerationStart(state, null, 0), FlowSources.asFlow(state.appendSource))
            }
        } finally {
            // Unlocking in finally releases the lock even if reading the state or building the
            // flow throws.
            lock.unlock(null)
        }
        loader.collectHints(hints, if (kind.toInt() == 0) LoadDirection.PREPEND else LoadDirection.APPEND)
    }
}
