package com.velvadex.android.activity.activitytype

import com.ua.zenvenix.activitytype.ActivityType

/**
 * A row of the activity type picker: the type with its name in the user's language.
 */
data class ActivityTypeListItemModel(val activityType: ActivityType, val localizedName: String) {
    /** A few of the type's top activities or subtypes, joined for the row's second line. */
    var topActivitiesString: String? = null
}
