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
    enum class EnvironmentType {
        TEST_INTEGRATION,
        PRODUCTION,
        PRODUCTION_CHINA
    }
}
