/*
 * Holds the state of a shoe calibration flow. It fetches the workouts recorded for shoeData
 * through the shared calibration manager and wraps them in ShoeWorkoutModel rows published on
 * workoutsLiveData. It tracks the row the user picked, then sends a calibration factor to the
 * shoe's device and reports the result on calibrationSaved or calibrationError. shoeData is
 * lateinit, so it must be assigned before fetchWorkouts, cancelFetchedWorkouts or
 * updateCalibrationFactor runs. All results arrive through callbacks that write the observable
 * wrappers.
 */
package com.velvadex.android.device.calibration

import com.velvadex.android.device.ShoeUiManager
import com.velvadex.android.device.shoehome.ShoeWorkoutModel
import com.ua.qualevel.control.calibration.AtlasCalibrationCallback as CalibrationCallback
import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeWorkoutCallback as WorkoutFetchCallback
import unnamed.DefaultWrapper
import unnamed.ViewModel

class ShoeCalibrationViewModel : ViewModel() {

  /**
   * One list instance that is changed in place on each fetch and selection and republished on
   * workoutsLiveData each time.
   */
  private val shoeWorkoutModels: MutableList<ShoeWorkoutModel> = mutableListOf()
  val workoutsLiveData: DefaultWrapper<List<ShoeWorkoutModel>> = DefaultWrapper()
  val workoutException: DefaultWrapper<Exception?> = DefaultWrapper(null)
  /**
   * Set before the request and cleared only when the workout callback arrives, so
   * cancelFetchedWorkouts can tell whether a fetch is still pending.
   */
  var isFetching: Boolean = false
  val connectionState: DefaultWrapper<Int> = DefaultWrapper(0)
  val calibrationSaved: DefaultWrapper<Boolean> = DefaultWrapper(false)
  val calibrationError: DefaultWrapper<Exception?> = DefaultWrapper(null)

  var isMetric = false
  var selectedAtlasShoeWorkout: AtlasShoeWorkout? = null
    private set

  lateinit var shoeData: AtlasShoeData
  lateinit var calibrationPayload: ShoeCalibrationPayload
  /**
   * Last factor sent to the device; it starts at 1.0, so calling retryCalibration before any
   * updateCalibrationFactor sends 1.0.
   */
  private var calibrationFactor: Double = 1.0

  fun fetchWorkouts() {
    // Clears any earlier error first, so observers don't see an old failure while the new fetch
    // runs.
    workoutException.value = null
    isFetching = true
    ShoeUiManager.atlasShoeHomeLoader.atlasCalibrationManager
      .fetchWorkoutsForShoe(shoeData, object : WorkoutFetchCallback {
        override fun onShoeStatsRetrieved(shoeData: AtlasShoeData?, e: Exception?) {

        }

        override fun onShoeWorkoutsRetrieved(
          shoeData: AtlasShoeData?,
          workoutList: List<AtlasShoeWorkout>?,
          exception: Exception?
        ) {
          isFetching = false
          if (exception != null) {
            workoutException.value = exception
            return
          }

          // A null list with no exception counts as zero workouts, so an empty list is published.
          val actualList = workoutList ?: listOf()
          shoeWorkoutModels.clear()
          actualList.forEach {
            // isMetric is read when the callback runs, so each row takes the unit setting current
            // at that moment.
            shoeWorkoutModels.add(
              ShoeWorkoutModel(it, false, isMetric)
            )
          }
          workoutsLiveData.value = shoeWorkoutModels
        }
      })
  }

  fun cancelFetchedWorkouts() {
    if (isFetching) {
      ShoeUiManager.atlasShoeHomeLoader.atlasCalibrationManager.cancelWorkoutFetch(shoeData)
    }
  }

  fun updateConnectionState(state: Int) {
    connectionState.value = state
  }

  fun onSelectedWorkoutModel(selectedWorkoutModel: ShoeWorkoutModel) {
    selectedAtlasShoeWorkout = selectedWorkoutModel.atlasShoeWorkout
    // Marks only the rows whose workout equals the chosen one and unselects the rest; picking row
    // 2 of 3 leaves rows 1 and 3 unselected.
    shoeWorkoutModels.forEach {
      it.isSelected = selectedWorkoutModel.atlasShoeWorkout == it.atlasShoeWorkout
    }
    workoutsLiveData.value = shoeWorkoutModels
  }

  fun retryCalibration() {
    // Resends the stored factor through the same callback path, so success or failure is reported
    // as before.
    updateCalibrationFactor(calibrationFactor)
  }

  fun updateCalibrationFactor(calibrationFactor: Double) {
    this.calibrationFactor = calibrationFactor
    ShoeUiManager.atlasShoeHomeLoader.atlasCalibrationManager
      .setCalibrationFactor(calibrationFactor, shoeData.device,
        object : CalibrationCallback {
          override fun onCalibrationFailure(e: Exception?) {
            calibrationError.value = e
          }

          override fun onCalibrationSuccess() {
            calibrationSaved.value = true
          }
        })
  }

}
