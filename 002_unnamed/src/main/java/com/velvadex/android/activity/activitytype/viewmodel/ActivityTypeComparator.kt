/*
 * Orders activity type list items alphabetically by their localized name, ignoring case; a null
 * item on either side throws a NullPointerException.
 */
package com.velvadex.android.activity.activitytype.viewmodel

import com.velvadex.android.activity.activitytype.ActivityTypeListItemModel

class ActivityTypeComparator : java.util.Comparator<ActivityTypeListItemModel> {
    override fun compare(lhs: ActivityTypeListItemModel?, rhs: ActivityTypeListItemModel?): Int {
        val leftName = lhs!!.localizedName
        val rightName = rhs!!.localizedName
        return leftName.compareTo(rightName, ignoreCase = true)
    }
}
