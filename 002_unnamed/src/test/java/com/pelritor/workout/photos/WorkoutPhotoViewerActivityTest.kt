/*
 * Runs WorkoutPhotoViewerActivity under Robolectric over a loopback HttpServer that answers PATCH
 * with a one-attachment story and any other method with a two-attachment story. Each test first
 * loads the story through the real repository and starts the screen with it. The screen's members
 * are injected when its context becomes available, and its view model is placed in the
 * ViewModelStore before setup. The share, privacy error, delete and dismiss callbacks append to
 * tracked, and the server appends each request to requests, so the assertions check what the
 * screen did and in what order.
 */
package com.pelritor.workout.photos

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.pelritor.workout.photos.data.repository.StoryRefreshGatewayImpl_Factory
import com.pelritor.workout.photos.data.repository.WorkoutPhotosRepositoryImpl
import com.pelritor.workout.photos.domain.usecase.RefreshStoryUseCase_Factory
import com.pelritor.workout.photos.domain.usecase.RemovePhotoAtIndexUseCase_Factory
import com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity
import com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity_MembersInjector
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel_Factory
import com.sun.net.httpserver.HttpServer
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.internal.LinkEntityRef
import com.velvadex.android.R
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowAlertDialog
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
import unnamed.LikeCommentGateway
import unnamed.PhotoShareLauncher
import unnamed.PhotoViewerAnalytics
import unnamed.PrivacyErrorPresenter
import unnamed.PrivacyUpdateSignal
import unnamed.SocialBarCallbacks
import unnamed.SocialBarHost
import unnamed.WorkoutHeaderGateway
import unnamed.WorkoutPhotoViewerHeader

/**
 * The workout photo viewer as the feed opens it on an editable story: the photo shown is removed
 * from the story on the local API server, and the viewer hands the patched story back.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutPhotoViewerActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Filled on the server's thread under a lock and read on the test thread after the wait loop.
     */
    private val requests = mutableListOf<String>()
    /**
     * Callback names in call order; the tests compare the whole list.
     */
    private val tracked = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/v7.2/activity_story/") { exchange ->
            synchronized(requests) { requests.add("${exchange.requestMethod} ${exchange.requestURI}") }
            // PATCH replies with one attachment and every other method with two. So loadStory's
            // GET yields the two-photo story and a removal yields the patched one: with a count of
            // 2 the items are [{},{}].
            val count = if (exchange.requestMethod == "PATCH") 1 else 2
            val body = ("{\"attachments\":{\"count\":$count,\"items\":[" + List(count) { "{}" }.joinToString(",") +
                "]},\"_links\":{\"self\":[{\"href\":\"/v7.2/activity_story/s1/\",\"id\":\"s1\"}]}}").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    /**
     * Drops every message, so the view model and activity can be built without the app's logging.
     */
    private val logger = object : FeatureLogger {
        override fun debug(tag: String, message: String) {}
        override fun info(tag: String, message: String) {}
        override fun warn(tag: String, message: String, throwable: Throwable?) {}
        override fun error(tag: String, message: String, throwable: Throwable?) {}
        override fun reportError(tag: String, message: String, throwable: Throwable?) {}
    }
    private val auth = object : AuthenticationProvider {
        // Leaves requests unchanged and always reports the user authenticated.
        override fun addAuthentication(builder: Request.Builder, type: AuthenticationType): Request.Builder = builder
        override fun isAuthenticated() = true
        override fun onLogout() {}
        override fun refreshToken(requestNanos: Long) {}
    }
    /**
     * One repository serves both loadStory in the tests and the view model's removal and refresh,
     * so the loaded story and the patch both go through the same store and server.
     */
    private val repository = WorkoutPhotosRepositoryImpl(
        ActivityStoryStore(null, null, null, null, ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null,
            ActivityStoryRequest(OkHttpClient(), auth, BaseUrlBuilder("http://${server.address.hostString}:${server.address.port}"), DefaultActivityStory(), DefaultSetup(), ActivityStoryListJsonParser()),
            Executors.newSingleThreadExecutor()),
    )

    // The header, like/comment and privacy signals, share sheet, social bar and analytics live in the app's bridge.
    private val headers = object : WorkoutHeaderGateway {
        // Always succeeds with a fixed header; "Run" is the text the name view is checked against.
        override suspend fun fetchHeader(workoutRef: EntityRef<*>) = Result.success(WorkoutPhotoViewerHeader("Run", "May 3", 0))
    }
    private val likes = object : LikeCommentGateway {
        // These empty flows never emit, so no refresh or privacy update reaches the view model
        // during a test.
        override val storyRefreshSignal = emptyFlow<Unit>()
    }
    private val privacy = object : PrivacyUpdateSignal {
        override val updates = emptyFlow<ActivityStory?>()
    }
    private val launcher = object : PhotoShareLauncher {
        // Records "share" instead of opening a share screen.
        override fun launch(story: ActivityStory, sourceKey: String) { tracked += "share" }
    }
    private val privacyError = object : PrivacyErrorPresenter {
        override fun show() { tracked += "privacy error" }
    }
    private val socialBar = object : SocialBarHost {
        // A plain View serves as the social bar. It never consumes back and ignores story updates.
        override fun createView(context: Context, story: ActivityStory?, callbacks: SocialBarCallbacks) = View(context)
        override fun onBackPressed(view: View) = false
        override fun updateStory(view: View, story: ActivityStory?) {}
    }
    private val analytics = object : PhotoViewerAnalytics {
        override fun trackLike(story: ActivityStory?) {}
        override fun trackUnlike(storyId: String?) {}
        override fun trackComment(story: ActivityStory?) {}
        override fun trackShareTapped(story: ActivityStory?) {}
        // Only delete and dismiss are recorded, so tracked holds just those besides share and the
        // privacy error.
        override fun trackPhotoDeleted() { tracked += "deleted" }
        override fun trackSwipe(index: Int, photoCount: Int, storyId: String?) {}
        override fun trackPhotoViewerDismissed() { tracked += "dismissed" }
    }

    @After
    fun stop() = server.stop(0)

    /**
     * The intent marks the story editable, passes feed position 4 to be echoed back, and gives the
     * workout ref the header fetch is called with.
     */
    private fun start(story: ActivityStoryImpl): WorkoutPhotoViewerActivity {
        val intent = Intent(context, WorkoutPhotoViewerActivity::class.java)
            .putExtra("EXTRA_ACTIVITY_STORY", story)
            .putParcelableArrayListExtra("EXTRA_REMOTE_ATTACHMENTS", arrayListOf(story.getAttachment(0), story.getAttachment(1)))
            .putExtra("EXTRA_EDITABLE", true)
            .putExtra("EXTRA_FEED_POSITION_IN", 4)
            .putExtra("EXTRA_WORKOUT_REF", LinkEntityRef<Any>("w1", "/v7.2/workout/w1/"))
        val controller = Robolectric.buildActivity(WorkoutPhotoViewerActivity::class.java, intent)
        val activity = controller.get()
        // The app's graph injects the screen once it has a context; the test's bridges are handed in after it, and the view
        // model over the local API server as the generated factories make it.
        activity.addOnContextAvailableListener {
            // Runs when the context becomes available during creation, setting the logger, share
            // launcher, privacy error presenter, social bar and analytics to this test's objects.
            WorkoutPhotoViewerActivity_MembersInjector.create({ logger }, { launcher }, { privacyError }, { socialBar }, { analytics })
                .injectMembers(activity)
        }
        // Ignores modelClass and always builds WorkoutPhotoViewerViewModel over the shared
        // repository.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = WorkoutPhotoViewerViewModel_Factory.create(
                { RemovePhotoAtIndexUseCase_Factory.create { repository }.get() },
                { RefreshStoryUseCase_Factory.create(StoryRefreshGatewayImpl_Factory.create { repository }).get() },
                { headers }, { likes }, { privacy }, { logger },
            ).get() as T
        }
        ViewModelProvider(activity.viewModelStore, factory)[WorkoutPhotoViewerViewModel::class.java]
        // The model is already in the store under its class, so a lookup of the same class in that
        // store during setup gets that instance.
        controller.setup()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The story's patch is answered on the SDK's own thread: the main looper is run until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after ten seconds without failing on its own, and the assertions that follow
        // report the state.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
    }

    private fun WorkoutPhotoViewerActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun removesTheConfirmedPhotoFromTheStoryAndHandsThePatchedStoryBack() {
        // Loading issues a GET, so the story starts with two attachments and its s1 self link.
        val story = runBlocking { repository.loadStory(LinkEntityRef<Any>("s1", "/v7.2/activity_story/s1/")).getOrThrow() } as ActivityStoryImpl
        val activity = start(story)
        assertEquals("Run", activity.text(R.id.workout_photo_viewer_name))
        // The position reads current over total: 1 / 2 is the first of two photos.
        assertEquals("1 / 2", activity.text(R.id.workout_photo_viewer_position))

        // Moving to the second photo first makes the confirmed removal apply to index 1.
        activity.findViewById<View>(R.id.workout_photo_viewer_next).performClick()
        idle()
        activity.findViewById<View>(R.id.workout_photo_viewer_delete).performClick()
        idle()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the confirm, the PATCH reply has one attachment, so the position becomes 1 / 1
        // once the screen holds the patched story.
        idleUntil { activity.text(R.id.workout_photo_viewer_position) == "1 / 1" }

        // last() rather than single(), because the GET from loadStory comes first in the list.
        assertEquals("PATCH /v7.2/activity_story/s1/", requests.last())
        assertEquals("1 / 1", activity.text(R.id.workout_photo_viewer_position))
        // Only the delete is tracked so far; dismiss is tracked when the viewer is closed.
        assertEquals(listOf("deleted"), tracked)

        activity.findViewById<View>(R.id.workout_photo_viewer_close).performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The handed-back story is the one-attachment PATCH reply, position 4 comes back
        // unchanged, and not every photo was removed.
        assertEquals(1, result.getParcelableExtra<ActivityStoryImpl>("EXTRA_UPDATED_STORY")!!.attachmentCount)
        assertEquals(4, result.getIntExtra("EXTRA_FEED_POSITION", -1))
        assertFalse(result.getBooleanExtra("EXTRA_ALL_REMOVED", true))
        assertEquals(listOf("deleted", "dismissed"), tracked)
    }

    @Test
    fun sharesTheStoryThroughTheShareScreenLauncher() {
        val story = runBlocking { repository.loadStory(LinkEntityRef<Any>("s1", "/v7.2/activity_story/s1/")).getOrThrow() } as ActivityStoryImpl
        val activity = start(story)

        // Share goes to the launcher, leaves the viewer open and tracks nothing else.
        activity.findViewById<View>(R.id.workout_photo_viewer_share).performClick()
        idle()

        assertEquals(listOf("share"), tracked)
        assertFalse(activity.isFinishing)
    }
}
