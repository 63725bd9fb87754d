package com.velvadex.android.workout.coaching.model

import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.velvadex.android.workout.coaching.adapter.FormCoachingModulePosition
import unnamed.BaseCardModel
import unnamed.CadenceStrideData

/**
 * The combined target range chart: cadence and stride length ranges together, shown first for the insight's data type.
 */
data class FormCoachingCombinedRangeChartModel(
    override val position: FormCoachingModulePosition,
    val insightData: CadenceStrideData,
    val insightDataType: FormCoachingHelper.DataType,
) : BaseCardModel()
