/*
 * Drives the shoe guide activity in Robolectric by calling its WebViewClient directly, and checks
 * which of the loading, error and page views is visible after each step. Events are caught through
 * the static DeviceManager callback, which tearDown clears so it cannot reach other tests.
 */
package com.ua.qualevel.ui.shoehome.shoeguide

import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.ua.dalnelia.DeviceManager
import com.ua.qualevel.ui.R
import com.ua.qualevel.ui.shoehome.attributeCards.shoeGuide.AtlasShoeGuideWebActivity
import io.uacf.core.interfaces.UacfClientEventsCallback
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shoe guide opens its localized page, shows the error view on a failed load, loads again on retry and reports its exit. */
@RunWith(RobolectricTestRunner::class)
class AtlasShoeGuideWebActivityTest {

    @After
    fun tearDown() {
        DeviceManager.setUacfClientEventsCallback(null)
    }

    /**
     * Lists the visible state views in a fixed order, so an assertion can demand exactly one of
     * them.
     */
    private fun shown(activity: AtlasShoeGuideWebActivity) = listOf(
        R.id.atlas_shoe_guide_loading_ui, R.id.atlas_shoe_guide_connection_error_ui, R.id.atlas_shoe_guide_webview_ui,
    ).filter { activity.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun theGuideLoadsItsPageShowsErrorsRetriesAndReportsItsExit() {
        val events = mutableListOf<Any>()
        DeviceManager.setUacfClientEventsCallback(object : UacfClientEventsCallback {
            // Only this overload records; the timed one does nothing, so events sent with a
            // timestamp are not checked.
            override fun reportEvent(eventName: String, payload: Any) { events += eventName to payload }
            override fun reportEvent(eventName: String, payload: Any, timestamp: Date?) {}
        })
        val activity = Robolectric.buildActivity(AtlasShoeGuideWebActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.atlas_shoe_guide_webview)
        val shadow = shadowOf(webView)
        assertNotNull(shadow.lastLoadedUrl)

        val firstClient = shadow.webViewClient
        firstClient.onPageStarted(webView, "", null)
        assertEquals(listOf(R.id.atlas_shoe_guide_loading_ui), shown(activity))
        // An error reported before onPageFinished makes the finished load show the error view, not
        // the page.
        @Suppress("DEPRECATION")
        firstClient.onReceivedError(webView, -2, "offline", "")
        firstClient.onPageFinished(webView, "")
        assertEquals(listOf(R.id.atlas_shoe_guide_connection_error_ui), shown(activity))

        activity.findViewById<View>(R.id.atlas_shoe_guide_retry_button).performClick()
        val retryClient = shadow.webViewClient
        // The retry click installs a new client, so later events go to it; with no error this time
        // the load ends on the page view.
        assertNotSame(firstClient, retryClient)
        retryClient.onPageStarted(webView, "", null)
        retryClient.onPageFinished(webView, "")
        assertEquals(listOf(R.id.atlas_shoe_guide_webview_ui), shown(activity))

        // single() below fails unless the toolbar holds exactly one ImageButton child.
        val toolbar = activity.findViewById<Toolbar>(R.id.atlas_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(activity.isFinishing)
        // Leaving sends one event whose payload maps the action and the screen name.
        assertEquals(listOf("atlasGeneric" to mapOf("action" to "shoe_guide_exit", "screen_name" to "shoe_guide")), events)
    }
}
