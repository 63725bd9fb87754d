/*
 * Supplies the coaching tip card at COACHING_TIP, an insight model built once from the same params
 * fields as the range card and shown only when it has a headline.
 */
package com.velvadex.android.workout.coaching.adapter

import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.workout.coaching.model.FormCoachingInsightCardModel
import unnamed.FormCoachingModule
import unnamed.ModuleModel

/**
 * Module Logic for building final [FormCoachingInsightCardModel]
 */
class FormCoachingTipModule(
    formCoachingModuleParams: FormCoachingModuleParams,
    private val rolloutManager: RolloutManager
) : FormCoachingModule {

    private var insightModel = FormCoachingInsightCardModel(
        getPosition(),
        formCoachingModuleParams.formCoachingScreenModel,
        formCoachingModuleParams.insightConfig,
        formCoachingModuleParams.firstName,
        formCoachingModuleParams.isStrideLengthAvailable,
        formCoachingModuleParams.isCadenceDataAvailable
    )

    override fun getModel(): ModuleModel {
        // The flag is set on the one stored instance on every call, so a model returned earlier
        // also carries this update.
        insightModel.shouldShow = insightModel.headline != null
        return insightModel
    }

    override fun getPosition(): FormCoachingModulePosition {
        return FormCoachingModulePosition.COACHING_TIP
    }
}
