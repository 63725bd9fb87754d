/*
 * Declares a singleton navigator for privacy center destinations. Its destination class is what it
 * reports to whatever routes navigation requests to registered navigators.
 */
package com.pelritor.privacy.presentation.navigation

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.FeatureLogger
import unnamed.NavigationHandler
import unnamed.NavigationRequest
import unnamed.PrivacyCenterDestination

@Singleton
class PrivacyCenterNavigationController @Inject constructor(
    featureLogger: FeatureLogger,
) : PrivacyCenterNavigator {

    /**
     * Recomputed on each read, but it always returns the same PrivacyCenterDestination class
     * object.
     */
    override val handledDestinationClass: Class<*>
        get() = PrivacyCenterDestination::class.java

    override fun handleNavigation(activity: Activity, destination: NavigationRequest): Boolean {
        throw ClassCastException()
    }
}
