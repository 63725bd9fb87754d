package com.velvadex.android

import androidx.test.core.app.ApplicationProvider
import com.milenex.android2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w240dp-h240dp-round-watch")
class WatchStartTest {

    /**
     * With no phone node the start shows the splash, keeps polling, and after the connection
     * timeout (the third poll, 4 s in) adds the not-connected error screen, whose fragment got its
     * context through the app's injector.
     */
    @Test
    fun startWithoutPhoneShowsSplashThenNotConnectedError() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val activity = WatchStart.launch()
        val splash = "(no id): " + app.getString(R.string.app_name)
        assertTrue(WatchStart.screen(activity).contains(splash))

        WatchStart.advance(2)
        assertFalse(WatchStart.screen(activity).any { it.startsWith("message") })

        WatchStart.advance(2)
        val screen = WatchStart.screen(activity)
        assertEquals(1, screen.count { it == "message: " + app.getString(R.string.not_connected_to_phone) })
        assertTrue(screen.contains("retry_button"))
    }
}
