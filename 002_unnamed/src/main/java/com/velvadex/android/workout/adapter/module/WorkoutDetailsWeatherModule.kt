/*
 * Provides the weather row for the workout details list: each getModel call builds a new model
 * from the fixed WEATHER position and the weather value currently held in the injected params,
 * while interactions and clear do nothing because the module keeps no state.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsWeatherModel
import javax.inject.Inject
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

class WorkoutDetailsWeatherModule @Inject constructor(private val moduleParams: WorkoutDetailsModuleParams) :
    WorkoutDetailsModule {

    override fun getPosition(): WorkoutDetailsModulePosition {
        return WorkoutDetailsModulePosition.WEATHER
    }

    override fun getModel(): WorkoutDetailsItem? {
        return WorkoutDetailsWeatherModel(getPosition(), moduleParams.weather)
    }

    override fun onInteraction(command: String, params: Any?, callback: WorkoutDetailsDataUpdateCallback) {
        // do nothing
    }

    override fun clear() {
        // do nothing
    }
}
