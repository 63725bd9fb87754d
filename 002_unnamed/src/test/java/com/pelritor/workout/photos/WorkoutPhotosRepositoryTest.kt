/*
 * Runs the workout photos repository against an in-process JDK HttpServer bound to the loopback
 * address on a free port, so the real OkHttp request path is used. The server records each request
 * as "METHOD URI body" so tests can assert the exact traffic. It answers a PATCH with a
 * one-attachment story, using the status held in patchCode. A GET of the story's own href gets a
 * two-attachment story, and any other GET gets a list holding one two-attachment story. start
 * builds a fresh server and repository before each test, and stop shuts the server down
 * afterwards.
 */
package com.pelritor.workout.photos

import com.pelritor.workout.photos.data.repository.StoryRefreshGatewayImpl
import com.pelritor.workout.photos.data.repository.WorkoutPhotosRepositoryImpl
import com.pelritor.workout.photos.domain.usecase.RefreshStoryUseCase
import com.pelritor.workout.photos.domain.usecase.RemoveWorkoutPhotoUseCase
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ActivityStoryStore
import unnamed.ActivityStoryMapper
import unnamed.CachePolicy
import unnamed.ActivityStoryRequest
import unnamed.DefaultActivityStory
import unnamed.DefaultSetup
import com.ua.zenvenix.activitystory.ActivityStoryListJsonParser
import java.util.concurrent.Executors
import unnamed.AuthenticationProvider
import unnamed.AuthenticationType
import unnamed.BaseUrlBuilder
import unnamed.HttpResponseException

/**
 * The workout photos' story edits against a local server on the loopback address that the SDK's
 * base-URL setting points at: the workout's stories are listed, a photo is removed by patching
 * only the story's attachments, and a story is reloaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WorkoutPhotosRepositoryTest {

    private lateinit var server: HttpServer
    /**
     * One entry per request, in arrival order; the handler runs on the server's thread, so writes
     * are synchronized on the list itself.
     */
    private val requests = mutableListOf<String>()
    /**
     * Status the PATCH branch replies with; a test must set it before it triggers the patch,
     * because the handler reads it on each request.
     */
    private var patchCode = 200
    private lateinit var repository: WorkoutPhotosRepositoryImpl

    /**
     * Builds a story JSON with count empty attachment items and a self link for s1; story(2), for
     * example, gives "count":2 and "items":[{},{}].
     */
    private fun story(count: Int) = "{\"attachments\":{\"count\":$count,\"items\":[" +
        List(count) { "{}" }.joinToString(",") + "]},\"_links\":{\"self\":[{\"href\":\"/v7.2/activity_story/s1/\",\"id\":\"s1\"}]}}"

    @Before
    fun start() {
        // Port 0 lets the OS pick a free port, read back later through server.address, and backlog
        // 0 leaves the queue length to the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/v7.2/activity_story/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // trim drops the trailing space that an empty body leaves, so a GET is recorded as
            // just the method and the URI with its query.
            synchronized(requests) { requests.add("${exchange.requestMethod} ${exchange.requestURI} $body".trim()) }
            when {
                // The method is checked before the path, so a PATCH to the s1 href gets the
                // one-attachment reply and not the plain GET reply.
                exchange.requestMethod == "PATCH" -> answer(exchange, patchCode, story(1))
                exchange.requestURI.path == "/v7.2/activity_story/s1/" -> answer(exchange, 200, story(2))
                else -> answer(exchange, 200, "{\"_embedded\":{\"activity_stories\":[${story(2)}]},\"total_count\":1}")
            }
        }
        server.start()
        // Adds no header to any request and always reports an authenticated session, so no token
        // refresh is attempted.
        val auth = object : AuthenticationProvider {
            override fun addAuthentication(builder: Request.Builder, type: AuthenticationType): Request.Builder = builder
            override fun isAuthenticated() = true
            override fun onLogout() {}
            override fun refreshToken(requestNanos: Long) {}
        }
        // The base URL is built from the host and the port the server actually bound, so every SDK
        // request lands on this server.
        val urls = BaseUrlBuilder("http://${server.address.hostString}:${server.address.port}")
        // Only the mapper, the request object and a single-thread executor are supplied; the
        // network-only policy is what the first test's request log depends on, since the list load
        // must reach the server.
        repository = WorkoutPhotosRepositoryImpl(ActivityStoryStore(null, null, null, null, ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null,
            ActivityStoryRequest(OkHttpClient(), auth, urls, DefaultActivityStory(), DefaultSetup(), ActivityStoryListJsonParser()),
            Executors.newSingleThreadExecutor()))
    }

    @After
    fun stop() = server.stop(0)

    /**
     * The length header must be sent before the body; use closes the response stream, which
     * completes the exchange for the client.
     */
    private fun answer(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Test
    fun removingAWorkoutPhotoPatchesOnlyTheStoryAttachments() = runBlocking {
        // The list is requested by workout id w1, which becomes the object_id query parameter
        // checked below.
        val story = repository.loadStoryList("w1").getOrThrow()!!.get(0) as ActivityStoryImpl

        val updated = RemoveWorkoutPhotoUseCase(repository).removeWorkoutPhoto(story, 0).getOrThrow()

        assertEquals("GET /v7.2/activity_story/?object_type=workout&object_id=w1", requests[0])
        // The PATCH body carries only the attachments, with the item at index 0 removed, so the
        // count drops from 2 to 1.
        assertEquals("PATCH /v7.2/activity_story/s1/ {\"attachments\":{\"count\":1,\"items\":[{}]}}", requests[1])
        assertEquals(1, (updated as ActivityStoryImpl).attachmentCount)
        // The loaded story still reports two attachments, so the removal returns a new story
        // instead of editing the one passed in.
        assertEquals(2, story.attachmentCount)
    }

    @Test
    fun aRefusedPatchEndsInAFailedResult() = runBlocking {
        // With a 500 reply, the failure must come back inside the Result as an
        // HttpResponseException rather than being thrown.
        patchCode = 500
        val story = repository.loadStory(com.ua.zenvenix.internal.LinkEntityRef<Any>("s1", "/v7.2/activity_story/s1/")).getOrThrow()!!

        val result = RemoveWorkoutPhotoUseCase(repository).removeWorkoutPhoto(story, 1)

        assertTrue(result.exceptionOrNull() is HttpResponseException)
    }

    @Test
    fun refreshingAStoryReadsItAgainByItsHref() = runBlocking {
        // The refresh goes through the gateway with the story id and href, and it must cost
        // exactly one GET on that href.
        val story = RefreshStoryUseCase(StoryRefreshGatewayImpl(repository))
            .refreshStory("s1", "/v7.2/activity_story/s1/").getOrThrow() as ActivityStoryImpl

        assertEquals("GET /v7.2/activity_story/s1/", requests.single())
        assertEquals("s1", story.ref.id)
        assertEquals(2, story.attachmentCount)
    }
}
