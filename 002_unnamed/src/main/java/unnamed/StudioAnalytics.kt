package unnamed

/**
 * The analytics the studio sends when a workout is paused, resumed or restored.
 */
interface StudioAnalytics {
    fun sendPauseAnalytic(byUser: Boolean)

    fun sendResumeAnalytic(byUser: Boolean)

    fun trackWorkoutRestored()
}
