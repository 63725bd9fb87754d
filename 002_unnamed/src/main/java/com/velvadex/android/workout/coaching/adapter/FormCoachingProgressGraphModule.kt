/*
 * Builds the progress-graph card model for the form coaching list and decides on each call whether
 * the card is shown. The model is created once at PROGRESS_GRAPH from the module params. getModel
 * requires both the eligibility helper's gait-graph check and a non-null progress series for the
 * screen's current data type.
 */
package com.velvadex.android.workout.coaching.adapter

import com.velvadex.android.workout.coaching.FormCoachingEligibilityHelper
import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.velvadex.android.workout.coaching.model.FormCoachingProgressGraphCardModel
import unnamed.CadenceStrideData
import unnamed.FormCoachingModule
import unnamed.ModuleModel

/**
 * Module Logic for building final [FormCoachingProgressGraphCardModel]
 */
class FormCoachingProgressGraphModule(private val formCoachingModuleParams: FormCoachingModuleParams,
                                      private val eligibilityHelper: FormCoachingEligibilityHelper
) : FormCoachingModule {

    private var progressGraphModel = FormCoachingProgressGraphCardModel(getPosition(), formCoachingModuleParams.insightData, formCoachingModuleParams.insightDataType)

    /**
     * Stride length is checked only when the screen data type is STRIDE_LENGTH; any other type
     * falls through to cadenceProgress.
     */
    private fun hasProgressData(responseBody: CadenceStrideData): Boolean {
        return if (formCoachingModuleParams.formCoachingScreenModel.insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
            responseBody.strideLengthProgress != null
        } else {
            responseBody.cadenceProgress != null
        }
    }

    override fun getModel(): ModuleModel {
        // Swapping in a copy before setting shouldShow leaves the instance returned by an earlier
        // call unchanged.
        progressGraphModel = progressGraphModel.copy()
        progressGraphModel.shouldShow = eligibilityHelper.shouldShowGaitCoachingGraphs(formCoachingModuleParams.formCoachingScreenModel.eligibilityStatus) &&
                hasProgressData(formCoachingModuleParams.insightData)
        return progressGraphModel
    }

    override fun getPosition(): FormCoachingModulePosition {
        return FormCoachingModulePosition.PROGRESS_GRAPH
    }
}
