/*
 * Listens to studio events and, when one carries a workout time point with all four time fields,
 * forwards the start, total, paused and active times to the core studio data emitter.
 */
package unnamed

import io.uacf.studio.StudioManager

/**
 * Pushes the workout time that the total workout time processor emits to the studio's data emitter.
 */
class IntervalUpdater(private val studioManager: StudioManager) : MonitorSource() {

    override fun monitorName() = "IntervalUpdater"

    override suspend fun onEvent(event: StudioEvent) {
        // An event that lacks the workout time point, or any one of the four values, is ignored
        // entirely, so no partial update is ever sent.
        val workoutTime = event.getDataPointByKey(StudioDataType.WORKOUT_TIME) ?: return
        val startTime = workoutTime.getValueForField(GaitCoachingField.WORKOUT_START_TIME)?.getLongValue() ?: return
        val totalTime = workoutTime.getValueForField(GaitCoachingField.WORKOUT_TOTAL_TIME)?.getLongValue() ?: return
        val pausedTime = workoutTime.getValueForField(GaitCoachingField.WORKOUT_PAUSED_TIME)?.getLongValue() ?: return
        val activeTime = workoutTime.getValueForField(GaitCoachingField.WORKOUT_ACTIVE_TIME)?.getLongValue() ?: return
        studioManager.coreStudioDataEmitter.updateWorkoutTime(startTime, totalTime, pausedTime, activeTime)
    }
}
