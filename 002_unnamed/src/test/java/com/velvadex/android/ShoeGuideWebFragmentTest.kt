package com.velvadex.android

import android.os.Looper
import android.webkit.WebView
import com.velvadex.android.activity.core.HostActivity
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The workout guide's web screen, opened in the host as the workout analysis opens it (HostActivity.show with its
 * localized URL): the graph injects it, and it loads the guide page of the user's language at the metric's anchor.
 */
@RunWith(RobolectricTestRunner::class)
class ShoeGuideWebFragmentTest {

    @Test
    fun theGuideLoadsTheLocalizedPageAtTheMetricsAnchor() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val url = ShoeGuideWebFragment.getLocalizedUrl(Locale.GERMANY, ContentAnchorType.CADENCE)
        host.show(ShoeGuideWebFragment::class.java, ShoeGuideWebFragment.createArgs(url), false)
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = host.supportFragmentManager.findFragmentById(R.id.content_frame) as ShoeGuideWebFragment
        assertNotNull(fragment.analyticsManager)
        assertEquals("https://guides.workoutapp.example/connected-workout-guide/de-de/wkoGuide_fsa_gct.html#cadence",
            shadowOf(fragment.view as WebView).lastLoadedUrl)
    }
}
