package unnamed

import com.ua.zenvenix.activitytype.ActivityType

/**
 * Told when a row of an activity type list is tapped.
 */
interface OnActivitySelectedListener {
    fun onActivitySelected(activityType: ActivityType, overrideSelect: Boolean)
}
