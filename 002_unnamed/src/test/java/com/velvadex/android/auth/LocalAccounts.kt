/*
 * Builds, in its constructor, the sign-in chain that the local-server tests share. The identity
 * SDK is initialized and logged out first, then AuthenticationManager is built from the SDK's
 * session, user and token parts. The user network store and UserManagerImpl are built next, since
 * both take that manager, and initUserManager then hands the user manager back to it. Several
 * providers throw UnsupportedOperationException when asked, so any sign-in path that fetches one
 * of them fails at once.
 */
package com.velvadex.android.auth

import android.content.Context
import com.fennora.identity.sdk.model.UacfAppId
import com.ua.zenvenix.user.UserImpl
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.user.UserLocationStore
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.io.InputStreamReader
import java.util.EnumSet
import java.util.concurrent.ExecutorService
import javax.inject.Provider
import okhttp3.OkHttpClient
import unnamed.ActivityStoryMapper
import unnamed.AutoCompleteType
import unnamed.AutocompleteTable
import unnamed.BaseUrlBuilder
import unnamed.CachePolicy
import unnamed.DefaultDispatcherProvider
import unnamed.GsonProvider
import unnamed.UserManagerImpl
import unnamed.UserNetworkStore

/**
 * The sign-in set-up of the tests that sign in against the local web API (stubs/phone-server, started first): the identity
 * SDK with nobody signed in, the app's AuthenticationManager over it, and the SDK user manager over the user store, keeping
 * its user in the preferences named.
 */
class LocalAccounts(context: Context, executor: ExecutorService, preferences: String, analytics: AnalyticsManager = AnalyticsManager()) {

    val authenticationManager: AuthenticationManager
    val userManager: UserManagerImpl

    init {
        // The SDK must be initialized before any of the UacfIdentitySdkManager getters used below.
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(UacfBaseSDKConfig(
            context, UacfAppId.VELVADEX, "1.0", "client-id", "client-secret",
            "velvadex://client-id", UacfBaseSDKConfig.EnvironmentType.PRODUCTION, OkHttpClient())).build())
        // The identity SDK is reached through static calls, so a session left by an earlier test
        // in the same process would otherwise carry into this one.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        // Only the analytics provider returns a value, the analytics passed in; its event store
        // and UserLocationStore are built over the same context.
        authenticationManager = AuthenticationManager(
            UacfIdentitySdkManager.getUserSessionIdentitySdk(), UacfIdentitySdkManager.getUserIdentitySdk(),
            UacfIdentitySdkManager.getTokenIdentitySdk(), Provider { throw UnsupportedOperationException() },
            Provider { throw UnsupportedOperationException() }, UserLocationStore(context),
            Provider { throw UnsupportedOperationException() }, Provider { analytics },
            PendingAmplitudeEventStore(context), Provider { throw UnsupportedOperationException() },
            Provider { throw UnsupportedOperationException() }, DefaultDispatcherProvider())
        // Reads a user as UTF-8 JSON into UserImpl and writes one back as JSON bytes through the
        // shared Gson. It takes authenticationManager, so it has to come after it.
        val users = UserNetworkStore(OkHttpClient(), authenticationManager, BaseUrlBuilder(),
            { GsonProvider.getGson().fromJson(InputStreamReader(it, Charsets.UTF_8), UserImpl::class.java) },
            { user, out -> out.write(GsonProvider.getGson().toJson(user).toByteArray()) }, null)
        // CachePolicy.NETWORK_ONLY sends user reads to the server. The current user is kept in the
        // private preferences named by preferences, which UserLoginProcessTest reads back under
        // mmdk_user_id.
        userManager = UserManagerImpl(ActivityStoryMapper(CachePolicy.NETWORK_ONLY, 0), null, null, users, executor,
            authenticationManager, null, context.getSharedPreferences(preferences, Context.MODE_PRIVATE),
            AutocompleteTable(context), EnumSet.noneOf(AutoCompleteType::class.java))
        // Closes the loop: AuthenticationManager had to exist before the user manager that needs
        // it, so it gets its user manager only now.
        authenticationManager.initUserManager(userManager)
    }

    /** Signs up an account through the identity SDK, leaving nobody signed in. */
    fun signUp(email: String, password: String, firstName: String) {
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            this.email = email
            this.password = password
            this.firstName = firstName
        })
        // The logout after creation is what leaves nobody signed in, whatever session creating the
        // user left behind.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
    }
}
