package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.summary.WorkoutSummary
import app.wear.messaging.WearRemoteManager
import app.workout.stats.ActivityViewModel
import wear.units.ActivityTypeManager

/**
 * MainActivity's view model: listens to the phone and tells which screen follows the splash.
 */
class MainViewModel(val wearRemoteManager: WearRemoteManager, val activityTypeManager: ActivityTypeManager) : ActivityViewModel() {

    private val summaryAvailableSource = MutableLiveData<Boolean>()
    private val recordRequestedSource = MutableLiveData<Boolean>()

    val workoutSummaryAvailable: LiveData<Boolean> = summaryAvailableSource
    val recordRequested: LiveData<Boolean> = recordRequestedSource

    fun initialize() {
        register()
    }

    fun unregisterWearListeners() {
        stop()
    }

    /**
     * The phone reports a workout in progress.
     */
    override fun onPausedChanged(isPaused: Boolean) {
        super.onPausedChanged(isPaused)
        recordRequestedSource.postValue(true)
    }

    /**
     * The phone reports no workout in progress.
     */
    override fun onStopped(isStopped: Boolean) {
        super.onStopped(isStopped)
        summaryAvailableSource.postValue(false)
    }

    override fun onWorkoutSummary(workoutSummary: WorkoutSummary) {
        summaryAvailableSource.postValue(true)
    }
}
