/*
 * Builds the item that decides whether to prompt the current user for height and weight on this
 * workout. It keeps no state: getModel recomputes visibility from the workout, the current user
 * and the eligibility helper on every call, and interactions and clear do nothing.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.formcoaching.FormCoachingManager
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsHeightWeightModel
import com.ua.zenvenix.user.UserManagerImpl
import com.ua.zenvenix.workout.WorkoutImpl
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

class WorkoutDetailsHeightWeightInputModule(
        private val moduleParams: WorkoutDetailsModuleParams,
        private val formCoachingManager: FormCoachingManager
) : WorkoutDetailsModule {

    override val position: WorkoutDetailsModulePosition
        get() = WorkoutDetailsModulePosition.HEIGHT_WEIGHT_INPUT

    override fun clear() {
        //no-op
    }

    override fun getModel(): WorkoutDetailsItem {
        // A new model is built on each call, so nothing carries over between calls.
        val heightWeightModel = WorkoutDetailsHeightWeightModel(WorkoutDetailsModulePosition.HEIGHT_WEIGHT_INPUT)
        heightWeightModel.shouldShowHeightWeightInput = shouldShowHeightWeightInput()
        return heightWeightModel
    }

    override fun onInteraction(command: String, params: Any?, callback: WorkoutDetailsDataUpdateCallback) {
        //no-op
    }

    /**
     * Criteria to show the module
     * no form coaching data on the workout
     * the user's own workout
     * no height/weight attributes
     * coaching ineligible because of missing height
     */
    private fun shouldShowHeightWeightInput(): Boolean{
        // The && chain short-circuits, so the current-user lookup and the eligibility check run
        // only when the earlier conditions hold. A null form-coaching list counts as empty. Both
        // workout casts assume a WorkoutImpl, and the user manager cast assumes a UserManagerImpl.
        return ((moduleParams.workout as WorkoutImpl).getFormCoachingData().isNullOrEmpty()
                && moduleParams.isCurrentUser
                && !formCoachingManager.hasRequiredFormCoachingAttributes(
                        (moduleParams.workoutDetailsRepository.userManager as UserManagerImpl).getCurrentUser())
                // check if coaching was ineligible only because of missing height
                && moduleParams.workoutDetailsRepository.eligibilityHelper.wasCoachingIneligibleForMissingHeight(
                        (moduleParams.workout as WorkoutImpl).getCoachingEligibility()))
    }

}
