package com.velvadex.android.workout.coaching.model

import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.velvadex.android.workout.coaching.adapter.FormCoachingModulePosition
import unnamed.BaseCardModel
import unnamed.CadenceStrideData

/**
 * The progress graph card: the workout's cadence and stride length progress, drawn for the
 * insight's data type.
 */
data class FormCoachingProgressGraphCardModel(
    override val position: FormCoachingModulePosition,
    val insightData: CadenceStrideData,
    val insightDataType: FormCoachingHelper.DataType,
) : BaseCardModel()
