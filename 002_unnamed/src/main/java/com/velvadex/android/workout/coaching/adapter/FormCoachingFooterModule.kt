package com.velvadex.android.workout.coaching.adapter

import unnamed.BaseCardModel
import unnamed.FormCoachingModule
import unnamed.ModuleModel

/**
 * The static footer: its layout holds all its content, so its model is only its position.
 */
class FormCoachingFooterModule : FormCoachingModule {

    private val model = object : BaseCardModel() {
        override val position: FormCoachingModulePosition = FormCoachingModulePosition.FOOTER
    }

    override fun getModel(): ModuleModel = model

    override fun getPosition(): FormCoachingModulePosition = FormCoachingModulePosition.FOOTER
}
