/*
 * Holds the data and data type for a range chart card at a given module position, and builds that
 * card's view-tracking session.
 */
package com.velvadex.android.workout.coaching.model

import com.velvadex.android.analytics.ViewTrackingSession
import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.velvadex.android.workout.coaching.adapter.FormCoachingModulePosition

import unnamed.BaseCardModel
import unnamed.CadenceStrideData

data class FormCoachingRangeChartCardModel(
    override val position: FormCoachingModulePosition,
    val insightData: CadenceStrideData,
    val insightDataType: FormCoachingHelper.DataType,
) : BaseCardModel() {

    /**
     * Builds a new session on every call and sets only the event name, so none of the card's
     * fields are reported.
     */
    override fun toViewTrackingModel(): ViewTrackingSession {
        val mSession: ViewTrackingSession = ViewTrackingSession()
        mSession.setEventName("gait_range_graph_viewed")
        return mSession
    }
}
