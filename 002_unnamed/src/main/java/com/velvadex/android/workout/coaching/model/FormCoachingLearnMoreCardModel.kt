package com.velvadex.android.workout.coaching.model

import com.velvadex.android.workout.coaching.adapter.FormCoachingModulePosition
import unnamed.BaseCardModel

/**
 * The learn more card: its button opens the guide's page about the workout's insight type.
 */
data class FormCoachingLearnMoreCardModel(
    override val position: FormCoachingModulePosition,
    val formCoachingScreenModel: FormCoachingScreenModel
) : BaseCardModel()
