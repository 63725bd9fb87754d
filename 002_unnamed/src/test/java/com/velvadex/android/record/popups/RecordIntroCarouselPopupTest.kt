/*
 * Runs the record intro popup inside a real HostActivity and follows the carousel it opens.
 * injectCarousels gives each attaching WhatsNewCarouselFragment an image cache and a view model
 * built with the chosen dispatchers, so the page load runs on those dispatchers. await keeps
 * pumping the main looper until background loading has reached the views. The popup's finished
 * signal is collected from PopupDataEmitter into `finished` before the popup is shown.
 */
package com.velvadex.android.record.popups

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.ua.dalnelia.ui.UiCircularPageIndicator
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.record.RecordFragment
import com.velvadex.android.common.ImageCache
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.record.intro.WhatsNewCarouselFragment
import com.velvadex.android.record.intro.WhatsNewHelper
import com.velvadex.android.record.intro.viewmodel.WhatsNewViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider
import unnamed.DispatcherProvider

/**
 * The record intro popup opens the what's-new carousel in the host screen: its pages, the dots and, on the last page,
 * the get-started button, which takes the host back to its home and reports the popup finished.
 */
@RunWith(RobolectricTestRunner::class)
class RecordIntroCarouselPopupTest {
    /**
     * Real dispatchers, so the helper loads off the main thread, which it requires.
     */
    private val dispatchers = object : DispatcherProvider {
        override val main = Dispatchers.Main
        override val io = Dispatchers.IO
        override val default = Dispatchers.Default
    }
    private val popupDataEmitter = PopupDataEmitter(dispatchers)
    /**
     * Names reported by popupFinished, in the order they arrive.
     */
    private val finished = mutableListOf<String>()
    /**
     * Collector scope; tearDown cancels it so the collection doesn't outlive the test.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val defaultLocale = Locale.getDefault()

    @After
    fun tearDown() {
        scope.cancel()
        Locale.setDefault(defaultLocale)
    }

    /**
     * Gives up after 500 rounds of about 10 ms plus a looper idle. The sleep leaves time for
     * IO-dispatcher work that the looper alone can't finish.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("not reached")
    }

    /** What the fragment's Hilt base would hand it: its image cache and its view model. */
    private fun injectCarousels(host: HostActivity, loading: DispatcherProvider) {
        val app = host.application as BaseApplication
        // Registered before the popup shows, so the callback fires when the carousel fragment
        // attaches; false limits it to this manager's own fragments, not child managers.
        host.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                if (f !is WhatsNewCarouselFragment) return
                f.imageCache = ImageCache()
                val factory = object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>) =
                        WhatsNewViewModel(WhatsNewHelper(app), loading, popupDataEmitter) as T
                }
                // The view model is put into the fragment's own store ahead of time, so the
                // fragment's later lookup for the same class gets this instance rather than
                // creating one.
                ViewModelProvider(f.viewModelStore, factory)[WhatsNewViewModel::class.java]
            }
        }, false)
    }

    @Test
    fun thePopupShowsTheCarouselAndGetStartedReturnsTheHostHome() {
        Locale.setDefault(Locale.US)
        // Started before the popup, so the finished event can't be missed.
        scope.launch { popupDataEmitter.popupFinished.collect { finished += it } }
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        injectCarousels(host, dispatchers)
        val bottomNav = host.findViewById<View>(R.id.bottom_navigation)
        assertEquals(View.VISIBLE, bottomNav.visibility)

        val popup = RecordIntroCarouselPopup()
        popup.context = host
        assertEquals(PopupSettings.PopupType.RECORD_INTRO_CAROUSEL, popup.popupKey)
        popup.showPopup()
        // Three pages means the background load has finished and the adapter is set.
        await { host.findViewById<ViewPager>(R.id.introPager)?.adapter?.count == 3 }
        val pager = host.findViewById<ViewPager>(R.id.introPager)
        assertEquals(host.getString(R.string.whatsNewTitle), host.title.toString())
        // While the carousel is shown, the host hides its bottom navigation.
        assertEquals(View.GONE, bottomNav.visibility)
        val indicator = host.findViewById<UiCircularPageIndicator>(R.id.indicator)
        val getStarted = host.findViewById<View>(R.id.getStarted)
        // One indicator dot per page.
        assertEquals(3, indicator.childCount)
        assertEquals(View.VISIBLE, indicator.visibility)
        assertEquals(View.GONE, getStarted.visibility)

        pager.currentItem = 1
        assertEquals(View.GONE, getStarted.visibility)
        // Index 2 is the last of three pages, where the dots give way to the get-started button.
        pager.currentItem = 2
        assertEquals(View.GONE, indicator.visibility)
        assertEquals(View.VISIBLE, getStarted.visibility)

        getStarted.performClick()
        await { finished.isNotEmpty() }
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.content_frame) is RecordFragment)
        // Get started leaves no back stack behind, with the record screen as the content.
        assertEquals(0, host.supportFragmentManager.backStackEntryCount)
        assertEquals(View.VISIBLE, bottomNav.visibility)
        assertEquals(listOf(RecordIntroCarouselPopup.WHATS_NEW_CAROUSEL_NAME), finished)
    }

    @Test
    fun aCarouselThatFailsToLoadShowsNoPagesAndGetStartedAtOnce() {
        // The helper refuses the main thread, so loading there fails and the view model hands on an empty list.
        val onMainThread = object : DispatcherProvider {
            override val main = Dispatchers.Main
            override val io = Dispatchers.Main
            override val default = Dispatchers.Main
        }
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        injectCarousels(host, onMainThread)
        val popup = RecordIntroCarouselPopup()
        popup.context = host
        popup.showPopup()
        // Waits only for an adapter, since its count stays 0.
        await { host.findViewById<ViewPager>(R.id.introPager)?.adapter != null }

        assertEquals(0, host.findViewById<ViewPager>(R.id.introPager).adapter!!.count)
        assertEquals(View.GONE, host.findViewById<View>(R.id.indicator).visibility)
        // With no pages, get started is offered at once and the dots are hidden.
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.getStarted).visibility)
    }

    @Test
    fun thePopupIsDueOnceAskedForAndLaunchingItMarksItShownAndOpensTheCarousel() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        injectCarousels(host, dispatchers)
        val settings = PopupSettings().also {
            it.context = host.applicationContext
            it.popupDataEmitter = popupDataEmitter
            it.dispatcherProvider = dispatchers
        }
        // Popup built through its generated factory from providers, as injection would build it.
        val popup = RecordIntroCarouselPopup_Factory.create(Provider { settings }, Provider { host }, Provider { settings }).get()
        // Not due until the settings have been asked to show it.
        assertFalse(popup.shouldShow())

        settings.setShouldShowPopup(PopupSettings.PopupType.RECORD_INTRO_CAROUSEL)
        // Polled, as the flag set through the settings is not read back at once.
        await { popup.shouldShow() }
        popup.launchPopup()
        // Launching marks it shown, so it is no longer due.
        assertFalse(popup.shouldShow())
        await { host.findViewById<ViewPager>(R.id.introPager)?.adapter?.count == 3 }
    }
}
