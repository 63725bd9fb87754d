/*
 * Each test starts a local server that serves the web API's paths, fetches a client-credentials
 * token from its oauth/token endpoint, and seeds entities by posting JSON straight to it. The
 * stores under test come from a CustomUaProviderImpl built the way the app builds it. It shares
 * the test's OkHttpClient and an authentication provider that adds the fetched token. Reads go
 * through the stores and are checked against what was posted. The dynamic-plan test stops the
 * server between two reads, so the second read can only come from device storage.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.internal.Link
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.auth.ClientId
import com.velvadex.android.common.CustomUrlBuilder
import com.velvadex.android.config.CustomUaProviderImpl
import com.velvadex.android.config.UacfSdkConfig
import com.velvadex.android.config.environment.EnvironmentAlignmentHelper
import com.ua.zenvenix.internal.promotional.PromotionalImpl
import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl
import com.ua.zenvenix.internal.weather.WeatherLocationImpl
import com.ua.zenvenix.internal.weather.association.WeatherAssociationImpl
import com.ua.zenvenix.internal.weather.association.WeatherAssociationRef
import com.ua.zenvenix.user.UserImpl
import javax.inject.Provider
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneserver.PhoneServer

/**
 * The training-plan, weather and promotional stores as the app's SDK provider (CustomUaProviderImpl, a BaseUaProvider) builds them, over the web
 * API's local stand-in: a dynamic plan read once is kept on the device, a workout's weather is read
 * through its association, and a new user's marketing opt-in is saved.
 */
@RunWith(RobolectricTestRunner::class)
class BaseUaProviderStoresTest {

    /**
     * This is a lateinit var because the dynamic-plan test stops and restarts the server.
     */
    private lateinit var server: PhoneServer
    private val client = OkHttpClient()
    private lateinit var token: String

    /**
     * The token is read when each request is built, so every request carries whatever token setUp
     * fetched.
     */
    private val auth = object : AuthenticationProvider {
        override fun addAuthentication(builder: Request.Builder, type: AuthenticationType) = builder.header("Authorization", "Bearer $token")
        override fun isAuthenticated() = true
        override fun onLogout() {}
        override fun refreshToken(requestNanos: Long) {}
    }

    @Before
    fun setUp() {
        server = PhoneServer.start()
        val answer = client.newCall(Request.Builder().url(server.baseUrl() + "oauth/token").post(FormBody.Builder()
            .add("grant_type", "client_credentials").add("client_id", "app").add("client_secret", "secret").build()).build()).execute()
        // If the token call returns no body, answer.body!! fails the set-up outright.
        token = JSONObject(answer.body!!.string()).getString("access_token")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Posts the entity to the collection and answers its self href. */
    private fun post(collection: String, json: String): String {
        val answer = client.newCall(Request.Builder().url(server.baseUrl() + collection).header("Authorization", "Bearer $token")
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute()
        // The first self link's href is what the stores later read the entity by.
        return JSONObject(answer.body!!.string()).getJSONObject("_links").getJSONArray("self").getJSONObject(0).getString("href")
    }

    /** The SDK provider as ApplicationModule.provideUaProvider makes it. */
    private fun provider() = ApplicationProvider.getApplicationContext<android.content.Context>().let { context ->
        CustomUaProviderImpl(context, CustomUrlBuilder(UacfSdkConfig(context, ClientId(), client, EnvironmentAlignmentHelper(), Provider { AnalyticsManager() })),
            ClientId(), client, auth)
    }

    /**
     * Cast to the implementation class to reach get(ref).
     */
    private fun dynamicPlans() = provider().trainingPlanDynamicManager as TrainingPlanDynamicRequest

    @Test
    fun aDynamicPlanReadOnceIsKeptOnTheDevice() {
        val href = post("v7.2/training/dynamic_plan/", """{"name":"Half marathon","stopped":false,"start_date":"2021-03-01"}""")
        // The id is the last path segment: a href ending in /dynamic_plan/5/ is trimmed to .../5
        // and gives 5.
        val ref = TrainingPlanRef(href.trimEnd('/').substringAfterLast('/'), href)

        val read = dynamicPlans().get(ref) as TrainingPlanDynamicImpl
        assertEquals("Half marathon", read.name)
        // With the server down the next get has no network, so its answer must come from what the
        // first read stored.
        server.stop()

        // A new provider is used, so the plan is not handed back by the first provider object.
        val kept = dynamicPlans().get(ref) as TrainingPlanDynamicImpl
        assertEquals("Half marathon", kept.name)
        assertEquals(false, kept.stopped)
        // Restarted so tearDown has a running server to stop.
        server = PhoneServer.start()
    }

    @Test
    fun aWorkoutsWeatherIsReadThroughItsAssociation() {
        val weatherHref = post("v7.2/weather/", """{"temperature":21.5,"humidity":40.0,"location":{"latitude":52.5,"longitude":13.4}}""")
        // The association links to the weather only by href, and the weather itself is read in a
        // second step.
        val associationHref = post("v7.2/weather/workout_association/", """{"status":"done","_links":{"weather":[{"href":"$weatherHref"}]}}""")
        val provider = provider()
        val associations = provider.weatherAssociationManager as WeatherAssociationRepository
        val weathers = provider.weatherManager as WeatherManagerImpl

        val association = associations.getResource(WeatherAssociationRef(associationHref), CachePolicy.CACHE_ELSE_NETWORK, true) as WeatherAssociationImpl
        // The ref comes from the association's weather link, so this read also shows the link was
        // parsed.
        val weather = weathers.getResource(association.weatherRef)
        assertEquals(21.5, weather.temperature, 0.0)
        assertEquals(52.5, (weather.location as WeatherLocationImpl).latitude, 0.0)
    }

    @Test
    fun aNewUsersMarketingOptInIsSavedForThem() {
        // Posting an empty JSON object is enough for the server to make a user and return its self
        // href.
        val userHref = post("v7.2/user/", "{}")
        // The user carries only a self link, whose id is taken from the href's last segment.
        val user = UserImpl().apply { setLink("self", Link(userHref, userHref.trimEnd('/').substringAfterLast('/'))) }
        val promotional = provider().promotionalManager

        val created = promotional.createPreference("DE", true, "GDPR", user) as PromotionalImpl
        // Read back through the same manager by the ref that the create returned.
        val saved = promotional.getResource(created.ref) as PromotionalImpl
        // The stored preference links back to the user it was created for.
        assertEquals(userHref, saved.getLink("user").href)
        assertEquals(created.ref.href, saved.ref.href)
    }
}
