package unnamed

import com.ua.zenvenix.activitytype.ActivityType

/**
 * What an activity type list asks of the picker that holds it: a row was chosen. With
 * overrideSelect the type itself is chosen even when it has subtypes.
 */
interface FragmentBinder {
    fun onActivityTypeSelected(activityType: ActivityType?, overrideSelect: Boolean)
}
