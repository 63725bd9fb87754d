/*
 * Builds the target-range chart card model, created once at TARGET_RANGE from the insight data and
 * data type. getModel shows the card only when the eligibility helper allows gait coaching graphs
 * and the analysis for the screen's data type is present.
 */
package com.velvadex.android.workout.coaching.adapter

import com.velvadex.android.workout.coaching.FormCoachingEligibilityHelper
import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.velvadex.android.workout.coaching.model.FormCoachingRangeChartCardModel
import unnamed.CadenceStrideData
import unnamed.FormCoachingModule
import unnamed.ModuleModel

/**
 * Module Logic for building final [FormCoachingRangeChartCardModel]
 */
class FormCoachingTargetRangeModule(
    private val formCoachingModuleParams: FormCoachingModuleParams, private val eligibilityHelper: FormCoachingEligibilityHelper
) : FormCoachingModule {

    private var model = FormCoachingRangeChartCardModel(getPosition(), formCoachingModuleParams.insightData, formCoachingModuleParams.insightDataType)

    /**
     * STRIDE_LENGTH checks strideLengthAnalysis; every other data type checks cadenceAnalysis.
     */
    private fun hasTargetRangeData(responseBody: CadenceStrideData): Boolean {
        return if (formCoachingModuleParams.formCoachingScreenModel.insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH) {
            responseBody.strideLengthAnalysis != null
        } else {
            responseBody.cadenceAnalysis != null
        }
    }

    override fun getModel(): ModuleModel {
        // Each call works on a fresh copy, so a model already returned keeps its earlier
        // shouldShow value.
        model = model.copy()
        model.shouldShow = eligibilityHelper.shouldShowGaitCoachingGraphs(formCoachingModuleParams.formCoachingScreenModel.eligibilityStatus) &&
                hasTargetRangeData(formCoachingModuleParams.insightData)
        return model
    }

    override fun getPosition(): FormCoachingModulePosition {
        return FormCoachingModulePosition.TARGET_RANGE
    }
}
