package unnamed

import android.app.Activity

/**
 * A feature's handler of one kind of NavigationDestination (handledDestinationClass and its subtypes); the
 * AppNavigationController hands it each destination from the bus that it can handle.
 */
interface NavigationController<T : NavigationDestination> {
    val handledDestinationClass: Class<T>

    fun canHandle(destination: NavigationDestination): Boolean = handledDestinationClass.isInstance(destination)

    fun handleNavigation(activity: Activity, destination: T): Boolean
}

/**
 * The controllers as the AppNavigationController holds them: each is given only destinations its canHandle accepts.
 */
typealias FeatureController = NavigationController<NavigationDestination>
