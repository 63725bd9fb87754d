package com.pelritor.privacy.presentation.navigation

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.FeatureLogger
import unnamed.NavigationEvent
import unnamed.NavigationHandler
import unnamed.PrivacyCenterDestination

@Singleton
class PrivacyCenterNavigationController @Inject constructor(
    featureLogger: FeatureLogger,
) : NavigationHandler {

    /**
     * Reports PrivacyCenterDestination as the destination class this handler claims, so events of
     * that type are routed to handleNavigation.
     */
    override fun getHandledDestinationClass(): Class<PrivacyCenterDestination> {
        return PrivacyCenterDestination::class.java
    }

    override fun handleNavigation(activity: Activity, destination: NavigationEvent): Boolean {
        throw ClassCastException()
    }
}
