/*
 * Drives the identity SDK and the workout repository end to end against PhoneServer. Before each
 * test, the server starts, the SDK is initialized and signed out, and a WorkoutDatabase opens. A
 * test signs up, logs out, then logs in with the same credentials to get a token. workouts() wraps
 * that token in an AuthenticationProvider, so every workout request carries it. The tests check
 * what the server sends back: saved fields, the workout's user link, date-range filtering, and
 * refusals for a wrong password, a taken email, and an invalid token.
 */
package com.ua.zenvenix.workout

import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfAppId
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import com.ua.zenvenix.internal.LinkEntityRef
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneserver.PhoneServer
import unnamed.ActivityStoryMapper
import unnamed.ActivityTypeException
import unnamed.AuthenticationProvider
import unnamed.AuthenticationType
import unnamed.BaseUrlBuilder
import unnamed.CachePolicy
import unnamed.ResourceLruCache
import com.ua.zenvenix.user.SignedInUserManager
import unnamed.WorkoutDeserializer
import unnamed.WorkoutEntityRequest
import unnamed.WorkoutListDeserializer
import unnamed.WorkoutWriter
import java.util.Date
import java.util.concurrent.Executors

/**
 * An account signs up and signs in through the identity SDK and saves a workout through zenvenix's workout
 * repository, both against the local web API (stubs/phone-server) that their base-URL settings point at.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInWorkoutSaveTest {

    private lateinit var server: PhoneServer
    private lateinit var database: WorkoutDatabase
    /**
     * One background thread shared by every repository a test builds. It is shut down in tearDown.
     */
    private val executor = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        server = PhoneServer.start()
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(UacfBaseSDKConfig(
            ApplicationProvider.getApplicationContext(), UacfAppId.VELVADEX, "1.0", "client-id", "client-secret",
            "velvadex://client-id", UacfBaseSDKConfig.EnvironmentType.PRODUCTION, OkHttpClient())).build())
        // Logging out right after initialization means no test starts with a session already
        // signed in.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        database = WorkoutDatabase(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
        database.close()
    }

    /**
     * The same email, password and first name on every call, so a second call in one test collides
     * with the first account.
     */
    private fun signUp() = UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
        email = "runner@example.com"
        password = "s3cret"
        firstName = "Ann"
    })

    /** The workout repository over the SDK's network store, whose requests carry the token given. */
    private fun workouts(token: () -> String?): WorkoutRepository {
        val auth = object : AuthenticationProvider {
            // The token lambda is called for each request, so the header carries whatever token it
            // gives at that moment.
            override fun addAuthentication(builder: Request.Builder, type: AuthenticationType) = builder.header("Authorization", "Bearer ${token()}")
            // The provider counts as authenticated only while the lambda gives a non-null token.
            override fun isAuthenticated() = token() != null
            override fun onLogout() {}
            override fun refreshToken(requestNanos: Long) {}
        }
        // BaseUrlBuilder is built without arguments, so the SDK's default base URL is used, unlike
        // the HttpServer tests that pass a loopback URL.
        val remote = WorkoutEntityRequest(OkHttpClient(), auth, BaseUrlBuilder(), WorkoutDeserializer(), WorkoutWriter(),
            WorkoutListDeserializer())
        // The repository is given a user manager with no signed-in user, so the user link the
        // first test expects does not come from this manager.
        return WorkoutRepository(SignedInUserManager { null }, ActivityStoryMapper(CachePolicy.NETWORK_ELSE_CACHE, 240_000L),
            ResourceLruCache(), database, remote, executor)
    }

    @Test
    fun aSignedInAccountSavesAWorkoutThatALaterReadReturns() {
        signUp()
        val session = UacfIdentitySdkManager.getUserSessionIdentitySdk()
        // Signing up may leave a session, so logging out first makes the token below come from a
        // real credentials login.
        session.logout()

        val token = session.loginWithAppCredentials("runner@example.com", "s3cret")
        // Each workouts { token } call builds a new repository, but they all share one database
        // and one executor.
        val saved = workouts { token }.saveOrUpdate(workouts { token }.newBuilder().setName("Morning run").setDistance(5000.0).build())
        // NETWORK_ONLY makes the read go to the server, so the fields checked below are what the
        // server stored.
        val read = workouts { token }.fetchWorkoutWithPolicy(WorkoutRef(saved.ref.id, -1, saved.ref.href, 0), false, CachePolicy.NETWORK_ONLY) as WorkoutImpl

        val user = UacfIdentitySdkManager.getUserIdentitySdk().getCachedUser()!!
        // single() requires exactly one account link in the MMF domain. Its domain user id is the
        // id the saved workout's user link must carry.
        val zenvenixUserId = user.userAccountLinks.single { it.domain == UacfUserAccountDomain.MMF }.domainUserId
        assertEquals("Ann", user.userProfile!!.firstName)
        assertEquals("Morning run", read.name)
        assertEquals(5000.0, read.distance, 0.0)
        assertEquals(zenvenixUserId, read.getLink("user").id)
    }

    @Test
    fun aUsersWorkoutsComeBackByTheDateRangeTheyStartedIn() {
        signUp()
        val session = UacfIdentitySdkManager.getUserSessionIdentitySdk()
        session.logout()
        val token = session.loginWithAppCredentials("runner@example.com", "s3cret")
        val repository = workouts { token }
        // Evening ride starts 36,000,000 ms (10 hours) after morning.
        val morning = Date(1_700_000_000_000L)
        repository.saveOrUpdate(repository.newBuilder().setName("Morning run").setStartTime(morning).build())
        repository.saveOrUpdate(repository.newBuilder().setName("Evening ride").setStartTime(Date(morning.time + 36_000_000L)).build())
        val userId = UacfIdentitySdkManager.getUserIdentitySdk().getCachedUser()!!.userAccountLinks
            .single { it.domain == UacfUserAccountDomain.MMF }.domainUserId

        // The range runs from 60,000 ms before morning to 3,600,000 ms after it. Morning run falls
        // inside, and Evening ride, 10 hours later, falls outside.
        val page = repository.fetchWorkoutList(WorkoutListRef.getBuilder().setUser(LinkEntityRef<Any>(userId, null))
            .setStartedAfter(Date(morning.time - 60_000L)).setStartedBefore(Date(morning.time + 3_600_000L)).build())

        assertEquals(listOf("Morning run"), page.all.map { it.name })
        // Only one workout matches, so there is no next page.
        assertNull(page.nextPage)
    }

    @Test
    fun aWrongPasswordOrATakenEmailIsRefused() {
        signUp()
        val session = UacfIdentitySdkManager.getUserSessionIdentitySdk()
        session.logout()

        try {
            session.loginWithAppCredentials("runner@example.com", "guess")
            fail()
        } catch (e: UacfApiException) {
            // A wrong password surfaces as UacfApiException with the message "access_denied".
            assertEquals("access_denied", e.message)
        }
        // A failed login leaves no user token cached.
        assertNull(UacfIdentitySdkManager.getTokenIdentitySdk().getCachedUserToken())
        try {
            // Signing up again with the same email is refused with the account-exists message.
            signUp()
            fail()
        } catch (e: UacfApiException) {
            assertEquals("user_registration_unsuccessful_account_exists", e.message)
        }
    }

    @Test
    fun aWorkoutSentWithoutAValidTokenIsRefused() {
        signUp()

        try {
            // The test never logs in, and the made-up token is sent as the bearer. The refusal
            // reaches the caller as ActivityTypeException with NOT_AUTHENTICATED.
            workouts { "made-up" }.saveOrUpdate(workouts { "made-up" }.newBuilder().setName("Forged").build())
            fail()
        } catch (e: ActivityTypeException) {
            assertEquals(ActivityTypeException.ErrorCode.NOT_AUTHENTICATED, e.code)
        }
    }
}
