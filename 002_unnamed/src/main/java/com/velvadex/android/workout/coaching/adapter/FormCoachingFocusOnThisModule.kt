package com.velvadex.android.workout.coaching.adapter

import com.velvadex.android.workout.coaching.model.FormCoachingInsightCardModel
import unnamed.FormCoachingModule
import unnamed.ModuleModel

/**
 * Module Logic for building the focus card's [FormCoachingInsightCardModel]: the insight's
 * description title and its last description, the tip to focus on.
 */
class FormCoachingFocusOnThisModule(formCoachingModuleParams: FormCoachingModuleParams) : FormCoachingModule {

    private val model = FormCoachingInsightCardModel(
        getPosition(),
        formCoachingModuleParams.formCoachingScreenModel,
        formCoachingModuleParams.insightConfig,
        formCoachingModuleParams.firstName,
        formCoachingModuleParams.isStrideLengthAvailable,
        formCoachingModuleParams.isCadenceDataAvailable
    )

    override fun getModel(): ModuleModel = model

    override fun getPosition(): FormCoachingModulePosition = FormCoachingModulePosition.FOCUS_ON_THIS
}
