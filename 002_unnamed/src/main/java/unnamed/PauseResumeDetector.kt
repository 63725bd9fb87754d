/*
 * Turns a stream of numeric samples into pause and resume calls. Samples at or below the subclass
 * threshold count toward pausing, samples above it count toward resuming, and each sample resets
 * the opposite count. Events lacking the named field or a numeric value change nothing.
 */
package unnamed

abstract class PauseResumeDetector : EventProcessor() {

    abstract fun getPrimaryFieldName(): String
    abstract fun getSecondaryFieldName(): String
    abstract fun getThreshold(): Float
    abstract fun isPaused(): Boolean
    abstract fun onPause()
    abstract fun onResume()

    private var validForPauseCount = 0
    private var validForResumeCount = 0

    override suspend fun process(event: StudioEvent) {
        val sample = event.getDataValueByName(getPrimaryFieldName(), getSecondaryFieldName()) ?: return

        val value = sample.numericValue?.toFloat() ?: return

        if (value <= getThreshold()) {
            validForPauseCount++
            validForResumeCount = 0
        } else if (value > getThreshold()) {
            validForResumeCount++
            validForPauseCount = 0
        }

        // Switch state only after more than five samples in a row on the same side of the threshold
        if (validForPauseCount > 5.0f && !isPaused()) {
            onPause()
            validForPauseCount = 0
        } else if (validForResumeCount > 5.0f && isPaused()) {
            onResume()
            validForResumeCount = 0
        }
        // The counts also reset when no switch fired, so six low samples arriving while already
        // paused start the next run from zero.
        if (validForPauseCount > 5.0f) {
            validForPauseCount = 0
        }
        if (validForResumeCount > 5.0f) {
            validForResumeCount = 0
        }
    }
}
