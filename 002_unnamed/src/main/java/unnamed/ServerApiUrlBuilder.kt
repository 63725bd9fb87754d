/*
 * Maps the environment saved in shared preferences to fixed prod or integ URLs for several
 * services. Each getter reads the preference again on every call, so a changed setting takes
 * effect on the next call. Any other stored value makes the getter throw ActivityTypeException.
 * The premium status getter checks a system property first.
 */
package unnamed

import android.content.Context

/**
 * Resolves the service URLs for the environment stored in shared preferences.
 */
internal class ServerApiUrlBuilder constructor(private val context: Context) {
    /**
     * The stored preference is compared to these values exactly and case-sensitively, so "Prod" is
     * unsupported.
     */
    private val ENVIRONMENT_ID_PROD = "prod"
    private val ENVIRONMENT_ID_INTEG = "integ"

    /**
     * A stored value such as "staging" throws instead of falling back to prod.
     */
    @Throws(ActivityTypeException::class)
    fun getDidomiAuthUrl(): String {
        val environment = getEnvironment()
        return when (environment) {
            ENVIRONMENT_ID_PROD -> PROD_DIDOMI_AUTH_URL
            ENVIRONMENT_ID_INTEG -> INTEG_DIDOMI_AUTH_URL
            else -> throw ActivityTypeException("UNSUPPORTED ENVIRONMENT for fetching Didomi Auth url")
        }
    }

    @Throws(ActivityTypeException::class)
    fun getZendeskAuthUrl(): String {
        val environment = getEnvironment()
        return when (environment) {
            ENVIRONMENT_ID_PROD -> PROD_JWT_AUTH_URL
            ENVIRONMENT_ID_INTEG -> INTEG_JWT_AUTH_URL
            else -> throw ActivityTypeException("UNSUPPORTED ENVIRONMENT for fetching Zendesk Auth url")
        }
    }

    @Throws(ActivityTypeException::class)
    fun getZendeskMessagingAuthUrl(): String {
        val environment = getEnvironment()
        return when (environment) {
            ENVIRONMENT_ID_PROD -> PROD_MESSAGING_JWT_AUTH_URL
            ENVIRONMENT_ID_INTEG -> INTEG_MESSAGING_JWT_AUTH_URL
            else -> throw ActivityTypeException("UNSUPPORTED ENVIRONMENT for fetching Zendesk Messaging Auth url")
        }
    }

    fun getMobileLogStoreBaseUrl(): String {
        val environment = getEnvironment()
        return when (environment) {
            ENVIRONMENT_ID_PROD -> PROD_MOBILE_LOG_STORE_BASE_URL
            ENVIRONMENT_ID_INTEG -> INTEG_MOBILE_LOG_STORE_BASE_URL
            else -> throw ActivityTypeException("UNSUPPORTED ENVIRONMENT for fetching mobile log store service url")
        }
    }

    /**
     * When the property is set, the preference is not read and the value gets a slash appended. A
     * value that already ends in a slash ends with two.
     */
    fun getPremiumStatusBaseUrl(): String {
        // The configured environment's base when one is set (BaseUrlBuilder's setting), else the environment's.
        System.getProperty(BaseUrlBuilder.BASE_URL_PROPERTY)?.let { return "$it/" }
        val environment = getEnvironment()
        return when (environment) {
            ENVIRONMENT_ID_PROD -> PROD_PREMIUM_STATUS_BASE_URL
            ENVIRONMENT_ID_INTEG -> INTEG_PREMIUM_STATUS_BASE_URL
            else -> throw ActivityTypeException("UNSUPPORTED ENVIRONMENT for fetching Premium status service url")
        }
    }

    /**
     * Reads the selected environment from shared preferences, defaulting to prod.
     */
    fun getEnvironment(): String? {
        // Uses the private preference file "sharedApi" and the key "environment_key". The prod
        // default applies only when the key is absent.
        val sharedPreferences = context.getSharedPreferences("sharedApi", Context.MODE_PRIVATE)
        return sharedPreferences.getString("environment_key", ENVIRONMENT_ID_PROD)
    }

    /**
     * Every URL ends in a slash, so callers can append paths directly.
     */
    companion object {
        const val PROD_DIDOMI_AUTH_URL = "https://mobile-api.service.example/didomi/get-user-bundle/"
        const val INTEG_DIDOMI_AUTH_URL =
            "https://integ-mobile-api.service.example/didomi/get-user-bundle/"
        const val PROD_JWT_AUTH_URL = "https://mobile-api.service.example/zendesk/v2/get-user-token/"
        const val INTEG_JWT_AUTH_URL = "https://integ-mobile-api.service.example/zendesk/v2/get-user-token/"
        const val PROD_MESSAGING_JWT_AUTH_URL =
            "https://mobile-api.service.example/zendesk/v2/exchange-user-token-messaging/"
        const val INTEG_MESSAGING_JWT_AUTH_URL =
            "https://integ-mobile-api.service.example/zendesk/v2/exchange-user-token-messaging/"
        const val PROD_MOBILE_LOG_STORE_BASE_URL = "https://mobile-api.service.example/"
        const val INTEG_MOBILE_LOG_STORE_BASE_URL = "https://integ-mobile-api.service.example/"
        const val PROD_PREMIUM_STATUS_BASE_URL = "https://premium.service.example/"
        const val INTEG_PREMIUM_STATUS_BASE_URL = "https://integ-premium.service.example/"
    }
}
