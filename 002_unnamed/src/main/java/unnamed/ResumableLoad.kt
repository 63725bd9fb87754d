/*
 * Runs one resume pass for a playback controller. It marks the controller busy, runs a
 * SuspendTask2 through pagerState on the Default dispatcher with the current job, and then resumes
 * the wrapper. Whatever the outcome, the finally block clears busy and active and cancels any
 * pending wrapper requests.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.resumeLoad(
    controller: PlaybackController,
    playerName: PlayerTarget,
    slot: OffsetCalculator?,
    seekDelayMillis: Long,
) {
    val wrapper = controller.wrapper
    var failure: CancellationException? = null
    val job = AppUtils2.requireJob(this.coroutineContext)
    try {
        controller.busy = true
        try {
            controller.pagerState.runOn(
                DispatcherKind.Default,
                SuspendTask2(playerName, controller, slot, seekDelayMillis, job, null),
            )
            wrapper.resumeAll()
        } catch (e: CancellationException) {
            // The cancellation is kept so that cancelRequests receives it; after a success or any
            // other exception, cancelRequests gets null instead.
            failure = e
            throw e
        }
    } finally {
        controller.busy = false
        wrapper.cancelRequests(failure)
        controller.active = false
    }
}
