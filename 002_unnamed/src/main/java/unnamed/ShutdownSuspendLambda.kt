/*
 * Waits for the timeout taken from the owner's timeout configuration, runs owner.onStop, then
 * finishes the press chosen by variant, 0 for primary and 1 for secondary. Each branch plays
 * feedback when release is needed, marks its press triggered, and cancels and clears its job and
 * press.
 */
package unnamed

class ShutdownSuspendLambda(
    private val owner: SessionOwner,
    private val variant: Byte
) : suspend (Session) -> Unit {

    override suspend fun invoke(scope: Session) {
        val timeout = (currentValueOf(owner, CompositionLocals.timeouts) as TimeoutConfiguration).timeoutMillis()
        delay(timeout)
        owner.onStop?.invoke()
        // Any other variant does nothing after onStop.
        when (variant.toInt()) {
            0 -> {
                if (owner.needsRelease) {
                    (currentValueOf(owner, CompositionLocals.feedback) as DefaultFeedback).perform(0)
                }
                owner.primaryTriggered = true
                owner.primaryJob?.cancel(null)
                owner.primaryJob = null
                owner.primaryPress = null
            }
            1 -> {
                if (owner.needsRelease) {
                    (currentValueOf(owner, CompositionLocals.feedback) as DefaultFeedback).perform(0)
                }
                owner.secondaryTriggered = true
                owner.secondaryJob?.cancel(null)
                owner.secondaryJob = null
                owner.secondaryPress = null
            }
        }
    }
}
