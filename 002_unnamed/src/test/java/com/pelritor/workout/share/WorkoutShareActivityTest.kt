/*
 * Runs the workout share screen end to end under Robolectric. A loopback HTTP server answers the
 * activity-story request, the story store fetches and maps that story, and `start` builds the
 * activity with its injector and both view models wired to recording fakes. Each test goes through
 * `start`, which registers injection and seeds the view-model store before `setup` drives the
 * lifecycle, then clicks views and idles the main looper. The fakes append to the lists that
 * assertions read, and the `improved` and `isPublic` flags must be set before `start` to choose
 * the screen version and the workout's privacy.
 */
package com.pelritor.workout.share

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.pelritor.workout.share.data.service.ShareAppAvailabilityImpl_Factory
import com.pelritor.workout.share.data.service.ShareCardRendererImpl_Factory
import com.pelritor.workout.share.data.service.ShareCardWriterImpl_Factory
import com.pelritor.workout.share.data.service.ShareDownloaderImpl_Factory
import com.pelritor.workout.share.data.service.ShareImageExporterImpl_Factory
import com.pelritor.workout.share.domain.usecase.AddPhotoToWorkoutUseCase_Factory
import com.pelritor.workout.share.domain.usecase.BuildImagePagesUseCase_Factory
import com.pelritor.workout.share.domain.usecase.BuildShareUrlUseCase_Factory
import com.pelritor.workout.share.domain.usecase.LoadShareContentUseCase_Factory
import com.pelritor.workout.share.domain.usecase.MakeWorkoutPublicUseCase_Factory
import com.pelritor.workout.share.domain.usecase.RefreshShareContentUseCase_Factory
import com.pelritor.workout.share.domain.usecase.ResolvePageOptionsUseCase_Factory
import com.pelritor.workout.share.domain.usecase.ResolveShareOptionsUseCase_Factory
import com.pelritor.workout.share.domain.usecase.ResolveShareVariantsUseCase_Factory
import com.pelritor.workout.share.domain.usecase.ShareImageTypeForPageUseCase_Factory
import com.pelritor.workout.share.presentation.WorkoutShareActivity
import com.pelritor.workout.share.presentation.WorkoutShareActivity_MembersInjector
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel_Factory
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel_Factory
import com.sun.net.httpserver.HttpServer
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.internal.LinkEntityRef
import com.velvadex.android.R
import com.velvadex.android.record.finish.photos.PhotoShareLauncherImpl
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.ActivityStoryStore
import unnamed.ActivityStoryMapper
import unnamed.CachePolicy
import unnamed.ActivityStoryRequest
import unnamed.DefaultActivityStory
import unnamed.DefaultSetup
import com.ua.zenvenix.activitystory.ActivityStoryListJsonParser
import java.util.concurrent.Executors
import unnamed.AddPhotoGateway
import unnamed.AddPhotoResult
import unnamed.AuthenticationProvider
import unnamed.AuthenticationType
import unnamed.BaseUrlBuilder
import unnamed.DispatcherProvider
import unnamed.FeatureLogger
import unnamed.InviteResponse
import unnamed.ShareAnalytics
import unnamed.ShareBranding
import unnamed.ShareContent
import unnamed.ShareContentGateway
import unnamed.ShareIntentPresenter
import unnamed.ShareRequest
import unnamed.ShareOption
import unnamed.ShareUrlBuilder
import unnamed.SocialSharingVersionGate
import unnamed.PhotoUploadStatus
import unnamed.WorkoutPrivacyGateway

/**
 * The workout share screen as the photo viewer's launcher opens it for a story fetched from the
 * local API server: the workout's first card goes to the share sheet with the workout's link.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutShareActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Port 0 lets the system pick a free port, and the store's base URL reads the bound host and
     * port back from `address`. Any path under /v7.2/activity_story/ gets the same fixed story: a
     * workout object with self id w1 and a story self id s1. The Content-Length is the exact byte
     * count.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/v7.2/activity_story/") { exchange ->
            val body = ("{\"object\":{\"type\":\"workout\",\"_links\":{\"self\":[{\"href\":\"/v7.1/workout/w1/\",\"id\":\"w1\"}]}}," +
                "\"_links\":{\"self\":[{\"href\":\"/v7.2/activity_story/s1/\",\"id\":\"s1\"}]}}").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    /**
     * Returns the request builder unchanged and always reports a signed-in user, so requests to
     * the local server go out with nothing added.
     */
    private val auth = object : AuthenticationProvider {
        override fun addAuthentication(builder: Request.Builder, type: AuthenticationType): Request.Builder = builder
        override fun isAuthenticated() = true
        override fun onLogout() {}
        override fun refreshToken(requestNanos: Long) {}
    }
    /**
     * Only the mapper, the request and the executor are given; nulls fill the store's other slots.
     * The mapper is set to network-only, so every fetch goes to the loopback server built above.
     */
    private val stories = ActivityStoryStore(null, null, null, null, ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null,
            ActivityStoryRequest(OkHttpClient(), auth, BaseUrlBuilder("http://${server.address.hostString}:${server.address.port}"), DefaultActivityStory(), DefaultSetup(), ActivityStoryListJsonParser()),
            Executors.newSingleThreadExecutor())

    /**
     * Each fake appends to one of these lists, and the tests assert on both contents and order.
     * JUnit creates a new instance of the class for each test, so every test starts with empty
     * lists.
     */
    private val shared = mutableListOf<ShareRequest>()
    private val links = mutableListOf<String>()
    private val images = mutableListOf<String>()
    private val loaded = mutableListOf<String>()
    /**
     * Unconfined in every slot, so coroutines launched by the view models and the exporter run on
     * the thread that starts them.
     */
    private val dispatchers = object : DispatcherProvider {
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    }
    // The presenter, branding, gate, analytics, content and photo gateways and URL builder live in the app's bridge;
    // here they note what reaches them.
    private val presenter = object : ShareIntentPresenter {
        override fun copyLink(url: String) {}
        override fun shareCard(request: ShareRequest) { shared += request }
        override fun shareLink(url: String, packageName: String?) { links += url }
        override fun shareImage(uri: String, packageName: String?) { images += uri }
    }
    private val branding = object : ShareBranding {
        override val appName = "App"
        override val appNameUpperCase = "APP"
        override val brandIconRes = 0
        override val lockupIconRes = 0
        override val brandColorRes = android.R.color.black
        override val styledMapBackgroundRes = 0
        override val screenBackgroundRes = 0
    }
    /**
     * Read on every gate call. A test sets it to false before `start` to get the original screen;
     * it stays true otherwise.
     */
    private var improved = true
    private val gate = object : SocialSharingVersionGate {
        override fun isImprovedSharingEnabled() = improved
    }
    private val analytics = object : ShareAnalytics {
        override fun trackPrivacyInteraction(interaction: InviteResponse) {}
        override fun trackShareOptionSelected(optionAnalyticsKey: String?, screenName: String?, imageAnalyticsKey: String?) {}
        override fun trackSectionScrolled(screenName: String, sectionName: String) {}
        override fun trackShareActionSelected(screenName: String, workoutPrivacy: String?) {}
        override fun trackShareImageSelected(screenName: String, imageAnalyticsKey: String, workoutPrivacy: String?) {}
        override fun trackShareScreenViewed(screenName: String) {}
    }
    private val logger = object : FeatureLogger {
        override fun debug(tag: String, message: String) {}
        override fun info(tag: String, message: String) {}
        override fun warn(tag: String, message: String, throwable: Throwable?) {}
        override fun error(tag: String, message: String, throwable: Throwable?) {}
        override fun reportError(tag: String, message: String, throwable: Throwable?) {}
    }
    /**
     * Becomes the public flag of every ShareContent that `load` returns. The privacy test sets it
     * to false so that sharing the link asks the user first.
     */
    private var isPublic = true
    private val content = object : ShareContentGateway {
        override suspend fun load(workoutId: String, story: ActivityStory?): Result<ShareContent> {
            loaded += workoutId
            return Result.success(
                ShareContent(workoutId, emptyList(), emptyList(), emptyList(), null, isPublic, null, 3000.0, "Run", "public"),
            )
        }
        // Returns the same story unchanged; the `!!` throws if it is called without a story.
        override suspend fun refetchStory(story: ActivityStory?) = Result.success(story!!)
    }
    private val added = mutableListOf<String>()
    /**
     * Records "workoutId uri" for each added photo and always answers Enqueued. `uploadEvents` is
     * an empty flow, so no upload status ever reaches the screen from this fake.
     */
    private val photos = object : AddPhotoGateway {
        override val uploadEvents = emptyFlow<PhotoUploadStatus>()
        override suspend fun addPhoto(workoutId: String?, story: ActivityStory?, uri: String?): AddPhotoResult {
            added += "$workoutId $uri"
            return AddPhotoResult.Enqueued(workoutId!!)
        }
    }
    private val urls = ShareUrlBuilder { "https://site/workout/$it" }
    private val madePublic = mutableListOf<String>()
    /**
     * Records the id and returns the given story as the result of making the workout public.
     */
    private val publicGateway = object : WorkoutPrivacyGateway {
        override suspend fun makeWorkoutPublic(workoutId: String, story: ActivityStory?): Result<ActivityStory?> {
            madePublic += workoutId
            return Result.success(story)
        }
    }

    /**
     * FileProvider keeps each authority's roots in a private static cache. Clearing sCache through
     * reflection makes the next content URI resolve against this test's cache folder.
     */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Stops the loopback server with no delay after each test, since every test instance starts
     * its own server.
     */
    @After
    fun stop() = server.stop(0)

    /**
     * Turns the store's callback into a return value. The latch blocks the test thread until the
     * callback has run once. `await` has no timeout, so a fetch that never calls back hangs the
     * test, and the `!!` fails if the callback delivers null.
     */
    private fun fetchStory(): ActivityStory {
        var story: ActivityStory? = null
        val done = CountDownLatch(1)
        stories.fetchActivityStory(LinkEntityRef<Any>("s1", "/v7.2/activity_story/s1/")) { result, _ ->
            story = result
            done.countDown()
        }
        done.await()
        return story!!
    }

    /**
     * The activity is built but not yet created, so the injection listener and the view models are
     * in place before onCreate runs. `setup` then drives the lifecycle, restoring from `saved`
     * when one is given, and `idle` runs the work it posts. The controller is kept for tests that
     * later pause, stop or save state.
     */
    private fun start(intent: Intent, saved: Bundle? = null): WorkoutShareActivity {
        controller = Robolectric.buildActivity(WorkoutShareActivity::class.java, intent)
        val activity = controller.get()
        // The app's graph injects the screen as it is created; here its fields are set again after it, and its view models
        // handed in, as the generated injector and factories do, over gateways that note what reaches them.
        activity.addOnContextAvailableListener {
            WorkoutShareActivity_MembersInjector.create(
                { logger }, { branding }, { presenter },
                LoadShareContentUseCase_Factory.create { content }, RefreshShareContentUseCase_Factory.create { content }, { gate },
            ).injectMembers(activity)
        }
        // Builds each view model from its generated factory over the fakes. Any class other than
        // WorkoutShareViewModel gets the V2 model, so this factory only serves these two classes.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = if (modelClass == WorkoutShareViewModel::class.java) {
                WorkoutShareViewModel_Factory.create(
                    BuildImagePagesUseCase_Factory.create(),
                    ResolveShareOptionsUseCase_Factory.create(ShareAppAvailabilityImpl_Factory.create { activity.applicationContext }),
                    ResolvePageOptionsUseCase_Factory.create(),
                    ShareImageTypeForPageUseCase_Factory.create(),
                    BuildShareUrlUseCase_Factory.create { urls },
                    AddPhotoToWorkoutUseCase_Factory.create { photos },
                    MakeWorkoutPublicUseCase_Factory.create { publicGateway },
                    ShareImageExporterImpl_Factory.create({ activity.applicationContext }, { dispatchers }),
                    ShareDownloaderImpl_Factory.create({ activity.applicationContext }, { dispatchers }, { logger }),
                    { analytics }, { logger },
                ).get() as T
            } else WorkoutShareV2ViewModel_Factory.create(
                ResolveShareVariantsUseCase_Factory.create(),
                ShareCardRendererImpl_Factory.create({ activity.applicationContext }, { dispatchers }),
                ShareCardWriterImpl_Factory.create({ activity.applicationContext }, { dispatchers }),
                BuildShareUrlUseCase_Factory.create { urls },
                AddPhotoToWorkoutUseCase_Factory.create { photos },
                { analytics }, { logger },
            ).get() as T
        }
        // Requesting both models from the activity's store before `setup` puts these instances in
        // the store. A later lookup for the same class on that store then returns them rather than
        // creating new ones.
        ViewModelProvider(activity.viewModelStore, factory)[WorkoutShareV2ViewModel::class.java]
        ViewModelProvider(activity.viewModelStore, factory)[WorkoutShareViewModel::class.java]
        if (saved == null) controller.setup() else controller.setup(saved)
        idle()
        return activity
    }

    /**
     * Reassigned by every `start` call, so after a restore it controls the newest activity.
     */
    private lateinit var controller: ActivityController<WorkoutShareActivity>

    /**
     * Runs everything queued on the main looper. Without this, work posted by clicks or resumed
     * onto main would not have run when the next assertion checks it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The picked photo is read on the image loader's threads: the main looper is run until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // Polls for up to 10 seconds, idling the looper and sleeping 10 ms on each pass so other
        // threads can post results. At the deadline it returns without failing, and the assertion
        // that follows reports the problem.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun opensForTheStoryAndSharesTheWorkoutCard() {
        // The launcher starts the share screen from the photo viewer, an activity.
        val viewer = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The launcher only starts an activity from the viewer. The test takes that started intent
        // from the viewer's shadow and builds the share screen from it, so the screen sees exactly
        // the extras the launcher set.
        PhotoShareLauncherImpl(viewer).launch(fetchStory(), "photo_viewer")
        val intent = shadowOf(viewer).nextStartedActivity
        val activity = start(intent)
        // `load` was called once, with the workout id taken from the fetched story's object.
        assertEquals(listOf("w1"), loaded)

        activity.findViewById<View>(R.id.workout_share_button_share).performClick()
        idle()

        // `single` fails unless exactly one request reached the presenter. Its text is built from
        // the workout's name "Run" and the branding's app name "App".
        val request = shared.single()
        assertEquals("My Run with App", request.text)
        assertEquals("https://site/workout/w1", request.link)
        assertTrue(request.imageUri.startsWith("content://com.velvadex.android.fileprovider/"))

        // Back from the share sheet, the workout is read again and the card can be shared once more.
        val share = activity.findViewById<View>(R.id.workout_share_button_share)
        // After a share the button stays disabled. Pausing and resuming plays the return from the
        // share sheet: it triggers a second load, and after that the button shares again.
        assertFalse(share.isEnabled)
        controller.pause().resume()
        idle()
        assertEquals(listOf("w1", "w1"), loaded)
        share.performClick()
        idle()
        assertEquals(2, shared.size)
    }

    @Test
    fun theUserImageCardTakesAPickedPhotoAndAddsItToTheWorkout() {
        val story = fetchStory()
        // Only the story is given: the workout comes from the story's object.
        val activity = start(Intent(context, WorkoutShareActivity::class.java).putExtra("EXTRA_ACTIVITY_STORY", story))
        assertEquals(listOf("w1"), loaded)

        // Child 1 of the pages row is the user-image card. Selecting it turns the share button
        // into "Add photo".
        activity.findViewById<ViewGroup>(R.id.workout_share_pages).getChildAt(1).performClick()
        idle()
        val share = activity.findViewById<Button>(R.id.workout_share_button_share)
        assertEquals("Add photo", share.text.toString())
        share.performClick()
        idle()

        // The picker lists "Take photo" first. Choosing item 1, the other entry, starts an
        // activity for a result.
        val picker = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals("Take photo", picker.listView.adapter.getItem(0).toString())
        shadowOf(picker).clickOnItem(1)
        idle()
        val photo = File(context.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val uri = Uri.fromFile(photo)
        // The activity started by the picker is answered with RESULT_OK and a file URI to a 4x4
        // PNG in the cache, the way a gallery returns a picked image.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Waits until the button is an enabled "Share" again. That is the sign the photo was taken
        // in and handed to the add-photo gateway, which the next assertion checks.
        idleUntil { share.text.toString() == "Share" && share.isEnabled }

        assertEquals(listOf("w1 $uri"), added)
        share.performClick()
        idleUntil { shared.isNotEmpty() }
        assertEquals("https://site/workout/w1", shared.single().link)
    }

    @Test
    fun aPhotoTakenWhileTheAppWasEndedIsAddedToTheWorkoutOnReturn() {
        // Granted up front so that choosing "Take photo" leads to the capture intent the test then
        // reads.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(context, WorkoutShareActivity::class.java).putExtra("EXTRA_ACTIVITY_STORY", fetchStory())
        val activity = start(intent)
        activity.findViewById<ViewGroup>(R.id.workout_share_pages).getChildAt(1).performClick()
        idle()
        activity.findViewById<Button>(R.id.workout_share_button_share).performClick()
        idle()
        shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
        idle()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera app writes the photo to the file it is given.
        val photo = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The last segment of the EXTRA_OUTPUT URI names a file under cacheDir/images. Writing a
        // PNG there plays the part of the camera app.
        File(File(context.cacheDir, "images"), photo.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        // The system ends the app while the camera is in front; the screen comes back from its saved state.
        val saved = Bundle()
        // State is saved after stop, as it is before the system ends the app. `start` then builds
        // a new activity, with a new view-model store, from the same intent and that bundle.
        controller.pause().stop().saveInstanceState(saved)
        val restored = start(intent, saved)
        // The result comes back with the original request code and no data intent, as a camera
        // that writes to EXTRA_OUTPUT returns it. The restored screen can therefore only learn the
        // photo's URI from the saved bundle, and the final assertion checks that it did.
        shadowOf(restored).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null)
        idle()
        val share = restored.findViewById<Button>(R.id.workout_share_button_share)
        idleUntil { share.text.toString() == "Share" && share.isEnabled }

        assertEquals(listOf("w1 $photo"), added)
    }

    @Test
    fun withTheGateOffTheOriginalScreenSharesTheWorkoutsLinkAndItsStatsImage() {
        // With the gate off, the original layout is shown: the improved screen's share button is
        // absent, and sharing goes through the v1 options row.
        improved = false
        val activity = start(Intent(context, WorkoutShareActivity::class.java).putExtra("EXTRA_ACTIVITY_STORY", fetchStory()))
        assertEquals(listOf("w1"), loaded)
        assertNull(activity.findViewById<View>(R.id.workout_share_button_share))

        // The workout has no photo: the summary page comes first, and it has no image to share.
        val options = activity.findViewById<ViewGroup>(R.id.workout_share_v1_options)
        // Options are found by their ShareOption tag. MORE is disabled on the first page and
        // becomes usable once the second page is selected.
        assertFalse(options.findViewWithTag<View>(ShareOption.MORE).isEnabled)
        options.findViewWithTag<View>(ShareOption.SHARE_LINK).performClick()
        idle()
        assertEquals(listOf("https://site/workout/w1"), links)

        activity.findViewById<ViewGroup>(R.id.workout_share_v1_pages).getChildAt(1).performClick()
        idle()
        options.findViewWithTag<View>(ShareOption.MORE).performClick()
        // The stats image is exported to the cache and handed out by the FileProvider, so the
        // presenter receives a content URI under the provider's authority.
        idleUntil { images.isNotEmpty() }
        assertTrue(images.single().startsWith("content://com.velvadex.android.fileprovider/"))
    }

    @Test
    fun aPrivateWorkoutIsMadePublicOnTheUsersYesBeforeItsLinkIsShared() {
        improved = false
        isPublic = false
        // Only a workout id is given, with no story, and the workout is private because `isPublic`
        // is false.
        val activity = start(Intent(context, WorkoutShareActivity::class.java).putExtra("EXTRA_WORKOUT_ID", "w1"))
        activity.findViewById<ViewGroup>(R.id.workout_share_v1_options).findViewWithTag<View>(ShareOption.SHARE_LINK).performClick()
        idle()
        // The link waits on the dialog, so nothing is shared before the user answers.
        assertTrue(links.isEmpty())

        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button first makes the workout public through the gateway. Only after that
        // is the link shared.
        assertEquals(listOf("w1"), madePublic)
        assertEquals(listOf("https://site/workout/w1"), links)
    }

    @Test
    fun withoutAWorkoutTheActivityCloses() {
        // With neither a story nor a workout id, the activity finishes during setup and never
        // loads content.
        val activity = start(Intent(context, WorkoutShareActivity::class.java))
        assertTrue(activity.isFinishing)
        assertTrue(loaded.isEmpty())
    }
}
