/*
 * Decides between imperial and metric from the current user's display measurement system, read
 * again on every access.
 */
package com.pelritor.routes.presentation.util

import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.UnitSystemProvider
import unnamed.UserManager2

@Singleton
class UnitSystemProviderImpl @Inject constructor(
    private val userManager: UserManager2
) : UnitSystemProvider {

    override val isImperial: Boolean
        get() {
            val user: User? = userManager.currentUser
            val system = if (user != null) (user as UserImpl).displayMeasurementSystem else null
            // No signed-in user, or no stored system, counts as imperial. Only an explicit
            // non-imperial system gives metric.
            return system == null || system == MeasurementSystem.IMPERIAL
        }
}
