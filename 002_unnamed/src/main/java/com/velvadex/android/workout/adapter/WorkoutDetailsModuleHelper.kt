package com.velvadex.android.workout.adapter

import android.os.Bundle
import com.velvadex.android.activity.feed.ModerationHelper
import com.velvadex.android.activity.feed.PopupMenuHelper
import com.velvadex.android.activity.social.LikeCommentHelper
import com.velvadex.android.activity.social.SocialPhotoHelper
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.ImageCache
import com.velvadex.android.graphs.line.LineGraphHelper
import com.velvadex.android.graphs.splits.SplitsGraphController
import com.velvadex.android.map.MapController
import com.velvadex.android.workout.photos.WorkoutPhotoDeleteHelper

/**
 * What the workout details screen hands to its modules' view helpers (the social bar's
 * WorkoutDetailsSocialBarViewHelper.setModHelper) and view holders (the social section's
 * WorkoutDetailsSocialViewHolder): set by the screen before the modules bind.
 */
class WorkoutDetailsModuleHelper {
    lateinit var analyticsManager: AnalyticsManager
    lateinit var likeCommentHelper: LikeCommentHelper
    lateinit var splitsGraphHelper: SplitsGraphController
    lateinit var mapController: MapController
    lateinit var lineGraphHelper: LineGraphHelper
    lateinit var moderationHelper: ModerationHelper
    lateinit var socialHelper: SocialPhotoHelper
    lateinit var popupMenuHelper: PopupMenuHelper
    lateinit var workoutDetailsSocialBarViewHelper: WorkoutDetailsSocialBarViewHelper
    lateinit var workoutPhotoDeleteHelper: WorkoutPhotoDeleteHelper
    lateinit var imageCache: ImageCache

    /** Whether the phone was online when the screen set up its rows (the map-and-photos row's sync note). */
    var isConnectedToNetwork: Boolean = false

    /** The map's saved state, handed to the map card's map view when it is created. */
    private var mapState: Bundle? = null

    fun getMapState(): Bundle? = mapState

    fun setMapState(mapState: Bundle?) {
        this.mapState = mapState
    }
}
