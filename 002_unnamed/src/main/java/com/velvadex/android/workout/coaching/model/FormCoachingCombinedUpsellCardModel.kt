package com.velvadex.android.workout.coaching.model

import com.velvadex.android.workout.coaching.adapter.FormCoachingModulePosition
import unnamed.BaseCardModel

/**
 * The upgrade card shown in place of the graphs to a user whose graphs need premium.
 */
data class FormCoachingCombinedUpsellCardModel(
    override val position: FormCoachingModulePosition
) : BaseCardModel()
