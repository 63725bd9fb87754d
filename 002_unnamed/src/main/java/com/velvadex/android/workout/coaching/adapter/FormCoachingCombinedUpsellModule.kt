package com.velvadex.android.workout.coaching.adapter

import com.velvadex.android.workout.coaching.FormCoachingEligibilityHelper
import com.velvadex.android.workout.coaching.model.FormCoachingCombinedUpsellCardModel
import unnamed.FormCoachingModule
import unnamed.ModuleModel

/**
 * Module Logic for building final [FormCoachingCombinedUpsellCardModel]: the upgrade card shows
 * where the graphs do not, to a free user with a qualified device.
 */
class FormCoachingCombinedUpsellModule(
    private val formCoachingModuleParams: FormCoachingModuleParams,
    private val eligibilityHelper: FormCoachingEligibilityHelper
) : FormCoachingModule {

    private var model = FormCoachingCombinedUpsellCardModel(getPosition())

    override fun getModel(): ModuleModel {
        model = model.copy()
        model.shouldShow = formCoachingModuleParams.formCoachingScreenModel.eligibilityStatus ==
                FormCoachingEligibilityHelper.EligibilityStatus.QUALIFIED_DEVICE_FREE
        return model
    }

    override fun getPosition(): FormCoachingModulePosition = FormCoachingModulePosition.COMBINED_UPSELL
}
