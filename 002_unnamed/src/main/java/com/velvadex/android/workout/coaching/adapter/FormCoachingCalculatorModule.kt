package com.velvadex.android.workout.coaching.adapter

import com.velvadex.android.workout.coaching.model.FormCoachingCalculatorCardModel
import unnamed.FormCoachingModule
import unnamed.ModuleModel
import unnamed.UserManager2

/**
 * Module Logic for building final [FormCoachingCalculatorCardModel]: the calculator works from the
 * signed-in user's height, so it shows only with a current user.
 */
class FormCoachingCalculatorModule(
    formCoachingModuleParams: FormCoachingModuleParams,
    private val userManager: UserManager2
) : FormCoachingModule {

    private var model = FormCoachingCalculatorCardModel(getPosition(), formCoachingModuleParams.formCoachingScreenModel.workoutAggregates)

    override fun getModel(): ModuleModel {
        model = model.copy()
        model.shouldShow = userManager.hasCurrentUser()
        return model
    }

    override fun getPosition(): FormCoachingModulePosition = FormCoachingModulePosition.CALCULATOR
}
