package com.velvadex.android.studio.config

import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import io.uacf.studio.storage.GpsStatsStorage
import unnamed.StudioLocationCoordinator

/**
 * The location chain's view of the app: whether the activity selected for recording is a bike
 * ride, and the count of location points the filters dropped.
 */
class AppStudioLocationCoordinator(
    private val gpsStatsStorage: GpsStatsStorage,
    private val activityTypeManagerHelper: ActivityTypeManagerHelper
) : StudioLocationCoordinator {

    override val isBikingActivity: Boolean
        get() = activityTypeManagerHelper.isBike(activityTypeManagerHelper.selectedRecordActivityType)

    override fun excludeGpsStats() = gpsStatsStorage.excluded()
}
