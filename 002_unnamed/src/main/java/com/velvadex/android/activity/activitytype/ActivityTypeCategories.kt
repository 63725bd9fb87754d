package com.velvadex.android.activity.activitytype

/**
 * The picker's categories: each a root activity type with the ids of its top activities.
 */
class ActivityTypeCategories(val categories: List<Category>) {

    fun getCategory(rootId: String?): Category? = categories.firstOrNull { it.rootId == rootId }

    class Category(val rootId: String, val topActivityIds: List<String>)
}
