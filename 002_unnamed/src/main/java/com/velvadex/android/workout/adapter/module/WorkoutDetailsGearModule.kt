/*
 * Keeps one WorkoutDetailsGearModel and, on each getModel, replaces it with a copy. It fills the
 * copy from the user gear in the params and the entered_from_shoe_home bundle flag, then both
 * pushes it through the params' callback and returns it. clear and onInteraction do nothing.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsGearModel
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

/**
 * This class is responsible for backing all static information and data updated based on SDK data.
 */
class WorkoutDetailsGearModule(private val workoutDetailsModuleParams: WorkoutDetailsModuleParams) :
    WorkoutDetailsModule {

    override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.GEAR

    private var gearModel = WorkoutDetailsGearModel()

    override fun getModel(): WorkoutDetailsItem {
        gearModel = gearModel.copy()
        val gear = workoutDetailsModuleParams.userGear
        // Without user gear only showGear is changed; the other fields are not reset here.
        if (gear != null) {
            gearModel.showGear = true
            gearModel.userGear = gear
            gearModel.enteredFromShoeHome = workoutDetailsModuleParams.bundle.getBoolean(
                "entered_from_shoe_home", false
            )
            val actualGear = gear.getGear()
            // Photo URL, model and brand are set only when the user gear wraps an actual gear
            // object.
            if (actualGear != null) {
                gearModel.photoUrl = actualGear.getPhotoUrl()
                gearModel.model = actualGear.getModel()
                gearModel.brand = actualGear.getBrand()
            }
        } else {
            gearModel.showGear = false
        }
        // This uses the callback stored in the params, so every getModel call also notifies it, in
        // addition to returning the model.
        workoutDetailsModuleParams.workoutDetailsDataUpdateCallback.onDataUpdated(
            position.value,
            gearModel
        )
        return gearModel
    }

    override fun clear() {
    }

    override fun onInteraction(
        command: String,
        params: Any?,
        callback: WorkoutDetailsDataUpdateCallback
    ) {
    }
}
