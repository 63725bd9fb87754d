/*
 * Builds the routine row for the workout details list from the fitness session, current user id
 * and current-user flag held in the shared module params. getModel rebuilds the model on every
 * call, so it reflects whatever fitnessSession holds at that moment, while interaction and
 * clearing do nothing. The class is open and its overridden members stay open, so a subclass can
 * change the position passed into the model.
 */
package com.velvadex.android.workout.adapter.module

import android.text.TextUtils
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsRoutineModel
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import javax.inject.Inject
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

/**
 * Class that handles the creation of the routine module UX elements
 */
open class WorkoutDetailsRoutineModule @Inject constructor(
    private val moduleParams: WorkoutDetailsModuleParams
) : WorkoutDetailsModule {

    override fun onInteraction(
        command: String,
        data: Any?,
        workoutDetailsDataUpdateCallback: WorkoutDetailsDataUpdateCallback
    ) {
        // nothing to do here
    }

    override fun getPosition(): WorkoutDetailsModulePosition {
        return WorkoutDetailsModulePosition.WORKOUT_ROUTINE
    }

    override fun getModel(): WorkoutDetailsItem {
        return createRoutineModel()
    }

    override fun clear() {
        // no callbacks, listeners to remove, or autoClear variables to release
    }

    private fun createRoutineModel(): WorkoutDetailsRoutineModel {
        // With no fitness session this is null, which makes the brand check below false.
        val originalTemplateId = moduleParams.fitnessSession?.l()
        // True only when there is a session and originalTemplateId contains the string returned by
        // UacfBrandFitnessSessionTemplate.b().
        val isBrandFitnessTemplate =
            moduleParams.fitnessSession != null && originalTemplateId != null
                    && originalTemplateId.contains(UacfBrandFitnessSessionTemplate.b())
        // The third argument is true when templateId is null or empty and the session is not a
        // brand template; TextUtils.isEmpty accepts null. For example, a null session gives
        // isEmpty true and brand false, so the argument is true.
        return WorkoutDetailsRoutineModel(
            getPosition(),
            moduleParams.currentUserId,
            TextUtils.isEmpty(moduleParams.fitnessSession?.templateId) && !isBrandFitnessTemplate,
            moduleParams.isCurrentUser,
            moduleParams.fitnessSession
        )
    }
}
