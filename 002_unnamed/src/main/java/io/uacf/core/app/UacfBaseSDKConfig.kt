package io.uacf.core.app

import android.content.Context
import com.fennora.identity.sdk.model.UacfAppId
import okhttp3.OkHttpClient

/**
 * What every UACF SDK is set up with: the app, its client credentials and the API environment.
 */
class UacfBaseSDKConfig(
    val context: Context,
    val appId: UacfAppId,
    val appVersion: String,
    val clientId: String,
    val clientSecret: String,
    val redirectUri: String?,
    val envType: EnvironmentType,
    val okHttpClient: OkHttpClient? = null
) {
    /**
     * Builds the config a setting at a time, as the app's start does; [applyDefaults] fills in the
     * app's version and the production environment, which later setters override.
     */
    class Builder {
        private var context: Context? = null
        private var appId: UacfAppId? = null
        private var appVersion: String? = null
        private var clientId: String? = null
        private var clientSecret: String? = null
        private var redirectUri: String? = null
        private var envType: EnvironmentType? = null
        private var okHttpClient: OkHttpClient? = null

        fun setContext(context: Context) = apply { this.context = context }
        fun setAppId(appId: UacfAppId) = apply { this.appId = appId }
        fun setClientId(clientId: String) = apply { this.clientId = clientId }
        fun setClientSecret(clientSecret: String) = apply { this.clientSecret = clientSecret }
        fun setRedirectUri(redirectUri: String?) = apply { this.redirectUri = redirectUri }
        fun setEnvironment(envType: EnvironmentType) = apply { this.envType = envType }
        fun setHttpClient(okHttpClient: OkHttpClient?) = apply { this.okHttpClient = okHttpClient }

        fun applyDefaults() = apply {
            val context = checkNotNull(context) { "set the context first" }
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            envType = EnvironmentType.PRODUCTION
        }

        /** Throws while the context, app id, client id or secret is missing. */
        fun build() = UacfBaseSDKConfig(checkNotNull(context), checkNotNull(appId), appVersion ?: "",
            checkNotNull(clientId), checkNotNull(clientSecret), redirectUri, envType ?: EnvironmentType.PRODUCTION, okHttpClient)
    }

    enum class EnvironmentType {
        TEST_INTEGRATION,
        PRODUCTION,
        PRODUCTION_CHINA
    }
}
