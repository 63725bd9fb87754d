/*
 * Drives ChallengeShareViewModel with the real card renderer and writer over Robolectric's
 * application context. A fake loader returns a preset Result. The fake analytics and logger append
 * short strings to events, so a test can assert the exact order of screen views, loads, scrolls,
 * warnings and share actions. Effects are collected on an unconfined scope that is launched before
 * initialize, and all dispatchers are unconfined. That way each action, including writing the card
 * image, has finished when onAction returns.
 */
package com.pelritor.workout.share

import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.pelritor.workout.share.data.service.ShareCardRendererImpl_Factory
import com.pelritor.workout.share.data.service.ShareCardWriterImpl_Factory
import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel
import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel_Factory
import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.core.content.FileProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ArtworkLoader
import unnamed.BackPressed
import unnamed.ChallengeShareContent
import unnamed.ChallengeShareState
import unnamed.CloseEffect
import unnamed.DispatcherProvider
import unnamed.EmptyShareContent
import unnamed.FeatureLogger
import unnamed.MembershipState
import unnamed.PageRequested
import unnamed.ReadyCard
import unnamed.RequestPageEffect
import unnamed.SectionScrolled
import unnamed.InviteResponse
import unnamed.ShareAnalytics
import unnamed.ShareCardStyle
import unnamed.ShareClicked
import unnamed.ShareEffect
import unnamed.ShowFallbackEffect

/** The challenge share screen's view model: a card per theme, paging, sharing the chosen card, and the fallback. */
@RunWith(RobolectricTestRunner::class)
class ChallengeShareViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Log of analytics calls, warnings and artwork loads, as "kind args" strings in call order.
     */
    private val events = mutableListOf<String>()
    /**
     * Effects in emission order; two view models in one test share this list.
     */
    private val effects = mutableListOf<ShareEffect>()
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val style = ShareCardStyle(android.R.color.black, 0, "APP", 0, 0)

    private val dispatchers = object : DispatcherProvider {
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    }
    private val analytics = object : ShareAnalytics {
        override fun trackPrivacyInteraction(interaction: InviteResponse) {}
        override fun trackShareOptionSelected(optionAnalyticsKey: String?, screenName: String?, imageAnalyticsKey: String?) {}
        override fun trackSectionScrolled(screenName: String, sectionName: String) { events += "scrolled $screenName $sectionName" }
        override fun trackShareActionSelected(screenName: String, workoutPrivacy: String?) { events += "action $screenName" }
        override fun trackShareImageSelected(screenName: String, imageAnalyticsKey: String, workoutPrivacy: String?) {
            events += "image $screenName $imageAnalyticsKey"
        }
        override fun trackShareScreenViewed(screenName: String) { events += "viewed $screenName" }
    }
    private val logger = object : FeatureLogger {
        override fun debug(tag: String, message: String) {}
        override fun info(tag: String, message: String) {}
        override fun warn(tag: String, message: String, throwable: Throwable?) { events += "warn $message" }
        override fun error(tag: String, message: String, throwable: Throwable?) {}
        override fun reportError(tag: String, message: String, throwable: Throwable?) {}
    }
    // Artwork comes over the network: here it is a plain bitmap.
    private fun loader(result: Result<Bitmap>) = object : ArtworkLoader {
        override suspend fun load(url: String) = result.also { events += "load $url" }
    }

    private fun viewModel(artwork: Result<Bitmap>): ChallengeShareViewModel {
        val writer = ShareCardWriterImpl_Factory.create({ context }, { dispatchers }).get()
        val renderer = ShareCardRendererImpl_Factory.create({ context }, { dispatchers }).get()
        // Renderer and writer are built once per view model around the same context and
        // dispatchers.
        val vm = ChallengeShareViewModel_Factory.create({ loader(artwork) }, { renderer }, { writer }, { analytics }, { logger }).get()!!
        // The collector is launched before the view model is returned, so effects emitted by
        // initialize are captured.
        scope.launch { vm.effects.collect { effects += it } }
        return vm
    }

    // FileProvider keeps each authority's roots in a static cache; every test has a data folder of its own.
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun rendersACardPerThemeAndSharesTheChosenOne() {
        val vm = viewModel(Result.success(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        // JOINED with an artwork URL yields three ready cards, keyed challenge_joined_ followed by
        // brand, light and dark, in that order.
        vm.initialize(MembershipState.JOINED, "Joined", ChallengeShareContent("Join me", null, "https://art/1.png"), style)

        val loaded = vm.state.value as ChallengeShareState
        assertEquals(listOf("challenge_joined_brand", "challenge_joined_light", "challenge_joined_dark"),
            loaded.cards.map { (it as ReadyCard).spec.toKey() })
        // The screen view is tracked before the artwork is loaded.
        assertEquals(listOf("viewed challenge_share", "load https://art/1.png"), events)

        // Requesting page 0 while it is already selected emits nothing. Page 2 emits one
        // RequestPageEffect, and the repeated SectionScrolled(2) is tracked only once.
        vm.onAction(PageRequested(0))
        vm.onAction(PageRequested(2))
        vm.onAction(SectionScrolled(2))
        vm.onAction(SectionScrolled(2))
        assertEquals(listOf<ShareEffect>(RequestPageEffect(2)), effects)
        assertEquals(2, (vm.state.value as ChallengeShareState).selectedIndex)

        // Files already present are counted first, so the check is that the share adds exactly one
        // image.
        val imagesBefore = File(context.cacheDir, "images").listFiles().orEmpty().size
        vm.onAction(ShareClicked)
        val written = File(context.cacheDir, "images").listFiles().orEmpty()
        assertEquals(imagesBefore + 1, written.size)
        assertTrue(written.all { it.name.endsWith(".jpg") && it.length() > 0 })
        // isSaving is already false, because the unconfined dispatchers finish the write before
        // onAction returns.
        assertFalse((vm.state.value as ChallengeShareState).isSaving)
        assertEquals(
            listOf("scrolled challenge_share challenge_share_images", "image challenge_share challenge_joined_dark", "action challenge_share"),
            events.drop(2),
        )

        vm.onAction(BackPressed)
        assertEquals(CloseEffect, effects.last())
    }

    @Test
    fun missingOrFailedArtworkFallsBackToPlainShare() {
        val noUrl = viewModel(Result.success(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        // A blank artwork URL gives empty content and a fallback effect without calling the
        // loader.
        noUrl.initialize(MembershipState.COMPLETED, "Done", ChallengeShareContent("Done", null, " "), style)
        assertEquals(EmptyShareContent, noUrl.state.value)
        assertFalse(events.any { it.startsWith("load") })

        val failed = viewModel(Result.failure(IllegalStateException("offline")))
        failed.initialize(MembershipState.NOT_JOINED, "Join", ChallengeShareContent("Join", null, "https://art/2.png"), style)
        assertEquals(EmptyShareContent, failed.state.value)
        // Each of the two view models emitted one ShowFallbackEffect into the shared list.
        assertEquals(listOf<ShareEffect>(ShowFallbackEffect, ShowFallbackEffect), effects)

        // Nothing to share once the cards are gone.
        failed.onAction(ShareClicked)
        assertFalse(events.any { it.startsWith("image") })
    }
}
