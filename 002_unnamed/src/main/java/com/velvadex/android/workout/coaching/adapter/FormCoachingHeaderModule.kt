/*
 * Wraps one insight card model, built once from the shared module params at the header position,
 * and returns that same instance on every getModel call; unlike the eligibility-checked modules,
 * it never sets shouldShow.
 */
package com.velvadex.android.workout.coaching.adapter

import com.velvadex.android.workout.coaching.model.FormCoachingInsightCardModel
import unnamed.FormCoachingModule
import unnamed.ModuleModel

/**
 * Module Logic for building the header's [FormCoachingInsightCardModel]: the insight's headline
 * and the workout's name and date.
 */
class FormCoachingHeaderModule(formCoachingModuleParams: FormCoachingModuleParams) : FormCoachingModule {

    /**
     * getPosition runs while this initializer runs, before construction ends; it reads no field,
     * so it already returns HEADER.
     */
    private val model = FormCoachingInsightCardModel(
        getPosition(),
        formCoachingModuleParams.formCoachingScreenModel,
        formCoachingModuleParams.insightConfig,
        formCoachingModuleParams.firstName,
        formCoachingModuleParams.isStrideLengthAvailable,
        formCoachingModuleParams.isCadenceDataAvailable
    )

    override fun getModel(): ModuleModel = model

    override fun getPosition(): FormCoachingModulePosition = FormCoachingModulePosition.HEADER
}
