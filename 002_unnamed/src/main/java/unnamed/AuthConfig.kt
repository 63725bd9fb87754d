/*
 * Collects authentication settings in a mutable Builder and turns them into an AuthConfig, whose
 * private constructor leaves build() as the only way to create one. Setters may be called in any
 * order before build(). build() first configures error logging, then checks the required values
 * one at a time, reporting the first missing one and returning null. The redirect URI and HTTP
 * client are optional and are passed through as given.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient

class AuthConfig private constructor(
    val context: Context,
    val appId: AppIdentifier,
    val appVersion: String,
    val clientId: String,
    val clientSecret: String,
    val redirectUri: String?,
    val envType: Environment,
    private val authProvider: AuthProvider? = null,
    val okHttpClient: OkHttpClient? = null
) {
    /**
     * Target backend environment; one must be chosen, because build() rejects a missing value.
     */
    enum class Environment {
        TEST_INTEGRATION,
        PRODUCTION,
        PRODUCTION_CHINA
    }

    class Builder {
        private var authProvider: AuthProvider? = null
        private var okHttpClient: OkHttpClient? = null

        private var context: Context? = null
        private var appId: AppIdentifier? = null
        private var appVersion: String? = null
        private var clientId: String? = null
        private var clientSecret: String? = null
        private var redirectUri: String? = null
        private var envType: Environment? = null

        fun setAppId(appId: AppIdentifier) {
            this.appId = appId
        }

        /**
         * This is the only way to set appVersion, so a builder that never calls it fails the app
         * version check in build().
         */
        fun setDefaultAppVersion() {
            appVersion = "26.10.1"
        }

        fun setClientId(clientId: String) {
            this.clientId = clientId
        }

        fun setClientSecret(clientSecret: String) {
            this.clientSecret = clientSecret
        }

        fun setContext(context: Context) {
            this.context = context
        }

        fun setEnvType(envType: Environment) {
            this.envType = envType
        }

        fun setOkHttpClient(okHttpClient: OkHttpClient?) {
            this.okHttpClient = okHttpClient
        }

        fun setRedirectUri(redirectUri: String?) {
            this.redirectUri = redirectUri
        }

        /**
         * Returns null instead of throwing when a required value is missing. For example, with
         * everything set except clientSecret, the checks before it pass, the clientSecret error is
         * reported, and the method returns there, so each call reports at most one problem.
         */
        fun build(): AuthConfig? {
            // Logging is configured before the required values are validated
            ErrorLogger.configure(LogFileConfig(context, 1000000L, 2, "fs", true))

            if (context == null) {
                Checks.reportError("Context cannot be null")
                return null
            }
            if (appId == null) {
                Checks.reportError("AppId cannot be null")
                return null
            }
            if (appVersion == null) {
                Checks.reportError("AppVersion cannot be null or empty")
                return null
            }
            if (clientId == null) {
                Checks.reportError("clientId cannot be null")
                return null
            }
            if (clientSecret == null) {
                Checks.reportError("clientSecret cannot be null")
                return null
            }
            if (envType == null) {
                Checks.reportError("EnvironmentType cannot be null")
                return null
            }
            // The checks above ensure that every required value is non-null here, while
            // redirectUri and okHttpClient may still be null.
            return AuthConfig(
                context!!,
                appId!!,
                appVersion!!,
                clientId!!,
                clientSecret!!,
                redirectUri,
                envType!!,
                authProvider,
                okHttpClient
            )
        }
    }
}
