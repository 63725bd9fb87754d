/*
 * Stand-in for the platform's configuration SDK (the remote app configuration service), which neither this tree nor
 * a registry holds: the app sets it up at start (UacfSdkConfig.setupUacfConfigurationSdk) and binds the instance, and
 * no code reads a setting from it, so it keeps the setup it was given and serves nothing.
 */
package unnamed

import android.content.Context
import io.uacf.core.api.UacfApiEnvironmentProvider
import io.uacf.core.auth.UacfAuthProvider
import io.uacf.core.interfaces.UacfClientEventsCallback
import okhttp3.OkHttpClient

interface ConfigurationSdk

class ConfigurationSdkFactory {

    /** Throws until [initialize] has run. */
    fun newConfigurationSdk(): ConfigurationSdk {
        checkNotNull(setup) { "configuration SDK not initialized" }
        return object : ConfigurationSdk {}
    }

    /** What the app set the SDK up with. */
    class Setup(
        val context: Context,
        val appId: String,
        val authProvider: UacfAuthProvider,
        val environment: UacfApiEnvironmentProvider?,
        val eventsCallback: UacfClientEventsCallback,
        val okHttpClient: OkHttpClient
    )

    companion object {
        @Volatile
        var setup: Setup? = null
            private set

        @JvmStatic
        fun initialize(context: Context, appId: String, authProvider: UacfAuthProvider, environment: UacfApiEnvironmentProvider?,
                       eventsCallback: UacfClientEventsCallback, okHttpClient: OkHttpClient) {
            setup = Setup(context, appId, authProvider, environment, eventsCallback, okHttpClient)
        }
    }
}
