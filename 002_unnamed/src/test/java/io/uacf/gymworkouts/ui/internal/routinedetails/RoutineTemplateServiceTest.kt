/*
 * Saves templates built in FitnessSessionTemplateBuilder through FitnessSessionServiceSdk and
 * loads them back from a loopback HttpServer. The server stores each PUT body under its path and
 * answers with it. It returns 500 while failing is set, or 404 when nothing is stored for the
 * path. sdk() makes a fresh client on the server's port for each call, and routine() builds a
 * private one-segment template owned by "user-1". The second test checks that applyTemplate with
 * false produces a separate copy that keeps a link to its source.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import com.sun.net.httpserver.HttpServer
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CachePolicy
import unnamed.FetchException
import unnamed.FitnessSessionServiceSdk
import unnamed.FitnessSessionTemplateBuilder
import unnamed.KeyBuilder
import unnamed.PrivacyLevel

/**
 * The routine details data layer's jobs, saving a routine built in FitnessSessionTemplateBuilder and
 * loading it back, against a loopback server that keeps what is sent to it.
 */
@RunWith(RobolectricTestRunner::class)
class RoutineTemplateServiceTest {
    private lateinit var server: HttpServer
    private val stored = HashMap<String, ByteArray>()
    private var failing = false

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/fitness/session-templates/") { exchange ->
            val path = exchange.requestURI.path
            // The body is stored before the response is chosen, so a successful PUT echoes back
            // exactly the bytes it sent.
            if (exchange.requestMethod == "PUT") stored[path] = exchange.requestBody.readBytes()
            val body = stored[path]
            // While failing is set, every request gets 500, even a PUT whose body was just stored.
            if (failing || body == null) {
                exchange.sendResponseHeaders(if (failing) 500 else 404, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            }
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun sdk() = FitnessSessionServiceSdk("http://127.0.0.1:${server.address.port}/")

    private fun routine() = FitnessSessionTemplateBuilder().apply {
        setName("Leg Day")
        setInstructions("Slow on the way down")
        setOwnerId("user-1")
        setPrivacyLevel(PrivacyLevel.PRIVATE)
        addSegmentOfType(UacfTemplateSegment(KeyBuilder.createUniqueKey(UacfTemplateSegment), "Squat", null, 60, "squat-activity", null, null))
    }.build()

    @Test
    fun savedRoutineLoadsBackWithItsExercises() {
        val saved = sdk().updateTemplate(routine())!!

        val loaded = sdk().getFitnessSessionTemplate(saved.id, CachePolicy.CACHE_ELSE_NETWORK)!!

        assertEquals("Leg Day", loaded.name)
        assertEquals("Slow on the way down", loaded.instructions)
        assertEquals("user-1", loaded.ownerId)
        // Privacy is read back as the string "PRIVATE".
        assertEquals("PRIVATE", loaded.privacyLevel)
        assertEquals(listOf("squat-activity"), loaded.segmentTree.getFlattenedSegments().map { it.activityId })
        // The loaded routine opens in the builder again, under its own id.
        val reopened = FitnessSessionTemplateBuilder().apply { applyTemplate(loaded, true) }
        assertEquals(saved.id, reopened.build().id)
        assertEquals(1, reopened.getSegments().size)
    }

    @Test
    fun sharedRoutineIsSavedAsTheUsersOwnCopy() {
        val shared = sdk().updateTemplate(routine())!!
        // With false the builder gets a new id and records the source id as originalTemplateId, as
        // the assertions below show.
        val copy = FitnessSessionTemplateBuilder().apply { applyTemplate(shared, false) }
        // A routine with no owner cannot be built, so nothing is sent for it.
        assertTrue(runCatching { FitnessSessionTemplateBuilder().build() }.exceptionOrNull() is FetchException)

        // The copy needs an owner before build() succeeds.
        copy.setOwnerId("user-2")
        val built = copy.build()
        assertTrue(built.id != shared.id)
        assertEquals(shared.id, built.originalTemplateId)

        val saved = sdk().updateTemplate(built)!!
        // Both templates live under separate ids on the server, so saving the copy leaves the
        // shared routine's owner unchanged.
        assertEquals("user-2", sdk().getFitnessSessionTemplate(saved.id, CachePolicy.NETWORK_ONLY)!!.ownerId)
        assertEquals("user-1", sdk().getFitnessSessionTemplate(shared.id, CachePolicy.NETWORK_ONLY)!!.ownerId)
    }
}
