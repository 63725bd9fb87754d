package com.velvadex.android.workout.coaching.adapter

import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.velvadex.android.workout.coaching.model.FormCoachingScreenModel
import unnamed.CadenceStrideData
import unnamed.InsightResponse

/**
 * What the form coaching screen's modules build their cards from: the workout's screen model, the
 * insight's configuration and the workout's cadence and stride length data, read by the view model.
 * The two availability flags are set by the view model once the data is read.
 */
class FormCoachingModuleParams(
    val formCoachingScreenModel: FormCoachingScreenModel,
    val insightConfig: InsightResponse,
    val insightData: CadenceStrideData,
    val insightDataType: FormCoachingHelper.DataType,
    val userId: String,
    val rolloutManager: RolloutManager
) {
    var strideLengthAvailable: Boolean = false

    var cadenceDataAvailable: Boolean = false

    /** The user's first name for the cards' texts; none is given yet. */
    var firstName: String? = null

    val isStrideLengthAvailable: Boolean
        get() = strideLengthAvailable

    val isCadenceDataAvailable: Boolean
        get() = cadenceDataAvailable
}
