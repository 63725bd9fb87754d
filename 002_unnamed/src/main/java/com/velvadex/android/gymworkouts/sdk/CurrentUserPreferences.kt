/*
 * Reads the current user from the injected manager and exposes its privacy level and measurement
 * system through this module's own enums, falling back to fixed defaults when there is no current
 * user or the field is null.
 */
package com.velvadex.android.gymworkouts.sdk

import com.ua.zenvenix.privacy.Privacy
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import javax.inject.Inject
import unnamed.PrivacyLevel
import unnamed.UserManager2
import unnamed.UserPreferences

class CurrentUserPreferences @Inject constructor(): UserPreferences {

    /**
     * Set by field injection after construction, so calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var userManager: UserManager2

    override fun getDefaultSessionPrivacy(): PrivacyLevel {
        return userManager.getCurrentUser()?.privacy?.level
            ?.let {
                when (it) {
                    Privacy.PrivacyLevel.PUBLIC -> PrivacyLevel.PUBLIC
                    Privacy.PrivacyLevel.FRIENDS -> PrivacyLevel.FRIENDS
                    Privacy.PrivacyLevel.PRIVATE -> PrivacyLevel.PRIVATE
                }
            } ?: PrivacyLevel.PRIVATE
    }

    override fun getDisplayMeasurementSystem(): MeasurementSystem {
        return userManager.getCurrentUser()?.measurementSystem
            ?.let {
                when (it) {
                    com.ua.zenvenix.MeasurementSystem.IMPERIAL -> MeasurementSystem.IMPERIAL
                    com.ua.zenvenix.MeasurementSystem.METRIC -> MeasurementSystem.METRIC
                    com.ua.zenvenix.MeasurementSystem.HYBRID -> MeasurementSystem.HYBRID
                }
            } ?: MeasurementSystem.IMPERIAL
    }

    override fun getUserWeight(): Double {
        // Gives 0.0 when the weight is unknown, so callers cannot tell an unknown weight from a
        // real zero.
        return userManager.getCurrentUser()?.weight ?: 0.0
    }
}
