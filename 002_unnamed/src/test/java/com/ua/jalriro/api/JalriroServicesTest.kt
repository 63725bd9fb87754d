/*
 * Checks the request paths, methods, headers and bodies of several Retrofit services, and how Gson
 * maps their JSON answers. An OkHttp interceptor records each request and its body, then answers
 * with the next canned JSON string, so every call is served in process in the order it was made.
 * The base URL has the path /api/v1/, which shows whether a service path stays under it or starts
 * from the host root. Each test reads the answer and then the recorded request or body to check
 * both ends of the mapping.
 */
package com.ua.jalriro.api

import com.ua.jalriro.api.didomiAuth.DidomiAuthService
import com.ua.jalriro.api.gaitCoaching.GaitCoachingService
import com.ua.jalriro.api.trainingPlans.TrainingPlanProgramCategoriesService
import com.ua.jalriro.api.workout.InsightConfigService
import com.ua.jalriro.api.zendeskAuth.ZendeskAuthService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ZendeskTokenRequest

/**
 * The services' paths, headers and JSON mapping, built as RetrofitClient builds them (Gson
 * converter); an interceptor answers each call in turn, so nothing leaves the process.
 */
class JalriroServicesTest {

    /**
     * Filled in call order, so index 0 is the first call of a test.
     */
    private val requests = mutableListOf<Request>()
    private val sentBodies = mutableListOf<String>()

    /**
     * Answers are used from the front, one per call; a call after they run out makes removeFirst
     * throw NoSuchElementException.
     */
    private fun retrofit(vararg answers: String): Retrofit {
        val queue = ArrayDeque(answers.toList())
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            requests += request
            // A request body is read in full as UTF-8, and a call without a body records "", so
            // sentBodies stays aligned with requests.
            sentBodies += request.body?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() } ?: ""
            // Every answer is a 200 with a JSON media type, whatever the request was.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(queue.removeFirst().toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Services whose path starts with "/" resolve from the host root and drop /api/v1/;
        // relative paths stay under it.
        return Retrofit.Builder().baseUrl("http://localhost/api/v1/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @Test
    fun didomiBundleIsFetchedFromTheHostRootAndReadsTheSecretIdUnderItsOtherNames() {
        // The JSON calls the field secret_id and has no expiration, so expiration reads as null.
        val bundle = retrofit("""{"secret_id":"s-1","algorithm":"sha256","salt":"x"}""")
            .create(DidomiAuthService::class.java).getUserBundle("Bearer key").execute().body()!!

        // single() also fails the test unless exactly one call was made.
        val request = requests.single()
        assertEquals("/didomi/get-user-bundle", request.url.encodedPath)
        assertEquals("POST", request.method)
        assertEquals("Bearer key", request.header("Authorization"))
        assertEquals("s-1", bundle.secretId)
        assertEquals("sha256", bundle.algorithm)
        assertNull(bundle.expiration)
    }

    @Test
    fun zendeskOpaqueTokenIsSentBackUnchangedForTheMessagingJwt() {
        // Two answers, one for each call, in call order.
        val service = retrofit("""{"token":"opaque-7"}""", """{"jwt":"jwt-9"}""")
            .create(ZendeskAuthService::class.java)

        // The name and email are sent as a JSON object with those two keys.
        val opaque = service.getOpaqueToken("Bearer a", ZendeskTokenRequest("Ann Lee", "ann@example.com"))
            .execute().body()!!
        // The token object from the first answer is sent back as the body of the second call, and
        // it serializes to the same JSON it was read from.
        val messaging = service.exchangeOpaqueToken("Bearer a", opaque).execute().body()!!

        assertEquals("/zendesk/v2/get-user-token", requests[0].url.encodedPath)
        assertEquals("""{"name":"Ann Lee","email":"ann@example.com"}""", sentBodies[0])
        assertEquals("/zendesk/v2/exchange-user-token-messaging", requests[1].url.encodedPath)
        assertEquals("""{"token":"opaque-7"}""", sentBodies[1])
        assertEquals("jwt-9", messaging.jwt)
    }

    @Test
    fun insightConfigPathStaysUnderTheBaseUrlAndFillsTheNestedInsight() {
        val response = retrofit("""{"insight":{"headline":"Steady","descriptions":["a","b"]}}""")
            .create(InsightConfigService::class.java).getInsightConfig("cadence 1").execute().body()!!

        // The space in the path value is encoded as %20, the path stays under /api/v1/, and it
        // keeps a trailing slash.
        assertEquals("/api/v1/insight_config/cadence%201/", requests.single().url.encodedPath)
        assertEquals("Steady", response.insightDetail.headline)
        assertEquals(listOf("a", "b"), response.insightDetail.descriptions)
        assertNull(response.insightDetail.descriptionTitle)
    }

    @Test
    fun gaitCoachingAsksForTheNamedElementsAndReadsOnlyThoseSent() {
        // No stride_length_analysis is sent, so that field stays null; the two empty objects still
        // count as two points.
        val data = retrofit("""{"cadence_analysis":{"value":0.734},"cadence_progress":{"points":[{},{}]}}""")
            .create(GaitCoachingService::class.java)
            .getInsightData("w1", "cadence_analysis,cadence_progress").execute().body()!!

        val url = requests.single().url
        assertEquals("/api/v1/gait_coaching/w1", url.encodedPath)
        // The comma-separated list goes into the elems query parameter as one value.
        assertEquals("cadence_analysis,cadence_progress", url.queryParameter("elems"))
        assertEquals(0.734f, data.cadenceAnalysis.value!!, 0f)
        assertEquals(2, data.cadenceProgress.points!!.size)
        assertNull(data.strideLengthAnalysis)
    }

    @Test
    fun trainingPlanCategoriesHoldTheirOfferingsAndPremiumPlansRequireMvp() {
        val categories = retrofit(
            """{"categories":[{"title":"Run","offerings":[{"id":"o1","slug":"COMPLETE_5K","premium_required":true},
               {"id":"o2","slug":"CUSTOM"}]}]}"""
        ).create(TrainingPlanProgramCategoriesService::class.java).getTrainingPlanMatrix().execute().body()!!

        // This path starts from the host root, not under /api/v1/.
        assertEquals("/v7.2/training/categories/", requests.single().url.encodedPath)
        // The first offering sets premium_required true; the second leaves it out and so does not
        // require MVP, and isSponsored defaults to false.
        val (premium, free) = categories.categories!!.single()!!.offerings!!
        assertEquals("COMPLETE_5K", premium!!.slug)
        assertTrue(premium.requiresMvp())
        assertFalse(free!!.requiresMvp())
        assertFalse(free.isSponsored)
    }
}
