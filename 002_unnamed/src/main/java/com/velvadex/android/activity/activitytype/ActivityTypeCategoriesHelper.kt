package com.velvadex.android.activity.activitytype

import com.velvadex.android.R
import com.velvadex.android.config.BaseApplication
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import javax.inject.Inject
import unnamed.ActivityTypeManager

/**
 * Builds the categories from the activity type manager's list: one per root type, whose top
 * activities are the app's top activities (R.array.top_activities) under that root.
 */
class ActivityTypeCategoriesHelper @Inject constructor(
    private val appContext: BaseApplication,
    private val activityTypeManager: ActivityTypeManager
) {

    /** Reads the manager's list, so it is called off the main thread. */
    fun getCategories(): ActivityTypeCategories {
        val all = activityTypeManager.allActivityTypes.all.filterIsInstance<ActivityTypeImpl>()
        val topIds = appContext.resources.getStringArray(R.array.top_activities)
        val categories = all.filter { it.parentRef == null }.map { root ->
            val rootId = root.ref.id
            ActivityTypeCategories.Category(rootId, topIds.filter { id ->
                id != rootId && all.any { it.ref.id == id && it.rootRef?.id == rootId }
            })
        }
        return ActivityTypeCategories(categories)
    }
}
