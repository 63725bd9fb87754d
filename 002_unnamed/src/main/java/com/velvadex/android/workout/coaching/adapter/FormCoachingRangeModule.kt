/*
 * Supplies the range insight card at FORM_COACHING_RANGE, built once from the screen model,
 * insight config, first name and the stride and cadence availability flags.
 */
package com.velvadex.android.workout.coaching.adapter

import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.workout.coaching.model.FormCoachingInsightCardModel
import unnamed.FormCoachingModule
import unnamed.ModuleModel

/**
 * Module Logic for building final [FormCoachingInsightCardModel]
 */
class FormCoachingRangeModule(
    formCoachingModuleParams: FormCoachingModuleParams,
    private val rolloutManager: RolloutManager
) : FormCoachingModule {

    private var model = FormCoachingInsightCardModel(
        getPosition(),
        formCoachingModuleParams.formCoachingScreenModel,
        formCoachingModuleParams.insightConfig,
        formCoachingModuleParams.firstName,
        formCoachingModuleParams.isStrideLengthAvailable,
        formCoachingModuleParams.isCadenceDataAvailable
    )

    /**
     * Returns the same instance on every call and never sets shouldShow here, so visibility is
     * whatever the model itself holds.
     */
    override fun getModel(): ModuleModel {
        return model
    }

    override fun getPosition(): FormCoachingModulePosition {
        return FormCoachingModulePosition.FORM_COACHING_RANGE
    }
}
