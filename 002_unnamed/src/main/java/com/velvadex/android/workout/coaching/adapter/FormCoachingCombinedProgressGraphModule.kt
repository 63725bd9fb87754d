package com.velvadex.android.workout.coaching.adapter

import com.velvadex.android.workout.coaching.FormCoachingEligibilityHelper
import com.velvadex.android.workout.coaching.model.FormCoachingCombinedProgressGraphModel
import unnamed.FormCoachingModule
import unnamed.ModuleModel

/**
 * Module Logic for building final [FormCoachingCombinedProgressGraphModel]; the view model adds it only when both
 * the cadence and the stride length data are there, and it shows when the user is eligible for the
 * gait graphs.
 */
class FormCoachingCombinedProgressGraphModule(
    private val formCoachingModuleParams: FormCoachingModuleParams,
    private val eligibilityHelper: FormCoachingEligibilityHelper
) : FormCoachingModule {

    private var model = FormCoachingCombinedProgressGraphModel(getPosition(), formCoachingModuleParams.insightData, formCoachingModuleParams.insightDataType)

    override fun getModel(): ModuleModel {
        model = model.copy()
        model.shouldShow = eligibilityHelper.shouldShowGaitCoachingGraphs(formCoachingModuleParams.formCoachingScreenModel.eligibilityStatus)
        return model
    }

    override fun getPosition(): FormCoachingModulePosition = FormCoachingModulePosition.PROGRESS_GRAPH_COMBINED
}
