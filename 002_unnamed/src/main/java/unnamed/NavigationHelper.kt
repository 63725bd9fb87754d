package unnamed

import android.app.Activity

/**
 * What a gym workouts screen does before it navigates back: the soft keyboard is closed, so it
 * does not stay over the screen that comes back.
 */
object NavigationHelper {
    @JvmStatic
    fun beforeNavigateBack(activity: Activity) {
        KeyboardUtils.hideKeyboard(activity)
    }
}
