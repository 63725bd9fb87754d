/*
 * Starts a local PhoneServer for each test, gets a client-credentials token from it, and builds
 * the app's SDK provider around one shared OkHttpClient and a fixed bearer-token
 * AuthenticationProvider. Tests create sessions straight on the server with post, then read them
 * through the provider's trainingPlanSessionManager, with the cache policy chosen per call. The
 * first test reads a month of sessions and patches one to COMPLETED through an asynchronous
 * callback. The second reads once to fill the cache, stops the server, and checks which cache
 * policies still answer.
 */
package com.velvadex.android.trainingplan

import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionBuilderImpl
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionListRef
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef
import com.ua.zenvenix.MeasurementSystem
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.auth.ClientId
import com.velvadex.android.common.CustomUrlBuilder
import com.velvadex.android.config.CustomUaProviderImpl
import com.velvadex.android.config.UacfSdkConfig
import com.velvadex.android.config.environment.EnvironmentAlignmentHelper
import javax.inject.Provider
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneserver.PhoneServer
import unnamed.ActivityTypeException
import unnamed.AuthenticationProvider
import unnamed.AuthenticationType
import unnamed.BaseUrlBuilder
import unnamed.CachePolicy
import unnamed.SessionStatus

/**
 * The training plan sessions of a date range come from the web API (the local stand-in), and a
 * session is marked done there.
 */
@RunWith(RobolectricTestRunner::class)
class TrainingPlanSessionsTest {

    private lateinit var server: PhoneServer
    /**
     * One client serves both the direct setup calls and the SDK provider.
     */
    private val client = OkHttpClient()
    private lateinit var token: String

    @Before
    fun setUp() {
        server = PhoneServer.start()
        val answer = client.newCall(Request.Builder().url(server.baseUrl() + "oauth/token").post(FormBody.Builder()
            .add("grant_type", "client_credentials").add("client_id", "app").add("client_secret", "secret").build()).build()).execute()
        // The token is read from the JSON response. It is later sent by both post and the auth
        // provider.
        token = JSONObject(answer.body!!.string()).getString("access_token")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Adds the same bearer header whatever the authentication type. Token refresh and logout do
     * nothing.
     */
    private val auth = object : AuthenticationProvider {
        // token is read when each request is built, so the value set in setUp is used.
        override fun addAuthentication(builder: Request.Builder, type: AuthenticationType) = builder.header("Authorization", "Bearer $token")
        override fun isAuthenticated() = true
        override fun onLogout() {}
        override fun refreshToken(requestNanos: Long) {}
    }

    /**
     * Creates a session on the server directly, not through the SDK, and closes the response
     * without reading it.
     */
    private fun post(json: String) = client.newCall(Request.Builder().url(server.baseUrl() + "v7.2/training/session/")
        .header("Authorization", "Bearer $token").post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()

    /** The session store of the app's SDK provider (ApplicationModule.provideUaProvider's CustomUaProviderImpl). */
    private fun sessionManager() = ApplicationProvider.getApplicationContext<android.content.Context>().let { context ->
        CustomUaProviderImpl(context, CustomUrlBuilder(UacfSdkConfig(context, ClientId(), client, EnvironmentAlignmentHelper(), Provider { AnalyticsManager() })),
            ClientId(), client, auth).trainingPlanSessionManager
    }

    /**
     * Builds a fresh list ref each time over the same metric date range, which holds the posted
     * sessions.
     */
    private fun march() = TrainingPlanSessionListRef(TrainingPlanSessionListRef.createQuery("2021-03-01", "2021-04-04", MeasurementSystem.METRIC).url)

    @Test
    fun aMonthsSessionsAreReadAndOneIsMarkedDone() {
        post("""{"title":"Easy run","date":"2021-03-03","time":"07:30:00","status":"PLANNED","type":"DYNAMIC",
            "_links":{"plan":[{"href":"/v7.2/training/dynamic_plan/9/","id":"9"}]}}""")
        val sessions = sessionManager()

        // single() fails unless the server returns exactly one session for the range.
        val read = sessions.fetchSessions(march(), CachePolicy.NETWORK_ONLY, true).all.single() as TrainingPlanSessionImpl
        assertEquals("Easy run", read.title)
        assertEquals("2021-03-03", read.date.toString())
        assertEquals(SessionStatus.PLANNED, read.status)
        // The plan id comes from the id in the session's plan link.
        assertEquals(9L, read.planId)

        // patchSession reports through a callback, so the latch blocks for up to 10 s until it
        // runs.
        val done = CountDownLatch(1)
        var patched: TrainingPlanSession? = null
        // The patch sets only the status.
        val patch = TrainingPlanSessionBuilderImpl(true).apply { setStatus(SessionStatus.COMPLETED) }.build()
        sessions.patchSession(patch, TrainingPlanSessionRef(read.ref.id, read.ref.href)) { session, _ -> patched = session; done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(SessionStatus.COMPLETED, (patched as TrainingPlanSessionImpl).status)
        // A network-only read after the patch shows that the server itself saved the new status.
        assertEquals(SessionStatus.COMPLETED, (sessions.fetchSessions(march(), CachePolicy.NETWORK_ONLY, true).all.single() as TrainingPlanSessionImpl).status)
    }

    @Test
    fun aPageAlreadyReadServesTheCachePoliciesWhenTheNetworkFails() {
        post("""{"title":"Long run","date":"2021-03-07","status":"PLANNED","type":"RECURRING"}""")
        val sessions = sessionManager()
        // This network read fills the cache that the policies below fall back on.
        sessions.fetchSessions(march(), CachePolicy.NETWORK_ONLY, true)
        // The base URL property is saved before stop so that it can be put back afterwards.
        val base = System.getProperty(BaseUrlBuilder.BASE_URL_PROPERTY)
        server.stop()
        // the app's base address stays configured; only the server behind it is gone
        System.setProperty(BaseUrlBuilder.BASE_URL_PROPERTY, base)

        // Both cache-first and network-with-fallback must answer from the cached page.
        assertEquals("Long run", (sessions.fetchSessions(march(), CachePolicy.CACHE_ELSE_NETWORK, true).all.single() as TrainingPlanSessionImpl).title)
        assertEquals("Long run", (sessions.fetchSessions(march(), CachePolicy.NETWORK_ELSE_CACHE, true).all.single() as TrainingPlanSessionImpl).title)
        // Only ActivityTypeException is caught. Any other exception escapes and fails the test, as
        // does reaching the AssertionError.
        try {
            sessions.fetchSessions(march(), CachePolicy.NETWORK_ONLY, true)
            throw AssertionError("a network-only read must fail without the network")
        } catch (expected: ActivityTypeException) {
        }
        // Restarts the server because tearDown stops it again.
        server = PhoneServer.start()
    }
}
