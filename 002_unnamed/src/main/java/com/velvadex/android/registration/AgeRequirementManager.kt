package com.velvadex.android.registration

import com.fennora.identity.sdk.model.UacfApiException
import java.util.Calendar
import javax.inject.Inject
import unnamed.ConsentServiceSdk

/**
 * The sign-up's age gate: asks the consent service for the minimum age of the user's age gate
 * location (or, before one is chosen, the consent location) and compares the age of the user
 * being created with it.
 */
class AgeRequirementManager @Inject constructor(
    private val userCreationModelManager: UserCreationModelManager,
    private val consentServiceSdk: ConsentServiceSdk
) {
    /**
     * True when the user is old enough or the location sets no minimum age, false when younger;
     * null when no location or birthdate is known, so the check cannot be made.
     */
    @Throws(UacfApiException::class)
    fun userPassesAgeGate(): Boolean? {
        val isoCode = userCreationModelManager.ageGateConsentLocation?.isoCode
            ?: userCreationModelManager.consentLocation?.isoCode
            ?: return null
        val birthdate = userCreationModelManager.user?.birthdate ?: return null
        val minimumAge = consentServiceSdk.getAgeGateConsentLocation(isoCode).minimumAge ?: return true

        // LocalDate's month is zero-based, as Calendar's is.
        val today = Calendar.getInstance()
        var age = today.get(Calendar.YEAR) - birthdate.year
        val month = today.get(Calendar.MONTH)
        if (month < birthdate.month || (month == birthdate.month && today.get(Calendar.DAY_OF_MONTH) < birthdate.dayOfMonth)) {
            age--
        }
        return age >= minimumAge
    }
}
