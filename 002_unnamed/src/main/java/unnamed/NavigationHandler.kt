package unnamed

import android.app.Activity

/**
 * Handles the navigation requests whose destination is of its handled class.
 */
interface NavigationHandler {
    val handledDestinationClass: Class<*>

    fun handleNavigation(activity: Activity, request: NavigationRequest): Boolean
}
