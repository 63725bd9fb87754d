/*
 * Stand-in for the platform's rollouts SDK factory (the remote rollouts service that assigns each user or device a
 * variant of a rollout), which neither this tree nor a registry holds: it keeps the setup the app gives it at start,
 * and its SDK knows no rollout, so every rollout answers no variant and the app keeps its defaults.
 */
package unnamed

import android.content.Context
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import io.uacf.core.api.UacfApiEnvironmentProvider
import io.uacf.core.auth.UacfAuthProvider
import io.uacf.core.interfaces.UacfClientEventsCallback
import okhttp3.OkHttpClient

class VariantSdkFactory {

    /** Who the variants are assigned to: the signed-in user of a domain, or the device. */
    enum class Scope { DOMAIN, DEVICE }

    /** Throws until [initialize] has run. */
    fun newVariantSdk(): UacfVariantSdk {
        checkNotNull(setup) { "rollouts SDK not initialized" }
        return object : UacfVariantSdk {
            override fun variant(rolloutName: String): VariantInfo? = null
            override fun allVariants(): List<VariantInfo> = emptyList()
        }
    }

    class Setup(
        val context: Context,
        val appId: String,
        val deviceIdProvider: DeviceIdProvider,
        val authProvider: UacfAuthProvider,
        val domain: UacfUserAccountDomain,
        val environment: UacfApiEnvironmentProvider?,
        val eventsCallback: UacfClientEventsCallback,
        val okHttpClient: OkHttpClient,
        val scope: Scope
    )

    companion object {
        @Volatile
        var setup: Setup? = null
            private set

        @JvmStatic
        fun initialize(context: Context, appId: String, deviceIdProvider: DeviceIdProvider, authProvider: UacfAuthProvider,
                       domain: UacfUserAccountDomain, environment: UacfApiEnvironmentProvider?, eventsCallback: UacfClientEventsCallback,
                       okHttpClient: OkHttpClient, scope: Scope) {
            setup = Setup(context, appId, deviceIdProvider, authProvider, domain, environment, eventsCallback, okHttpClient, scope)
        }
    }
}
