/*
 * Exposes DataPrivacyConsentsManager calls as suspend functions that each run on
 * dispatcherProvider.default. Most pass the manager's result straight through. getConsentTos takes
 * the primary consent out of the consent status. sendConsents sends the consents and then reads
 * the selected country, turning failures into null or an empty string while still rethrowing
 * cancellation.
 */
package com.velvadex.android.activity.dataprivacy

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager
import io.uacf.consentservices.sdk.UacfConsent
import io.uacf.consentservices.sdk.UacfConsentLocation
import io.uacf.consentservices.sdk.UacfConsentStatus
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider

/**
 * One shared instance per injection scope, holding no state beyond its two dependencies.
 */
@Singleton
class DataPrivacyConsentsRepository @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val dataPrivacyConsentsManager: DataPrivacyConsentsManager) {

    /**
     * Delegates to [DataPrivacyConsentsManager].
     */
    suspend fun getUsersCurrentConsentLocationGuess() = withContext(dispatcherProvider.default) {
        dataPrivacyConsentsManager.getUsersCurrentConsentLocationGuess()
    }

    /**
     * Delegates to [DataPrivacyConsentsManager].
     */
    suspend fun getUacfConsentLocationFromDescription(countryDescription: String) = withContext(dispatcherProvider.default) {
        dataPrivacyConsentsManager.getUacfConsentLocationFromDescription(countryDescription)
    }

    /**
     * Delegates to [DataPrivacyConsentsManager].
     */
    suspend fun getConsentLocations() = withContext(dispatcherProvider.default) {
        dataPrivacyConsentsManager.getConsentLocations()
    }

    /**
     * Delegates to [DataPrivacyConsentsManager].
     */
    suspend fun getAgeGateConsentLocation(isoCode: String) = withContext(dispatcherProvider.default) {
        dataPrivacyConsentsManager.getAgeGateConsentLocation(isoCode)
    }

    /**
     * Delegates to [DataPrivacyConsentsManager].
     */
    suspend fun getConsentTos(): UacfConsent? = withContext(dispatcherProvider.default) {
        // A null status yields a null result rather than an exception.
        val consentStatus: UacfConsentStatus? =  dataPrivacyConsentsManager.getConsentStatus()
        consentStatus?.primaryConsent
    }

    /**
     * Delegates to [DataPrivacyConsentsManager].
     */
    suspend fun sendConsents(consentInfo: MutableMap<String, Boolean>): String? {
        // Result contract: null means sending failed. An empty string means the send succeeded but
        // no country code was available or reading it failed. Anything else is the ISO code.
        return withContext(dispatcherProvider.default) {
            try {
                dataPrivacyConsentsManager.sendConsentsToServer(consentInfo)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                MmfLogger.reportError(DataPrivacyConsentsRepository::class.java, "Failed to send consents to server (MMF-3012)", e)
                // Ends the whole withContext block with null, so the country read below is skipped
                // after a failed send.
                return@withContext null
            }

            try {
                // A null ISO code from the manager is reported the same way as a failed read, as
                // an empty string.
                dataPrivacyConsentsManager.getUsersSelectedCountryIsoCodeFromNewSdk() ?: ""
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                MmfLogger.reportError(DataPrivacyConsentsRepository::class.java, "Consent save succeeded but country read failed (MMF-3012)", e)
                ""
            }
        };
    }

    /**
     * Delegates to [DataPrivacyConsentsManager].
     */
    suspend fun sendLocationToServer(uacfConsentLocation: UacfConsentLocation) {
        // Unlike sendConsents, failures here are not caught and propagate to the caller.
        withContext(dispatcherProvider.default) {
            dataPrivacyConsentsManager.sendLocationToServer(uacfConsentLocation)
        }
    }
}
