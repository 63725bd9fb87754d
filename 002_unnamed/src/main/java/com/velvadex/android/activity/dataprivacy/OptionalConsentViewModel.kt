/*
 * Loads the optional consents the user has not accepted yet, along with the user's selected
 * country, and sends the user's consent choices to the server. Both suspend functions switch to
 * the io dispatcher. fetchConsents posts its results to LiveData for observers and also returns
 * the consent list. sendConsentsToServer passes a key-to-boolean map to the manager and, if that
 * call succeeds, marks location-based ads as consented in the store.
 */
package com.velvadex.android.activity.dataprivacy

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager
import com.velvadex.android.dataprivacy.OptionalConsentStore
import io.uacf.consentservices.sdk.UacfConsent
import javax.inject.Inject
import kotlinx.coroutines.withContext
import unnamed.BaseViewModel
import unnamed.DispatcherProvider

class OptionalConsentViewModel @Inject constructor(
    val dataPrivacyConsentsManager: DataPrivacyConsentsManager,
    val optionalConsentStore: OptionalConsentStore,
    val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    @VisibleForTesting
    var mutableConsents = MutableLiveData<List<UacfConsent>>()
    /**
     * Holds the LiveData instance that existed at construction, so assigning a new object to
     * mutableConsents later leaves consents pointing at the old one.
     */
    val consents: LiveData<List<UacfConsent>> = mutableConsents

    @VisibleForTesting
    var mutableUserCountry = MutableLiveData("")
    val userCountry : LiveData<String> = mutableUserCountry

    /**
     * Fetches the user's selected country and the optional [UacfConsent]s
     * which have not been accepted yet, and posts both.
     */
    suspend fun fetchConsents(): List<UacfConsent> {
        var unacceptedConsents: List<UacfConsent> = emptyList()
        withContext(dispatcherProvider.io) {
            // postValue is used because this runs on the io dispatcher, and setValue only works on
            // the main thread.
            mutableUserCountry.postValue(dataPrivacyConsentsManager.getUsersSelectedCountryIsoCodeFromNewSdk())
            // A null result becomes an empty list, so neither observers nor the caller ever
            // receive null.
            unacceptedConsents = dataPrivacyConsentsManager.getOptionalUnacceptedConsents() ?: emptyList()
            mutableConsents.postValue(unacceptedConsents)
        }
        return unacceptedConsents
    }

    /**
     * Send data to the data privacy service
     *
     * @param consentInfo consent keys mapped to their values
     * @return true if it was successful, false otherwise.
     */
    suspend fun sendConsentsToServer(consentInfo: HashMap<String, Boolean>): Boolean {
        var resultSuccessful = false
        withContext(dispatcherProvider.io) {
            try {
                dataPrivacyConsentsManager.sendConsentsToServer(consentInfo)
                // Only reached if the send call did not throw.
                optionalConsentStore.locationBasedAdsConsented = true
                resultSuccessful = true
            } catch (e: Exception) {
                MmfLogger.error(OptionalConsentViewModel::class.java, "Error sending consents to server", e)
                resultSuccessful = false
            }
        }
        return resultSuccessful
    }
}
