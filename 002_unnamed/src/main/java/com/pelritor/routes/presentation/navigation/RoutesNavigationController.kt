/*
 * Registers with the navigation layer as the handler for RoutesDestination, which it reports
 * through handledDestinationClass. RoutesNavigationModule binds it as the app's NavigationHandler
 * singleton.
 */
package com.pelritor.routes.presentation.navigation

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.NavigationHandler
import unnamed.NavigationRequest
import unnamed.RoutesDestination

/**
 * Navigation controller that handles Routes feature navigation.
 */
@Singleton
class RoutesNavigationController @Inject constructor() : NavigationHandler {
    override val handledDestinationClass: Class<*>
        get() = RoutesDestination::class.java

    override fun handleNavigation(activity: Activity, request: NavigationRequest): Boolean {
        throw ClassCastException()
    }
}
