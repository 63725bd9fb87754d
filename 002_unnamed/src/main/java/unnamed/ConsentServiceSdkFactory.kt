package unnamed

import android.content.Context
import com.fennora.identity.sdk.model.UacfAppId
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import io.uacf.consentservices.sdk.HttpConsentServiceSdk
import io.uacf.core.api.UacfApiEnvironmentProvider
import io.uacf.core.auth.UacfAuthProvider
import java.util.Locale
import okhttp3.OkHttpClient

/**
 * Sets up the consent service SDK (ApplicationModule.providesUacfConsentServiceSdk): the app id first and init(),
 * then the rest; build() gives the service at the environment's base URL.
 */
object ConsentServiceSdkFactory {

    class Builder(context: Context) {
        private var appId: UacfAppId? = null
        private var initialized = false
        private var environment: UacfApiEnvironmentProvider? = null

        fun setAppId(appId: UacfAppId) = apply { this.appId = appId }

        fun init() = apply {
            checkNotNull(appId) { "the app id is set before init()" }
            initialized = true
        }

        // The service reads the consents over plain HTTP at the environment's address (HttpConsentServiceSdk):
        // the signing, device id, owner, brand, client and locale settings are taken and not used.
        fun setAuthProvider(authProvider: UacfAuthProvider) = this

        fun setDeviceIdProvider(deviceIdProvider: DeviceIdProvider) = this

        fun setOwner(owner: UacfUserAccountDomain) = this

        fun setBrand(brand: ConsentsApplication) = this

        fun setEnvironment(environment: UacfApiEnvironmentProvider?) = apply { this.environment = environment }

        fun setHttpClient(httpClient: OkHttpClient) = this

        fun setLocale(locale: Locale) = this

        fun build(): ConsentServiceSdk {
            check(initialized) { "init() runs before build()" }
            return HttpConsentServiceSdk(checkNotNull(environment) { "no consent service environment" }.get().baseUrl)
        }
    }
}
