package com.velvadex.android.workout.adapter

import com.velvadex.android.activity.social.LikeCommentHelper
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.graphs.splits.SplitsGraphController

/**
 * What the workout details screen hands to its modules' view helpers (the social bar's
 * WorkoutDetailsSocialBarViewHelper.setModHelper): set by the screen before the modules bind.
 */
class WorkoutDetailsModuleHelper {
    lateinit var analyticsManager: AnalyticsManager
    lateinit var likeCommentHelper: LikeCommentHelper
    lateinit var splitsGraphHelper: SplitsGraphController
}
