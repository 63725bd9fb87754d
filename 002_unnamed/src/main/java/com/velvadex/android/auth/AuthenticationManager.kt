/*
 * Adds HTTP Authorization headers and runs the login, token refresh and logout lifecycle on top of
 * the identity SDK token, user and session objects. A user-typed request gets a Bearer header from
 * the current user token, and a missing user token logs the user out before an
 * ActivityTypeException is thrown. onLogout clears session state across many collaborators, then
 * emits false on logoutFlow. refreshToken refreshes the client token and then the user token,
 * counts 400 failures in shared state, and emits true on logoutFlow at the third one. The token
 * getters, login, onLogout and refreshToken are synchronized on the instance, so
 * refreshTokenFailedCount only changes under that lock.
 */
package com.velvadex.android.auth

import com.velvadex.android.activity.activitytype.ActivityTypeRefreshManager
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.UaExceptionConverter
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager
import com.velvadex.android.registration.UserCreationModelManager
import com.velvadex.android.user.UserLocationStore
import com.pelritor.activityfeed.domain.usecase.ClearActivityFeedUseCase
import com.ua.zenvenix.authentication.OAuth2Credentials
import com.ua.zenvenix.authentication.OAuth2CredentialsImpl

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import okhttp3.Request

import com.fennora.core.util.Strings
import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import com.fennora.identity.sdk.model.UacfSocialNetworkProvider
import com.facebook.FacebookSdk
import io.uacf.identity.sdk.UacfTokenIdentitySdk
import io.uacf.identity.sdk.UacfUserIdentitySdk
import io.uacf.identity.sdk.UacfUserSessionIdentitySdk
import io.uacf.identity.sdk.model.UacfUser
import unnamed.ActivityTypeException
import unnamed.AuthenticationProvider
import unnamed.AuthenticationType
import unnamed.ConsentSdk
import unnamed.DispatcherProvider
import unnamed.HttpResponseException
import com.ua.zenvenix.premium.user.UserManager
import unnamed.UserManagerImpl

import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

import java.util.concurrent.CancellationException

/**
 * Most collaborators come through Provider, so each instance is fetched by get() only when a
 * method needs it, not when this singleton is built.
 */
@Singleton
class AuthenticationManager @Inject constructor(
    private val uacfUserSessionIdentitySdk: UacfUserSessionIdentitySdk,
    private val uacfUserIdentitySdk: UacfUserIdentitySdk,
    private val uacfTokenIdentitySdk: UacfTokenIdentitySdk,
    private val userCreationModelManagerProvider: Provider<UserCreationModelManager>,
    private val dataPrivacyConsentsManagerProvider: Provider<DataPrivacyConsentsManager>,
    private val userLocationStore: UserLocationStore,
    private val consentSdkProvider: Provider<ConsentSdk>,
    private val analyticsManagerProvider: Provider<AnalyticsManager>,
    private val pendingAmplitudeEventStore: PendingAmplitudeEventStore,
    private val activityTypeRefreshManagerProvider: Provider<ActivityTypeRefreshManager>,
    private val clearActivityFeedProvider: Provider<ClearActivityFeedUseCase>,
    dispatcherProvider: DispatcherProvider
) : AuthenticationProvider {
    /**
     * The scope is created on the first background launch. SupervisorJob keeps a failed child,
     * such as a feed clear, from cancelling the scope or later logout emissions.
     */
    private val authScope by lazy {
        CoroutineScope(SupervisorJob() + dispatcherProvider.io)
    }

    //Counts 400 responses while refreshing the user token
    private var refreshTokenFailedCount = 0


    //Reset the Zendesk Identity as an Anonymous Identity
    private fun clearZendeskIdentity(){
        MmfLogger.info(this.javaClass, "Clearing Zendesk identity")
        val identity = AnonymousIdentity()
        Zendesk.INSTANCE.setIdentity(identity)
    }

    /**
     * Returns the domainUserId of the first account link whose domain is MMF. It returns null when
     * no link matches, including when the list is empty.
     */
    private fun getDomainUserIdFromUacfUser(uacfUser: UacfUser): String? {
        for (userAccountLink in uacfUser.userAccountLinks) {
            if (userAccountLink.domain == UacfUserAccountDomain.MMF) {
                return userAccountLink.domainUserId
            }
        }
        return null
    }

    /**
     * emit suspends, so it runs in a coroutine and the synchronized caller does not wait. With the
     * default MutableSharedFlow settings (no replay, no buffer), a value emitted while nobody
     * collects is dropped.
     */
    private fun sendLogoutEvent(showPasswordResetAlert: Boolean) {
        authScope.launch {
            mutableLogoutFlow.emit(showPasswordResetAlert)
        }
    }

    /**
     * Analytics errors are logged and swallowed, so a tracking failure never replaces the
     * exception the caller is about to throw.
     */
    private fun trackAuthFailureEvent(source: String, exception: Exception) {
        try {
            analyticsManagerProvider.get().trackAuthenticationFailure(source, exception)
        } catch (e: Exception) {
            MmfLogger.error(this.javaClass, "unable to send auth failure event", e)
        }
    }

    private fun trackAuthSuccessEvent(source: String) {
        try {
            analyticsManagerProvider.get().trackAuthenticationSuccess(source)
        } catch (e: Exception) {
            MmfLogger.error(this.javaClass, "unable to send auth success event", e)
        }
    }

    /**
     * The field stays null until initUserManager runs, and onLogout skips the user manager logout
     * in that case. Volatile makes an assignment on one thread visible to onLogout on another.
     */
    @Volatile
    private var userManager: UserManager? = null

    /**
     * A true value means a forced logout after repeated 400 refresh failures, which asks for the
     * password reset alert. A false value means a normal logout.
     */
    private val mutableLogoutFlow = MutableSharedFlow<Boolean>()
    val logoutFlow: SharedFlow<Boolean> = mutableLogoutFlow.asSharedFlow()

    @Throws(ActivityTypeException::class)
    override fun addAuthentication(requestBuilder: Request.Builder, authenticationType: AuthenticationType): Request.Builder? {
        // Every branch returns the builder. Any type other than USER or CLIENT has its
        // Authorization header removed.
        return when (authenticationType) {
            // Reading the token can throw ActivityTypeException, and a missing user token also logs the user
            // out first.
            AuthenticationType.USER -> requestBuilder.header("Authorization", "Bearer ${getUserAuthToken()}")
            // Throws ActivityTypeException when the SDK call fails or the client token is empty.
            // This path never logs the user out.
            AuthenticationType.CLIENT -> requestBuilder.header("Authorization", "Bearer ${getClientAuthToken()}")
            else -> requestBuilder.removeHeader("Authorization")
        }
    }

    /**
     * Returns null for a null or empty token and, unlike getUserAuthToken, neither logs out nor
     * throws. Only the access token is set on the credentials.
     */
    fun getOAuth2Credentials(): OAuth2Credentials? {
        MmfLogger.debug(this.javaClass, " getting user access token from IDM and creating oauth2 credentials.")
        return uacfTokenIdentitySdk.getCurrentUserToken()?.takeUnless { Strings.isEmpty(it) }?.let { token ->
            OAuth2CredentialsImpl().apply {
                accessToken = token
            }
        }
    }

    @Synchronized
    @Throws(ActivityTypeException::class)
    fun getClientAuthToken(): String {
        // SDK failures are converted into the app's exception type before they leave this method.
        val clientToken = try {
            uacfTokenIdentitySdk.getCurrentClientToken()
        } catch (e: UacfApiException) {
            throw UaExceptionConverter.convert(e)
        }

        // The also block always throws, so the return below is reached only with a non-empty
        // token. The IllegalStateException is the cause of the NOT_AUTHENTICATED error.
        if (Strings.isEmpty(clientToken)) {
            MmfLogger.info(this.javaClass, "signAsClient - we should always have a client token.")
            IllegalStateException("client token is empty/null").also {
                trackAuthFailureEvent("Client Token Unavailable", it)
                throw ActivityTypeException(ActivityTypeException.ErrorCode.NOT_AUTHENTICATED, it)
            }
        }

        return clientToken
    }

    @Synchronized
    @Throws(ActivityTypeException::class)
    fun getUserAuthToken(): String {
        // A null or empty token runs onLogout while this lock is held. That is allowed because
        // Synchronized locks are reentrant on the same instance. The IllegalStateException is not
        // thrown itself: let wraps it, and the ActivityTypeException it returns is what gets
        // thrown.
        return uacfTokenIdentitySdk.getCurrentUserToken()?.takeIf { !Strings.isEmpty(it) }
                ?: run {
                    //There isn't a token cached from the sso sdk, so force a logout.
                    onLogout()
                    MmfLogger.info(this.javaClass, "signAsUser - forcing logout because there's no user token cached from sso sdk.")
                    throw IllegalStateException("user token is empty/null").let {
                        trackAuthFailureEvent("User Token Unavailable", it)
                        ActivityTypeException(it)
                    }
                }
    }

    /**
     * Sets the UserManager instance of the authentication provider
     */
    fun initUserManager(userManager: UserManager) {
        // The field is set before the cast. The argument must be a UserManagerImpl, otherwise the
        // cast throws ClassCastException and initialize never runs.
        this.userManager = userManager
        (userManager as UserManagerImpl).initialize()
    }

    /**
     * Both the user id and the MMF domain id must be non-empty. For example, a user with an id but
     * no MMF link is reported as not authenticated.
     */
    override fun isAuthenticated(): Boolean {
        return uacfUserIdentitySdk.getCurrentUser()?.let { uacfUser ->
            val userUuid: String? = uacfUser.userId?.toString()
            val userDomainId: String? = getDomainUserIdFromUacfUser(uacfUser)
            !(Strings.isEmpty(userUuid) || Strings.isEmpty(userDomainId))
        } ?: false
    }

    /**
     * Links the Facebook account whose token the Facebook login gave to the user's identity, under
     * the Facebook app that the SDK was started with.
     */
    @Throws(UacfApiException::class)
    fun updateFacebookAccessToken(accessToken: String) {
        uacfUserIdentitySdk.addSocialMediaLink(UacfSocialNetworkProvider.FACEBOOK, FacebookSdk.getApplicationId(), accessToken)
    }

    @Synchronized
    @Throws(ActivityTypeException::class)
    fun login(username: CharSequence, password: CharSequence) {
        // Success is tracked only when the SDK call returns without throwing.
        try {
            MmfLogger.debug(this.javaClass, "attempting to u&p login with IDM")
            uacfUserSessionIdentitySdk.loginWithAppCredentials(username.toString(), password.toString())
            trackAuthSuccessEvent("Login With U&P")
        } catch (e: UacfApiException) {
            MmfLogger.error(this.javaClass, "unable to u&p login with IDM!", e)
            // A 406 is rethrown as an HttpResponseException with its status and message, and no
            // failure event is tracked. Any other status is tracked and converted.
            if (e.statusCode == 406) {
                throw HttpResponseException(e.statusCode, e.message)
            } else {
                trackAuthFailureEvent("Login With U&P", e)
                throw UaExceptionConverter.convert(e)
            }
        }
    }

    @Synchronized
    override fun onLogout() {
        MmfLogger.info(this.javaClass, "logging out user.")

        // These first six steps are not guarded, so an exception from any of them stops the rest
        // of onLogout, including the logout event.
        uacfUserSessionIdentitySdk.logout()
        userManager?.logout()
        userCreationModelManagerProvider.get().resetTransientSignupState()
        dataPrivacyConsentsManagerProvider.get().clearCachedConsentStatus()
        userLocationStore.clear()
        consentSdkProvider.get().setOrganizationUser(null)

        // From here on, each step has its own try/catch, so one failing cleanup step does not stop
        // the later ones.
        try {
            analyticsManagerProvider.get().clearAppsFlyerCustomerUserId()
        } catch (e: Exception) {
            MmfLogger.error(this.javaClass, "unable to clear AppsFlyer customer id on logout", e)
        }

        // Drop the buffered analytics events and the stored identity of the logged out account.
        try {
            pendingAmplitudeEventStore.forgetIdentityAndClear()
        } catch (e: Exception) {
            MmfLogger.error(this.javaClass, "unable to clear buffered analytics on logout", e)
        }

        // Reset the activity type refresh state.
        try {
            activityTypeRefreshManagerProvider.get().onLogout()
        } catch (e: Exception) {
            MmfLogger.error(this.javaClass, "unable to clear activity type refresh state on logout", e)
        }

        // Wipe the stored activity feed in the background.
        try {
            // Getting the use case sits inside the outer try, so a failure to provide it is only
            // logged. The launch returns at once, so onLogout can finish before the feed is
            // cleared.
            val clearActivityFeed = clearActivityFeedProvider.get()
            authScope.launch {
                try {
                    clearActivityFeed()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Inside the launch block, this refers to the CoroutineScope, so the class
                    // literal keeps the log tag pointing at this class.
                    MmfLogger.error(AuthenticationManager::class.java, "unable to clear the stored activity feed on logout", e)
                }
            }
        } catch (e: Exception) {
            MmfLogger.error(this.javaClass, "unable to clear the stored activity feed on logout", e)
        }

        //remove Zendesk identity on logout
        clearZendeskIdentity()

        //don't trigger an alert on normal logouts
        sendLogoutEvent(false)
        // The logout success event is tracked last, after every cleanup step above.
        trackAuthSuccessEvent("Logout")
    }

    @Synchronized
    @Throws(ActivityTypeException::class)
    override fun refreshToken(requestNanos: Long) {
        // A client refresh failure throws right away, so the user token refresh is not attempted.
        try {
            // The value is discarded. Only whether reading it throws UacfApiException matters here.
            uacfTokenIdentitySdk.refreshClientToken()
            trackAuthSuccessEvent("Refresh Client Token")
        } catch (e: UacfApiException) {
            trackAuthFailureEvent("Refresh Client Token", e)
            throw UaExceptionConverter.convert(e)
        }

        try {
            // The value is discarded. A UacfApiException from this read is what drives the logout
            // logic below.
            uacfTokenIdentitySdk.refreshUserToken()
            trackAuthSuccessEvent("Refresh User Token")
        } catch (e: UacfApiException) {
            trackAuthFailureEvent("Refresh User Token", e)
            // A missing current user, refresh token or cached user token leads to a full onLogout,
            // and the 400 counter is left unchanged.
            if (uacfUserIdentitySdk.getCurrentUser() == null ||
                    Strings.isEmpty(uacfTokenIdentitySdk.getCachedRefreshToken()) ||
                    Strings.isEmpty(uacfTokenIdentitySdk.getCachedUserToken())) {
                MmfLogger.reportError(this.javaClass, " caught in limbo state refresh token, forcing logout.", e)
                onLogout()
                trackAuthFailureEvent("Refresh Force Logout", e)
            } else {
                // A 400 increments the counter. For example, when the count moves from 2 to 3, it
                // resets to 0, Zendesk is cleared and true is emitted, but onLogout is not called
                // here. Other status codes are only logged.
                if (e.statusCode == 400) {
                    refreshTokenFailedCount++
                    if (refreshTokenFailedCount >= 3) {
                        MmfLogger.reportError(this.javaClass, " multiple 400s during refresh token, forcing logout.", e)
                        refreshTokenFailedCount = 0
                        trackAuthFailureEvent("Refresh Token Multiple 400s Force Logout", e)
                        clearZendeskIdentity()
                        sendLogoutEvent(true)
                    }
                } else {
                    MmfLogger.error(this.javaClass, " unable to refresh IDM token.", e)
                }
            }
            // Every failed user-token refresh ends up rethrown as an ActivityTypeException, even after a
            // forced logout, so callers always see the failure.
            throw UaExceptionConverter.convert(e)
        }
    }
}
