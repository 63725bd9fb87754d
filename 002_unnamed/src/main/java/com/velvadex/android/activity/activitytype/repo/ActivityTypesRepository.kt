package com.velvadex.android.activity.activitytype.repo

import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeRef
import javax.inject.Inject
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeManager
import unnamed.DispatcherProvider

/**
 * The activity types for the app's screens, read from the SDK's activity type manager on the IO
 * pool.
 */
class ActivityTypesRepository @Inject constructor(
    private val activityTypeManager: ActivityTypeManager,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun getActivity(id: String): ActivityType = withContext(dispatcherProvider.io) {
        activityTypeManager.getActivityType(ActivityTypeRef.ActivityTypeUrlBuilder().setId(id).build())
    }

    /** The types of the given ids, in their order. */
    suspend fun getActivities(ids: List<String>): List<ActivityType> = ids.map { getActivity(it) }

    /** Every activity type; with refresh the manager first brings its list up to date. */
    suspend fun getActivityTypesList(refresh: Boolean): List<ActivityType> = withContext(dispatcherProvider.io) {
        if (refresh) {
            activityTypeManager.refresh()
        }
        activityTypeManager.allActivityTypes.all.filterIsInstance<ActivityType>()
    }
}
