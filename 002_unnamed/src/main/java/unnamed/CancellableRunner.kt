/*
 * Runs the attached runner's block while this LiveData has observers, and stops it once the
 * runner's timeout passes with no observers. onActive and onInactive share the runner's runningJob
 * and cancellationJob to do this.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CancellableRunner<T> : MediatorLiveData<T>() {
    @JvmField
    var runner: CoroutineBlockRunner<T>? = null

    override fun onActive() {
        super.onActive()

        val runner = this.runner
        if (runner != null) {
            // Becoming active again before the delay ends cancels the pending stop, so the block
            // keeps running.
            runner.cancellationJob?.cancel()
            runner.cancellationJob = null
            // A non-null runningJob means the block was already launched, so it is not started
            // twice.
            if (runner.runningJob == null) {
                runner.runningJob = runner.scope.launch {
                    runner.runBlock()
                }
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        val runner = this.runner
        if (runner != null) {
            if (runner.cancellationJob != null) {
                error("Cancel call cannot happen without a maybeRun")
            } else {
                runner.cancellationJob = runner.scope.launch(Dispatchers.Main.immediate) {
                    delay(runner.timeoutMillis)
                    // Observers may have come back during the delay, so the block is cancelled
                    // only if none are present.
                    if (!hasActiveObservers()) {
                        runner.runningJob?.cancel()
                        runner.runningJob = null
                    }
                    runner.cancellationJob = null
                }
            }
        }
    }

    suspend fun awaitRun() {
        // Nothing to wait for; returns immediately.
    }
}
