package com.velvadex.android.auth.login

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfAppId
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.user.UserLocationStore
import com.ua.zenvenix.user.UserImpl
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.io.InputStreamReader
import java.util.EnumSet
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneserver.PhoneServer
import unnamed.ActivityStoryMapper
import unnamed.ActivityTypeException
import unnamed.AutoCompleteType
import unnamed.AutocompleteTable
import unnamed.BaseUrlBuilder
import unnamed.CachePolicy
import unnamed.DispatcherProvider
import unnamed.GsonProvider
import unnamed.UserManagerImpl
import unnamed.UserRepository2

/**
 * The sign-in step against the local web API (stubs/phone-server): an account signed up through the identity SDK signs in
 * through the app's AuthenticationManager and becomes the SDK user manager's current user (saved for the next start); a wrong
 * password is a failed result.
 */
@RunWith(RobolectricTestRunner::class)
class UserLoginProcessTest {

    private lateinit var server: PhoneServer
    private val executor = Executors.newSingleThreadExecutor()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var authenticationManager: AuthenticationManager
    private lateinit var userManager: UserManagerImpl

    @Before
    fun setUp() {
        server = PhoneServer.start()
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(UacfBaseSDKConfig(
            context, UacfAppId.VELVADEX, "1.0", "client-id", "client-secret",
            "velvadex://client-id", UacfBaseSDKConfig.EnvironmentType.PRODUCTION, OkHttpClient())).build())
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            email = "runner@example.com"
            password = "s3cret"
            firstName = "Ann"
        })
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()

        val dispatchers = object : DispatcherProvider {
            override val main: CoroutineDispatcher = Dispatchers.Main
            override val io: CoroutineDispatcher = Dispatchers.IO
            override val default: CoroutineDispatcher = Dispatchers.Default
        }
        authenticationManager = AuthenticationManager(
            UacfIdentitySdkManager.getUserSessionIdentitySdk(), UacfIdentitySdkManager.getUserIdentitySdk(),
            UacfIdentitySdkManager.getTokenIdentitySdk(), Provider { throw UnsupportedOperationException() },
            Provider { throw UnsupportedOperationException() }, UserLocationStore(context),
            Provider { throw UnsupportedOperationException() }, Provider { AnalyticsManager() },
            PendingAmplitudeEventStore(context), Provider { throw UnsupportedOperationException() },
            Provider { throw UnsupportedOperationException() }, dispatchers)
        val users = UserRepository2(OkHttpClient(), authenticationManager, BaseUrlBuilder(),
            { GsonProvider.getGson().fromJson(InputStreamReader(it, Charsets.UTF_8), UserImpl::class.java) },
            { user, out -> out.write(GsonProvider.getGson().toJson(user).toByteArray()) }, null)
        userManager = UserManagerImpl(ActivityStoryMapper(CachePolicy.NETWORK_ONLY, 0), null, null, users, executor,
            authenticationManager, null, context.getSharedPreferences("login_test", Context.MODE_PRIVATE),
            AutocompleteTable(context), EnumSet.noneOf(AutoCompleteType::class.java))
        authenticationManager.initUserManager(userManager)
        assertNull(userManager.currentUser)
    }

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
    }

    @Test
    fun theRightPasswordSignsInAndMakesTheAccountsZenvenixUserTheCurrentUser() {
        val result = UserLoginProcess(authenticationManager, userManager).process("runner@example.com", "s3cret")

        assertTrue(result.isSuccess)
        assertTrue(authenticationManager.isAuthenticated())
        val link = UacfIdentitySdkManager.getUserIdentitySdk().getCachedUser()!!.userAccountLinks.single { it.domain == UacfUserAccountDomain.MMF }
        assertEquals(link.domainUserId, userManager.currentUser!!.ref.id)
        assertEquals(link.domainUserId, context.getSharedPreferences("login_test", Context.MODE_PRIVATE).getString("mmdk_user_id", null))
    }

    @Test
    fun aWrongPasswordIsAFailedResultAndNobodyIsSignedIn() {
        val result = UserLoginProcess(authenticationManager, userManager).process("runner@example.com", "guess")

        assertFalse(result.isSuccess)
        assertEquals(ActivityTypeException.ErrorCode.NOT_AUTHENTICATED, result.uaException!!.code)
        assertFalse(authenticationManager.isAuthenticated())
        assertNull(userManager.currentUser)
    }
}
