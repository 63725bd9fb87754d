/*
 * Runs CustomUaProviderImpl's managers against a local phone server started before each test and
 * stopped after it. signedInProvider signs an account up, wires the provider's user manager into
 * the authentication manager, logs in, and returns the provider with whether the login succeeded;
 * sent then posts JSON as that signed-in user. The tests cover a lifetime stats summary filtered
 * by start date, listing and deleting remote connections, parsing a list page that has no
 * connections without any server, and the current user's id matching the identity SDK's cached
 * account link.
 */
package com.velvadex.android.config

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.auth.ClientId
import com.velvadex.android.auth.LocalAccounts
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.common.CustomUrlBuilder
import com.velvadex.android.config.environment.EnvironmentAlignmentHelper
import io.uacf.identity.sdk.UacfIdentitySdkManager
import java.util.concurrent.Executors
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneserver.PhoneServer
import com.ua.zenvenix.user.stats.UserStatsRef
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.AuthenticationType
import unnamed.GsonProvider
import unnamed.RemoteConnectionListDeserializer
import com.ua.zenvenix.remoteconnection.RemoteConnectionListImpl

/**
 * The SDK provider as the app's module makes it (ApplicationModule.provideUaProvider: CustomUaProviderImpl over the app's URL
 * builder, client id, OkHttp client and AuthenticationManager, which is handed the provider's user manager), against the local
 * web API (stubs/phone-server): an account signs in and the provider's user manager answers it as the current user.
 */
@RunWith(RobolectricTestRunner::class)
class CustomUaProviderImplTest {

    private lateinit var server: PhoneServer
    private val executor = Executors.newSingleThreadExecutor()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = PhoneServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
    }

    /**
     * Set by signedInProvider and read by sent, so sent only works after a signedInProvider call.
     */
    private lateinit var accounts: LocalAccounts

    /** The provider as the module makes it; the account signs in through it and the provider is returned. */
    private fun signedInProvider(): Pair<CustomUaProviderImpl, Boolean> {
        accounts = LocalAccounts(context, executor, "provider_test")
        accounts.signUp("runner@example.com", "s3cret", "Ann")
        val client = OkHttpClient()
        val urlBuilder = CustomUrlBuilder(UacfSdkConfig(context, ClientId(), client, EnvironmentAlignmentHelper(), Provider { AnalyticsManager() }))
        val provider = CustomUaProviderImpl(context, urlBuilder, ClientId(), client, accounts.authenticationManager)
        // Done before UserLoginProcess runs, which is handed the same user manager.
        accounts.authenticationManager.initUserManager(provider.userManager)
        return provider to UserLoginProcess(accounts.authenticationManager, provider.userManager).process("runner@example.com", "s3cret").isSuccess
    }

    /** What another device of the signed-in user sent the web API (a workout, a connection). */
    private fun sent(path: String, json: String) {
        // The !! fails the test if the authentication manager gives back no builder for the user.
        val request = accounts.authenticationManager.addAuthentication(Request.Builder()
            .url(System.getProperty("zenvenix.api.base_url") + path).post(json.toRequestBody("application/json".toMediaType())), AuthenticationType.USER)!!
        OkHttpClient().newCall(request.build()).execute().use { assertTrue(it.isSuccessful) }
    }

    @Test
    fun theUsersLifetimeStatsSumTheirWorkoutsSinceTheStartDate() {
        val (provider, signedIn) = signedInProvider()
        assertTrue(signedIn)
        sent("/v7.2/workout/", """{"startTime":"2026-05-01T08:00:00Z","aggregates":{"distanceTotal":5000.0,"activeTimeTotal":1800.0}}""")
        sent("/v7.2/workout/", """{"startTime":"2026-05-03T08:00:00Z","aggregates":{"distanceTotal":2500.0,"activeTimeTotal":900.0}}""")
        // This workout starts before the start date asked for below, so it must not count:
        // distance 5000 + 2500 = 7500, duration 1800 + 900 = 2700, over 2 workouts.
        sent("/v7.2/workout/", """{"startTime":"2026-04-01T08:00:00Z","aggregates":{"distanceTotal":9999.0,"activeTimeTotal":9999.0}}""")
        val userId = provider.userManager.currentUser!!.ref.id

        // as UpdateUserAnalyticsProcess asks: the lifetime summary from the day the user joined
        val stats = provider.userStatsManager.fetchUserStats(UserStatsRef.getBuilder().setParam("id", userId)
            .setParam("aggregate_by_period", UserStatsRef.AggregatePeriod.LIFETIME.toString())
            .setParam("include_summary_stats", "true").setParam("start_date", "2026-05-01").build())

        // single fails unless exactly one summary comes back for the lifetime period.
        val summary = stats.summaryStats.single()
        assertEquals(2, summary.workoutCount)
        assertEquals(7500.0, summary.distance, 0.0)
        assertEquals(2700.0, summary.duration, 0.0)
    }

    @Test
    fun theUsersRemoteConnectionsAreListedAndOneIsRemoved() {
        val (provider, signedIn) = signedInProvider()
        assertTrue(signedIn)
        sent("/v7.2/remoteconnection/", """{"type":"myfitnesspal","last_sync_time":"2026-05-01T08:00:00Z"}""")
        sent("/v7.2/remoteconnection/", """{"type":"garmin"}""")
        val connections = provider.remoteConnectionManager

        val listed = connections.fetchRemoteConnectionList()
        // The connections come back in the order they were posted, and totalCount matches the two
        // posted.
        assertEquals(listOf("myfitnesspal", "garmin"), listed.all.map { it.type })
        assertEquals(2, listed.totalCount)
        // Deletes by the ref of the first listed connection, leaving only the second.
        connections.delete(listed.all[0].ref)

        assertEquals(listOf("garmin"), connections.fetchRemoteConnectionList().all.map { it.type })
    }

    @Test
    fun aConnectionListAnsweredWithoutConnectionsIsEmpty() {
        // A page with total_count but no connections array; the cast checks the parser's concrete
        // type, and the list must come out empty rather than the parse failing.
        val page = RemoteConnectionListDeserializer(GsonProvider.getGson()).parse("{\"total_count\":0}".byteInputStream()) as RemoteConnectionListImpl

        assertEquals(0, page.all.size)
    }

    @Test
    fun anAccountSignsInAndTheProvidersUserManagerAnswersItAsTheCurrentUser() {
        val (provider, signedIn) = signedInProvider()

        assertTrue(signedIn)
        // single fails unless the cached user has exactly one link in the MMF domain.
        val link = UacfIdentitySdkManager.getUserIdentitySdk().getCachedUser()!!.userAccountLinks.single { it.domain == UacfUserAccountDomain.MMF }
        // The provider's current user carries that link's domain user id as its ref id.
        assertEquals(link.domainUserId, provider.userManager.currentUser!!.ref.id)
    }
}
