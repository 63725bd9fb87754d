package com.velvadex.android.workout.adapter

import android.os.Bundle
import com.velvadex.android.activity.social.LikeCommentHelper
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.graphs.line.LineGraphHelper
import com.velvadex.android.graphs.splits.SplitsGraphController
import com.velvadex.android.map.MapController

/**
 * What the workout details screen hands to its modules' view helpers (the social bar's
 * WorkoutDetailsSocialBarViewHelper.setModHelper): set by the screen before the modules bind.
 */
class WorkoutDetailsModuleHelper {
    lateinit var analyticsManager: AnalyticsManager
    lateinit var likeCommentHelper: LikeCommentHelper
    lateinit var splitsGraphHelper: SplitsGraphController
    lateinit var mapController: MapController
    lateinit var lineGraphHelper: LineGraphHelper

    /** The map's saved state, handed to the map card's map view when it is created. */
    private var mapState: Bundle? = null

    fun getMapState(): Bundle? = mapState

    fun setMapState(mapState: Bundle?) {
        this.mapState = mapState
    }
}
