/*
 * Declares the callbacks by which workout state and stats reach a listener. The state calls each
 * carry one Boolean, while each stat call carries a holder from app.model.summary, such as
 * Duration in seconds or Distance in metres, and onActivityType brings the chosen type.
 */
package app.workout.stats

import app.model.activity.ActivityType
import app.model.summary.Calories
import app.model.summary.Distance
import app.model.summary.Duration
import app.model.summary.HeartRate
import app.model.summary.LocalHeartRate
import app.model.summary.Pace
import app.model.summary.WorkoutSummary

/**
 * Receives the phone's workout state and stats (WearListenerService), the watch's heart rate
 * (HeartRateSensor) and send failures (WearRemoteManager).
 */
interface WorkoutListener {
    fun setReady(isReady: Boolean)
    fun onConnected(isConnected: Boolean)
    fun onReset()
    fun onStarted(isStarted: Boolean)
    fun onPausedChanged(isPaused: Boolean)
    fun onActiveChanged(isActive: Boolean)
    fun onResumed(isResumed: Boolean)
    fun onPaused(isPaused: Boolean)
    fun onStopped(isStopped: Boolean)
    fun onLocalHeartRate(heartRate: LocalHeartRate)
    fun onHeartRate(heartRate: HeartRate)
    fun onDuration(duration: Duration)
    fun onCalories(calories: Calories)
    fun onDistance(distance: Distance)
    fun onPace(pace: Pace)
    fun onActivityType(activityType: ActivityType)
    /**
     * Called when a finished workout's summary arrives; MainViewModel then reports a summary as
     * available.
     */
    fun onWorkoutSummary(workoutSummary: WorkoutSummary)
}
