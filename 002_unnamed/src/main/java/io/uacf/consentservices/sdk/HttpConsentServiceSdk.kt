package io.uacf.consentservices.sdk

import com.fennora.identity.sdk.model.UacfApiException
import com.google.gson.Gson
import io.uacf.core.consents.UacfUserConsentStatus
import io.uacf.core.consents.UacfUserConsentStatusProvider
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import unnamed.ConsentServiceSdk

/**
 * The consent service read over HTTP from [baseUrl] (a setting: the consent server's address).
 * GET consents/locations, consents/status and consents/age-gate answer JSON in the shape of the
 * Uacf model classes; an ISO code goes as the iso_code query parameter.
 */
class HttpConsentServiceSdk(private val baseUrl: String) : ConsentServiceSdk {
    private val gson = Gson()

    override val consentLocations: List<UacfConsentLocation>
        get() = get("consents/locations", null, Array<UacfConsentLocation>::class.java).toList()

    override fun getConsentStatus(isoCode: String?): UacfConsentStatus =
        get("consents/status", isoCode, UacfConsentStatus::class.java)

    override fun getAgeGateConsentLocation(isoCode: String): UacfAgeGateConsentLocation =
        get("consents/age-gate", isoCode, UacfAgeGateConsentLocation::class.java)

    override fun getUacfUserConsentStatus(status: UacfConsentStatus): UacfUserConsentStatusProvider {
        val provider = UacfUserConsentStatus()
        // The primary consent goes first, so a listed consent with the same id overrides it.
        status.primaryConsent?.let { provider.setConsentStatus(it.id, it.status) }
        status.consents?.forEach { provider.setConsentStatus(it.id, it.status) }
        provider.setIsoCode(status.isoCode)
        return provider
    }

    private fun <T> get(path: String, isoCode: String?, type: Class<T>): T {
        val query = isoCode?.let { "?iso_code=" + URLEncoder.encode(it, "UTF-8") }.orEmpty()
        val connection = URL(baseUrl.trimEnd('/') + "/" + path + query).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw UacfApiException("Consent service answered ${connection.responseCode} for $path", connection.responseCode)
            }
            return connection.inputStream.reader().use { gson.fromJson(it, type) }
        } catch (e: IOException) {
            throw e as? UacfApiException ?: UacfApiException(e)
        } finally {
            connection.disconnect()
        }
    }
}
