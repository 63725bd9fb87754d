package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object CoroutineLaunchers {
    /**
     * Runs the block to its end on the calling thread before returning.
     */
    fun <T> launchBlocking(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
}
