package com.velvadex.android

import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.config.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import phoneserver.PhoneServer

@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class PhoneStartTest {

    /**
     * The launcher that the manifest registers holds its splash until the app's start-up (run on the process's first
     * foreground) has loaded, then hands on to the host screen, which shows the login intro to a signed-out user.
     */
    @Test
    fun launcherWaitsForTheStartUpThenShowsTheLoginIntro() {
        val server = PhoneServer.start()
        try {
            val activity = PhoneStart.launch(PhoneStart.launcher()!!, 30)
            assertEquals(HostActivity::class.java, activity.javaClass)
            val screen = PhoneStart.screen(activity)
            assertTrue(screen.toString(), screen.any { it.startsWith("landing_button_log_in") })
            assertTrue(screen.toString(), screen.any { it.startsWith("landing_button_sign_up") })
        } finally {
            server.stop()
        }
    }
}
