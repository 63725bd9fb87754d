/*
 * Starts ChallengeShareActivity under Robolectric with hand-wired dependencies and drives it
 * through its real views. The generated members injector fills the activity's fields. Before setup
 * runs, a view model built by its generated factory is placed in the activity's ViewModelStore.
 * The activity's own lookup during creation then finds that instance, because ViewModelProvider
 * returns a model already held in the store. The fake presenter records what reaches the share
 * sheet into shared. The main looper is idled after setup and after each click, so posted work and
 * coroutines resumed on the main thread finish before the asserts.
 */
package com.pelritor.workout.share

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.pelritor.workout.share.data.service.ShareCardRendererImpl_Factory
import com.pelritor.workout.share.data.service.ShareCardWriterImpl_Factory
import com.pelritor.workout.share.presentation.ChallengeShareActivity
import com.pelritor.workout.share.presentation.ChallengeShareActivity_MembersInjector
import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel
import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel_Factory
import com.velvadex.android.R
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ArtworkLoader
import unnamed.DispatcherProvider
import unnamed.FeatureLogger
import unnamed.InviteResponse
import unnamed.ShareAnalytics
import unnamed.ShareBranding
import unnamed.ShareIntentPresenter
import unnamed.ShareRequest

/** The challenge share screen as its activity starts it: the chosen card goes to the share sheet, cancel closes. */
@RunWith(RobolectricTestRunner::class)
class ChallengeShareActivityTest {

    /**
     * Holds each ShareRequest or link URL the presenter receives, in order; tests expect exactly
     * one entry or none.
     */
    private val shared = mutableListOf<Any>()
    private val dispatchers = object : DispatcherProvider {
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    }
    // The presenter, branding and analytics live in the app's bridge; here they note what reaches them.
    private val presenter = object : ShareIntentPresenter {
        override fun copyLink(url: String) {}
        override fun shareCard(request: ShareRequest) { shared += request }
        override fun shareLink(url: String, packageName: String?) { shared += url }
        override fun shareImage(uri: String, packageName: String?) {}
    }
    /**
     * Zero resource ids and a black color resource are enough here, because the test only checks
     * what is shared, not how the card looks.
     */
    private val branding = object : ShareBranding {
        override val appName = "App"
        override val appNameUpperCase = "APP"
        override val brandIconRes = 0
        override val lockupIconRes = 0
        override val brandColorRes = android.R.color.black
        override val styledMapBackgroundRes = 0
        override val screenBackgroundRes = 0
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
    // Artwork comes over the network: here it is a plain bitmap.
    private val loader = object : ArtworkLoader {
        // Returns the same kind of 8x8 bitmap for any URL and never fails, so the cards always
        // render.
        override suspend fun load(url: String) = Result.success(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
    }

    /**
     * Clearing the static FileProvider cache makes the next getUriForFile read its roots again
     * from this test's application. A root cached from an earlier test would point at a different
     * data folder and would not contain this test's files.
     */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * The order matters. buildActivity does not run onCreate, so fields and the view model can be
     * supplied before setup creates, starts and resumes the activity.
     */
    private fun start(intent: Intent): ChallengeShareActivity {
        val controller = Robolectric.buildActivity(ChallengeShareActivity::class.java, intent)
        val activity = controller.get()
        // The app's graph does not bind this screen yet: the fields and the view model are handed in as the generated injector and factory do.
        ChallengeShareActivity_MembersInjector.create({ presenter }, { branding }, { logger }).injectMembers(activity)
        val writer = ShareCardWriterImpl_Factory.create({ activity.applicationContext }, { dispatchers }).get()
        val renderer = ShareCardRendererImpl_Factory.create({ activity.applicationContext }, { dispatchers }).get()
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ChallengeShareViewModel_Factory.create({ loader }, { renderer }, { writer }, { analytics }, { logger }).get() as T
        }
        // The returned model is discarded; this call only places it in the store under
        // ChallengeShareViewModel's key.
        ViewModelProvider(activity.viewModelStore, factory)[ChallengeShareViewModel::class.java]
        controller.setup()
        // Runs work posted during setup, such as loading the artwork and rendering the cards,
        // before the caller looks at any views.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The COMPLETED headline selects the completed card set, and the artwork URL is what the
     * loader is asked for.
     */
    private fun shareIntent() = Intent(ApplicationProvider.getApplicationContext(), ChallengeShareActivity::class.java)
        .putExtra("EXTRA_HEADLINE", "COMPLETED")
        .putExtra("EXTRA_SHARE_TEXT", "Done it")
        .putExtra("EXTRA_LINK_URL", "https://challenge/7")
        .putExtra("EXTRA_ARTWORK_URL", "https://art/7.png")

    @Test
    fun sharesTheChosenCardThroughTheShareSheet() {
        val activity = start(shareIntent())

        // Page 1 is the light card, as the image key challenge_completed_light checked below
        // shows.
        activity.findViewById<android.view.ViewGroup>(R.id.challenge_share_pages).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.challenge_share_button_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val request = shared.single() as ShareRequest
        assertEquals("challenge_completed_light", request.imageSelected)
        assertEquals("Done it", request.text)
        assertEquals("https://challenge/7", request.link)
        // The image is handed over as a content URI under the app's FileProvider authority, not as
        // a file path.
        assertTrue(request.imageUri.startsWith("content://com.velvadex.android.fileprovider/"))

        // Cancel finishes the activity without sending anything more to the presenter.
        activity.findViewById<android.view.View>(R.id.challenge_share_button_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutArtworkTheActivityCloses() {
        // A blank artwork URL leaves nothing to render, so the activity finishes during setup and
        // shares nothing.
        val activity = start(shareIntent().putExtra("EXTRA_ARTWORK_URL", " "))
        assertTrue(activity.isFinishing)
        assertTrue(shared.isEmpty())
    }
}
