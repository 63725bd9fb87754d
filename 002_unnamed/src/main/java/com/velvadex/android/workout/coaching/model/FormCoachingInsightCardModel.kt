package com.velvadex.android.workout.coaching.model

import com.velvadex.android.workout.coaching.adapter.FormCoachingModulePosition
import com.ua.zenvenix.workout.Insight
import java.util.Date
import unnamed.BaseCardModel
import unnamed.CadenceStrideData
import unnamed.InsightResponse

/**
 * A card about the workout's insight (its range, its tip, what to focus on): the workout's
 * screen model and the insight's configuration, with which of the workout's data are there.
 */
data class FormCoachingInsightCardModel(
    override val position: FormCoachingModulePosition,
    val formCoachingScreenModel: FormCoachingScreenModel,
    val insightConfig: InsightResponse,
    val firstName: String?,
    val isStrideLengthDataAvailable: Boolean,
    val isCadenceDataAvailable: Boolean
) : BaseCardModel() {

    /** The insight's headline from its configuration; null when it has none. */
    val headline: String?
        get() = insightConfig.insightDetail?.headline

    val workoutInsight: Insight
        get() = formCoachingScreenModel.workoutInsight

    val insightData: CadenceStrideData?
        get() = formCoachingScreenModel.insightData

    val workoutTitle: String
        get() = formCoachingScreenModel.workoutTitle

    val workoutDate: Date
        get() = formCoachingScreenModel.workoutDate
}
