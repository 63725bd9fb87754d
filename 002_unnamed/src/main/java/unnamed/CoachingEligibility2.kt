/*
 * Tracks whether coaching is active across session updates and hands the elapsed time to
 * subclasses while it stays active. An update counts as active when the subclass's boolean field
 * is true or the current state is "warm_up". A missing state defaults to "warm_up". Subclasses
 * choose the field and how to find a session point for a duration. Each match goes to
 * processState.
 */
package unnamed

abstract class CoachingEligibility2 : TrackerBase() {

    private var eligibilityState = EligibilityState.INVALID
    private var lastTimestamp = 0L

    abstract fun getDataKeys(): GaitCoachingField

    final override suspend fun resetState() {
        eligibilityState = EligibilityState.INVALID
    }

    abstract fun findSessionAt(dataPoints: DataPointSet, durationMs: Long): SessionDataPoint?

    override suspend fun updateState(currentValues: DataPointSet) {
        val sessionData = currentValues as? SessionDataPoint ?: return
        val timeMs = sessionData.timestamp()
        // An update without this boolean is ignored entirely, so neither lastTimestamp nor the
        // state changes.
        val cueType = sessionData.valueFor(getDataKeys(), CoachingType.FORM_COACHING)?.getBooleanValue() ?: return
        val runFrameViewState = sessionData.valueFor(GaitCoachingField.CURRENT_STATE, CoachingType.FORM_COACHING)?.getStringValue() ?: "warm_up"
        val isActive = cueType || runFrameViewState == "warm_up"

        // Only the second and later consecutive active updates are processed, so the duration
        // always spans from an earlier update: active updates at 1000 then 1500 give 500.
        if (isActive && eligibilityState == EligibilityState.VALID) {
            val durationMs = timeMs - lastTimestamp
            findSessionAt(currentValues, durationMs)?.let { processState(it) }
        }

        lastTimestamp = timeMs

        // Flip the state whenever it no longer matches the current activity.
        when (eligibilityState) {
            EligibilityState.INVALID ->
                if (isActive) {
                    eligibilityState = EligibilityState.VALID
                }
            EligibilityState.VALID ->
                if (!isActive) {
                    eligibilityState = EligibilityState.INVALID
                }
        }
    }

    enum class EligibilityState {
        INVALID, VALID
    }

}
