package unnamed

import android.content.Context
import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.core.api.UacfApiEnvironmentProvider
import io.uacf.core.auth.UacfAuthProvider
import okhttp3.OkHttpClient

/**
 * Sets up the fitness session service (ApplicationModule.providesFitnessSessionServiceSdk): the app id and
 * context first and init(), then the rest; build() gives the service at the mobile BFF environment's base
 * URL, its requests signed with the user's access token.
 */
object FitnessSessionServiceFactory {

    class Builder {
        private var appId: UacfAppId? = null
        private var context: Context? = null
        private var initialized = false
        private var authProvider: UacfAuthProvider? = null
        private var environment: UacfApiEnvironmentProvider? = null
        private var httpClient: OkHttpClient? = null

        fun setAppId(appId: UacfAppId) = apply { this.appId = appId }

        fun setContext(context: Context) = apply { this.context = context }

        fun init() = apply {
            checkNotNull(appId) { "the app id is set before init()" }
            checkNotNull(context) { "the context is set before init()" }
            initialized = true
        }

        fun setAuthProvider(authProvider: UacfAuthProvider) = apply { this.authProvider = authProvider }

        // The service sends no device id: the setting is taken and not used.
        fun setDeviceIdProvider(deviceIdProvider: DeviceIdProvider) = this

        fun setMobileBffEnvironment(environment: UacfApiEnvironmentProvider?) = apply { this.environment = environment }

        fun setHttpClient(httpClient: OkHttpClient) = apply { this.httpClient = httpClient }

        fun build(): FitnessSessionServiceSdk {
            check(initialized) { "init() runs before build()" }
            val baseUrl = checkNotNull(environment) { "no mobile BFF environment" }.get().baseUrl
            val auth = authProvider
            val client = (httpClient ?: OkHttpClient()).newBuilder().addInterceptor { chain ->
                val token = auth?.accessToken
                chain.proceed(chain.request().newBuilder().apply {
                    if (!token.isNullOrEmpty()) header("Authorization", "Bearer $token")
                }.build())
            }.build()
            return FitnessSessionServiceSdk(baseUrl, client)
        }
    }
}
