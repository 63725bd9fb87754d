/*
 * Drives WorkoutPhotoListActivity under Robolectric against a loopback HttpServer that answers
 * every activity story request with a one-attachment story. Each test builds the launch intent
 * from a two-attachment story and one pending URI. It then puts a WorkoutPhotoListViewModel, whose
 * repository talks to that server, into the activity's ViewModelStore, runs setup and idles the
 * main looper. Assertions read the photo row's children, the requests the server logged and the
 * result intent set on back.
 */
package com.pelritor.workout.photos

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.pelritor.workout.photos.data.repository.WorkoutPhotosRepositoryImpl_Factory
import com.pelritor.workout.photos.domain.usecase.RemoveWorkoutPhotoUseCase_Factory
import com.pelritor.workout.photos.presentation.WorkoutPhotoListActivity
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoListViewModel
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoListViewModel_Factory
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.net.json.ApiGsonFactory
import com.velvadex.android.R
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
import unnamed.FeatureLogger

/** The workout photo list as the feed opens it for a story: the workout's header over the story's photos and the one still uploading. */
@RunWith(RobolectricTestRunner::class)
class WorkoutPhotoListActivityTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Drops every message, so the view model can be built without the app's logging.
     */
    private val logger = object : FeatureLogger {
        override fun debug(tag: String, message: String) {}
        override fun info(tag: String, message: String) {}
        override fun warn(tag: String, message: String, throwable: Throwable?) {}
        override fun error(tag: String, message: String, throwable: Throwable?) {}
        override fun reportError(tag: String, message: String, throwable: Throwable?) {}
    }
    private val auth = object : AuthenticationProvider {
        // Returns the builder unchanged, so requests reach the local server with no credentials
        // added, and the provider always reports itself authenticated.
        override fun addAuthentication(builder: Request.Builder, type: AuthenticationType): Request.Builder = builder
        override fun isAuthenticated() = true
        override fun onLogout() {}
        override fun refreshToken(requestNanos: Long) {}
    }

    /**
     * Each handled request appends "METHOD URI". The handler runs on the server's thread, so
     * writes are synchronized on the list.
     */
    private val requests = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free loopback port, and the base URL later reads it back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/v7.2/activity_story/") { exchange ->
            synchronized(requests) { requests.add("${exchange.requestMethod} ${exchange.requestURI}") }
            // The patched story comes back whole, with its link.
            val body = ("{\"attachments\":{\"count\":1,\"items\":[{}]}," +
                "\"_links\":{\"self\":[{\"href\":\"/v7.2/activity_story/s1/\",\"id\":\"s1\"}]}}").toByteArray()
            // Every request, whatever its method, gets the same 200 reply with one attachment and
            // the s1 self link.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Started in the initializer, so the port is bound before start() reads it for the base
        // URL.
        start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Parsed with the app's Gson into the ActivityStoryImpl that goes into the intent; its two
     * empty attachment items back the two remote photos.
     */
    private val story = ApiGsonFactory.createGson(false).fromJson(
        "{\"attachments\":{\"count\":2,\"items\":[{},{}]},\"_links\":{\"self\":[{\"href\":\"/v7.2/activity_story/s1/\",\"id\":\"s1\"}]}}",
        ActivityStory::class.java,
    ) as ActivityStoryImpl

    /**
     * usersWorkout fills EXTRA_IS_USERS_WORKOUT, which decides in these tests whether a tap
     * removes a photo.
     */
    private fun start(usersWorkout: Boolean = true): WorkoutPhotoListActivity {
        val intent = Intent(context, WorkoutPhotoListActivity::class.java)
            .putExtra("EXTRA_ACTIVITY_STORY", story)
            .putParcelableArrayListExtra("EXTRA_PHOTO_ATTACHMENTS", arrayListOf(story.getAttachment(0), story.getAttachment(1)))
            .putStringArrayListExtra("EXTRA_PENDING_URIS", arrayListOf("file:///uploading.jpg"))
            .putExtra("EXTRA_WORKOUT_NAME", "Morning run")
            .putExtra("EXTRA_WORKOUT_DATE", "May 3")
            .putExtra("EXTRA_IS_USERS_WORKOUT", usersWorkout)
        val controller = Robolectric.buildActivity(WorkoutPhotoListActivity::class.java, intent)
        val activity = controller.get()
        // The app's graph injects the activity; its view model, whose story manager the graph does not bind yet, is handed in.
        val manager = ActivityStoryStore(null, null, null, null, ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null,
            ActivityStoryRequest(OkHttpClient(), auth, BaseUrlBuilder("http://${server.address.hostString}:${server.address.port}"), DefaultActivityStory(), DefaultSetup(), ActivityStoryListJsonParser()),
            Executors.newSingleThreadExecutor())
        // The store above uses a NETWORK_ONLY mapper, the request object pointed at the server's
        // host and port, and one single-thread executor, so each removal goes out as HTTP off the
        // main thread.
        val repository = WorkoutPhotosRepositoryImpl_Factory.create { manager }
        // Ignores modelClass and always builds WorkoutPhotoListViewModel, the only class requested
        // from it.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                WorkoutPhotoListViewModel_Factory.create({ RemoveWorkoutPhotoUseCase_Factory.create(repository).get() }, { logger }).get() as T
        }
        // Asking for the model before setup stores this instance under its class, so a lookup of
        // the same class in that store during setup gets it.
        ViewModelProvider(activity.viewModelStore, factory)[WorkoutPhotoListViewModel::class.java]
        controller.setup()
        // Runs the work posted to the main thread, so the header and row are filled before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun showsTheStoryPhotosUnderTheWorkoutHeaderAndHandsTheStoryBack() {
        val activity = start()

        assertEquals("Morning run", activity.findViewById<TextView>(R.id.workout_photo_list_name).text.toString())
        assertEquals("May 3", activity.findViewById<TextView>(R.id.workout_photo_list_date).text.toString())
        val list = activity.findViewById<ViewGroup>(R.id.workout_photo_list_photos)
        // The two remote attachments are described by position as Photo 1 and Photo 2, and the
        // pending upload follows as its URI string.
        assertEquals(
            listOf("Photo 1", "Photo 2", "file:///uploading.jpg"),
            (0 until list.childCount).map { list.getChildAt(it).contentDescription.toString() },
        )

        // Back goes through the dispatcher. It must finish with RESULT_OK, hand back the same
        // story and leave EXTRA_ALL_REMOVED false.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(story, result.getParcelableExtra<ActivityStoryImpl>("EXTRA_UPDATED_STORY"))
        assertFalse(result.getBooleanExtra("EXTRA_ALL_REMOVED", true))
    }

    @Test
    fun onAnotherUsersWorkoutAPhotoTapRemovesNothing() {
        val activity = start(usersWorkout = false)
        val list = activity.findViewById<ViewGroup>(R.id.workout_photo_list_photos)

        // With EXTRA_IS_USERS_WORKOUT false, a tap on the first photo must leave all three
        // children and keep the screen open.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, list.childCount)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun onTheUsersOwnWorkoutATappedPhotoIsRemovedFromTheStory() {
        val activity = start()
        val list = activity.findViewById<ViewGroup>(R.id.workout_photo_list_photos)

        // The PATCH is answered on the store's executor thread, so the loop idles and sleeps until
        // the row shrinks or ten seconds pass.
        list.getChildAt(1).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (list.childCount == 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Exactly one PATCH to the story's self link, and Photo 1 and the pending upload remain in
        // order.
        assertEquals(listOf("PATCH /v7.2/activity_story/s1/"), requests)
        assertEquals(listOf("Photo 1", "file:///uploading.jpg"), (0 until list.childCount).map { list.getChildAt(it).contentDescription.toString() })
    }

    @Test
    fun twoPhotosTappedInQuickSuccessionAreBothRemoved() {
        val activity = start()
        val list = activity.findViewById<ViewGroup>(R.id.workout_photo_list_photos)

        // The second tap comes before the first removal is back.
        list.getChildAt(1).performClick()
        // Child 0 is still Photo 1, because the row has not yet dropped child 1 when this tap
        // lands.
        list.getChildAt(0).performClick()
        val end = System.currentTimeMillis() + 10_000
        // Waits for both removals, that is until one child is left, with the same ten-second
        // limit.
        while (list.childCount > 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // One PATCH per tap, in order, and only the pending upload is left in the row.
        assertEquals(listOf("PATCH /v7.2/activity_story/s1/", "PATCH /v7.2/activity_story/s1/"), requests)
        assertEquals(listOf("file:///uploading.jpg"), (0 until list.childCount).map { list.getChildAt(it).contentDescription.toString() })
    }
}
