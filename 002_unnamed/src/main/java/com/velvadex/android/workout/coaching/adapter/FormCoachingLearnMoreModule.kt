/*
 * Builds the learn more card model once from the params' screen model and returns that same
 * instance on every call, with no visibility check.
 */
package com.velvadex.android.workout.coaching.adapter

import com.velvadex.android.workout.coaching.model.FormCoachingLearnMoreCardModel
import unnamed.FormCoachingModule
import unnamed.ModuleModel

/**
 * Module Logic for building final [FormCoachingLearnMoreCardModel]
 */
class FormCoachingLearnMoreModule(formCoachingModuleParams: FormCoachingModuleParams) : FormCoachingModule {

    /**
     * getPosition reads no field, so calling it from this initializer gives LEARN_MORE.
     */
    private val model = FormCoachingLearnMoreCardModel(getPosition(), formCoachingModuleParams.formCoachingScreenModel)

    override fun getModel(): ModuleModel = model

    override fun getPosition(): FormCoachingModulePosition = FormCoachingModulePosition.LEARN_MORE
}
