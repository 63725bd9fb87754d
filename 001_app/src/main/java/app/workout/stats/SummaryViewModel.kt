/*
 * Holds the workout summary and a saved flag for the summary screen: onWorkoutSummary posts the
 * summary, onReset marks it saved, and isMetric reads the user's unit setting on each access.
 */
package app.workout.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.wear.messaging.WearRemoteManager
import app.model.summary.WorkoutSummary
import wear.units.ActivityTypeManager
import wear.units.UserManager
import javax.inject.Inject

class SummaryViewModel : ActivityViewModel() {

    private val summarySource = MutableLiveData<WorkoutSummary>()
    private val savedSource = MutableLiveData<Boolean>()

    val summary: LiveData<WorkoutSummary> = summarySource

    val saved: LiveData<Boolean> = savedSource

    val isMetric: Boolean
        get() = UserManager.user.isMetric

    /**
     * Because postValue is asynchronous, summary.value, which isStepsAvailable reads, may still
     * hold the previous summary right after this call. It stays null until the first post is
     * dispatched.
     */
    override fun onWorkoutSummary(workoutSummary: WorkoutSummary) {
        summarySource.postValue(workoutSummary)
    }

    /**
     * Steps count only when the phone sent some.
     */
    fun isStepsAvailable() = summary.value?.let { it.totalSteps != "-" } ?: false

    override fun onReset() {
        savedSource.postValue(true)
    }

    @Inject
    lateinit var activityTypeManager: ActivityTypeManager

    @Inject
    lateinit var wearRemoteManager: WearRemoteManager
}
