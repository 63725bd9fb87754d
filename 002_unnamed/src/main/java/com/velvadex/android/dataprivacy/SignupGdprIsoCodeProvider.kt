/*
 * Picks one GDPR country code for signup from four sources in a fixed priority. getIsoCode reads
 * all four on every call, even when the first already has a value, and logs each candidate before
 * choosing. Each source maps a blank result to null and uppercases the rest with Locale.ROOT, so
 * "de" becomes "DE" and "  " becomes null. getIsoCode returns the first non-null candidate, or
 * null when none has one.
 */
package com.velvadex.android.dataprivacy

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.registration.UserCreationModelManager
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.GdprIsoCodeSource

/**
 * Resolves GDPR ISO from signup context sources (signup selection, cached consent status,
 * selected-country API, and location guess).
 */
@Singleton
class SignupGdprIsoCodeProvider @Inject constructor(
    private val dataPrivacyConsentsManager: DataPrivacyConsentsManager,
    private val userCreationModelManager: UserCreationModelManager
) : GdprIsoCodeSource {

    /**
     * Unlike the other three reads, this one has no runCatching, so an exception from
     * UserCreationModelManager leaves getIsoCode instead of falling through to the next source.
     */
    private fun resolveFromSignupSelection(): String? {
        return userCreationModelManager.getConsentLocation()
            ?.isoCode
            ?.takeIf { it.isNotBlank() }
            ?.uppercase(Locale.ROOT)
    }

    private fun resolveFromCachedConsentStatus(): String? {
        // runCatching turns a throw into a logged warning and null, so a failing source only hands
        // over to the next one. A null status or isoCode also gives null, with no log.
        return runCatching { dataPrivacyConsentsManager.getConsentStatus()?.isoCode }
            .onFailure {
                MmfLogger.warn(
                    SignupGdprIsoCodeProvider::class.java,
                    "Failed resolving GDPR ISO from cached consent status",
                    it
                )
            }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?.uppercase(Locale.ROOT)
    }

    private fun resolveFromSelectedCountryApi(): String? {
        // Third in priority, with the same failure handling as the cached status read.
        return runCatching { dataPrivacyConsentsManager.getUsersSelectedCountryIsoCodeFromNewSdk() }
            .onFailure {
                MmfLogger.warn(
                    SignupGdprIsoCodeProvider::class.java,
                    "Failed resolving GDPR ISO from selected-country API",
                    it
                )
            }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?.uppercase(Locale.ROOT)
    }

    private fun resolveFromLocationGuess(): String? {
        // This is the last fallback: if it also yields null, getIsoCode returns null.
        return runCatching { dataPrivacyConsentsManager.getUsersCurrentConsentLocationGuess() }
            .onFailure {
                MmfLogger.warn(
                    SignupGdprIsoCodeProvider::class.java,
                    "Failed resolving GDPR ISO from consent location guess",
                    it
                )
            }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?.uppercase(Locale.ROOT)
    }

    override suspend fun getIsoCode(): String? {
        val signupSelectionIso = resolveFromSignupSelection()
        val cachedConsentIso = resolveFromCachedConsentStatus()
        val selectedCountryApiIso = resolveFromSelectedCountryApi()
        val locationGuessIso = resolveFromLocationGuess()

        MmfLogger.debug(
            SignupGdprIsoCodeProvider::class.java,
            "getIsoCode() candidates - signupSelectionIso=$signupSelectionIso, cachedConsentIso=$cachedConsentIso, selectedCountryApiIso=$selectedCountryApiIso, locationGuessIso=$locationGuessIso"
        )

        // The branch order is the priority. For example, selection null, cached "fr" and guess
        // "DE" give "FR", because the cached status is checked first. If all four are null, a
        // warning is logged and null is returned.
        return when {
            signupSelectionIso != null -> {
                MmfLogger.debug(SignupGdprIsoCodeProvider::class.java, "Resolved GDPR ISO from signup selection: $signupSelectionIso")
                signupSelectionIso
            }
            cachedConsentIso != null -> {
                MmfLogger.debug(SignupGdprIsoCodeProvider::class.java, "Resolved GDPR ISO from cached consent status: $cachedConsentIso")
                cachedConsentIso
            }
            selectedCountryApiIso != null -> {
                MmfLogger.debug(SignupGdprIsoCodeProvider::class.java, "Resolved GDPR ISO from selected-country API: $selectedCountryApiIso")
                selectedCountryApiIso
            }
            locationGuessIso != null -> {
                MmfLogger.debug(SignupGdprIsoCodeProvider::class.java, "Resolved GDPR ISO from consent location guess: $locationGuessIso")
                locationGuessIso
            }
            else -> {
                MmfLogger.warn(SignupGdprIsoCodeProvider::class.java, "Unable to resolve GDPR ISO from signup context sources")
                null
            }
        }
    }

    private companion object
}
