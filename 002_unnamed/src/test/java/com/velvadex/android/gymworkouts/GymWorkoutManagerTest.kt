/*
 * Runs GymWorkoutManager against a local server that keeps fitness sessions. The test seeds
 * sessions over HTTP, calls the manager, and then reads the sessions back over HTTP, idling the
 * main looper until the manager's asynchronous work shows up.
 */
package com.velvadex.android.gymworkouts

import android.os.Looper
import com.google.gson.JsonParser
import com.ua.zenvenix.privacy.Privacy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import unnamed.DefaultDispatcherProvider
import unnamed.FitnessSessionServiceSdk

/**
 * A workout's fitness session follows the workout through GymWorkoutManager, against the local web API: a post's privacy
 * reaches the session of each of its workout contexts, and a deleted workout's session is deleted (the logout's clean-up).
 */
@RunWith(RobolectricTestRunner::class)
class GymWorkoutManagerTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own server, which tearDown
     * stops.
     */
    private val server = PhoneServer.start()
    private val http = OkHttpClient()
    /**
     * The generated factory takes providers, and each lambda builds a fresh collaborator, with the
     * session client aimed at this server.
     */
    private val manager = GymWorkoutManager_Factory.create({ FitnessSessionServiceSdk(server.baseUrl()) }, { GymWorkoutsFormatter() },
        { DefaultDispatcherProvider() }).get()

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * PUTs a PRIVATE session under the given id, tied to a single workout context, so any later
     * change can be told apart from the seed.
     */
    private fun keepSession(id: String, context: String) {
        val json = """{"fitness_session":{"id":"$id","owner_id":"7","privacy":"PRIVATE","segment_tree":{"id":"root","children":[]},
            "contexts":["$context"]}}"""
        http.newCall(Request.Builder().url(server.baseUrl() + "fitness/sessions/$id").put(json.toRequestBody("application/json".toMediaType())).build())
            .execute().close()
    }

    /**
     * Returns the stored privacy, or null when the server answers 404, which is how a deleted
     * session shows.
     */
    private fun privacyOf(id: String): String? =
        http.newCall(Request.Builder().url(server.baseUrl() + "fitness/sessions/$id").build()).execute().use { response ->
            if (response.code == 404) null
            else JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonObject("fitness_session").get("privacy").asString
        }

    /**
     * Tries up to 200 times, idling the main looper before each check and sleeping 25 ms after a
     * miss, so it gives up after about five seconds of sleeps.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    @Test
    fun aPostsPrivacyReachesItsWorkoutsSessionsAndADeletedWorkoutsSessionGoes() {
        keepSession("s1", "context-1")
        keepSession("s2", "context-2")

        // A context with no session is listed next to a real one, and s1 must still become PUBLIC.
        manager.updateFitnessSessionPrivacy(listOf("context-1", "no-such-context"), Privacy.PrivacyLevel.PUBLIC)
        awaitUntil { privacyOf("s1") == "PUBLIC" }
        // Checked once, right after s1 changed: s2, whose context was not listed, kept its PRIVATE
        // privacy.
        assertTrue(privacyOf("s2") == "PRIVATE")

        manager.deleteFitnessSession(listOf("context-2"))
        awaitUntil { privacyOf("s2") == null }
        // Deleting by context-2 removed only s2, and s1 keeps the privacy set above.
        assertTrue(privacyOf("s1") == "PUBLIC")
    }

    @Test
    fun withoutARoutineOnlyAPublicPostIsMoreOpenThanItsRoutine() {
        // A fresh manager has no routine, so only PUBLIC is expected to count as more open than
        // it, while FRIENDS and PRIVATE are not.
        assertTrue(manager.isRoutinePrivacyMoreRestrictiveThanPostPrivacy(Privacy.PrivacyLevel.PUBLIC))
        assertFalse(manager.isRoutinePrivacyMoreRestrictiveThanPostPrivacy(Privacy.PrivacyLevel.FRIENDS))
        assertFalse(manager.isRoutinePrivacyMoreRestrictiveThanPostPrivacy(Privacy.PrivacyLevel.PRIVATE))
    }
}
