package com.velvadex.android.activity.device.connection

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import phoneserver.PhoneServer
import unnamed.UserManager2

/**
 * The drawer's "connect apps" screen (HostActivity.show, as NavigationHelper opens it): it lists the outside services
 * that the web API (the local one, stubs/phone-server) offers, marking the one the signed-in user has connected, and opens
 * their screens.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class ConnectionFragmentTest {

    /** An account made on another phone, signed in as the login screen signs it in; gives the app's graph. */
    private fun signIn(email: String): Any {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-9")
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            this.email = email
            password = "s3cret"
            firstName = "Ann"
        })
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        val graph = (context as BaseApplication).generatedComponent()
        @Suppress("UNCHECKED_CAST")
        val login = (graph.javaClass.getDeclaredField("userLoginProcessProvider").apply { isAccessible = true }.get(graph) as Provider<UserLoginProcess>).get()
        assertTrue(login.process(email, "s3cret").isSuccess)
        return graph
    }

    @Test
    fun theScreenListsTheOfferedServicesAndTheUsersConnection() {
        val server = PhoneServer.start()
        try {
            val graph = signIn("linker@example.com")
            @Suppress("UNCHECKED_CAST")
            val users = (graph.javaClass.getDeclaredField("provideUserManagerProvider").apply { isAccessible = true }.get(graph) as Provider<UserManager2>).get()
            // The services the maker offers; the user granted Garmin Connect on its page.
            server.publishRemoteConnectionType(JsonObject().apply {
                addProperty("type", "garmin_connect")
                addProperty("name", "Garmin Connect")
            })
            server.publishRemoteConnectionType(JsonObject().apply {
                addProperty("type", "withings")
                addProperty("name", "Withings")
            })
            server.connectRemote(users.currentUser.id, "garmin_connect")

            val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            host.show(ConnectionFragment::class.java, ConnectionFragment.createArgs(), true)
            val until = System.currentTimeMillis() + 20_000
            while (PhoneStart.screen(host).none { it.endsWith(": Withings") } && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val screen = PhoneStart.screen(host)
            assertTrue(host.contentFragment is ConnectionFragment)
            assertTrue(screen.toString(), screen.containsAll(listOf("header_text: My Apps & Devices", "header_text: Add Apps & Devices")))
            // Garmin Connect, connected, is listed under the user's own; Withings under those to add.
            val garmin = screen.indexOfFirst { it.endsWith(": Garmin Connect") }
            val withings = screen.indexOfFirst { it.endsWith(": Withings") }
            assertTrue(screen.toString(), garmin in 0 until screen.indexOf("header_text: Add Apps & Devices"))
            assertTrue(screen.toString(), screen[garmin + 1].endsWith(": Connected"))
            assertTrue(screen.toString(), withings > screen.indexOf("header_text: Add Apps & Devices"))
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * From the drawer, the user's steps as PhoneStart plays them: Samsung Health's Connect reaches for the Samsung Health
     * app, which this phone lacks, and MyFitnessPal's (the maker's offer, the server's data file) for the MyFitnessPal app,
     * also absent: each screen says so; Suunto, the maker's other service, opens its intro with its Connect button.
     */
    @Test
    fun samsungHealthAndMyFitnessPalAnswerTheirConnectAndTheOtherServiceOpensItsIntro() {
        val server = PhoneServer.start()
        try {
            signIn("connect@example.com")
            val shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            ShadowChoreographer.setPaused(true)
            fun showing(vararg lines: String) {
                val until = System.currentTimeMillis() + 20_000
                while (!PhoneStart.screen(shown.last().get()).containsAll(lines.toList()) && System.currentTimeMillis() < until) {
                    PhoneStart.play(shown, "wait 0.5")
                }
                assertTrue(PhoneStart.screen(shown.last().get()).toString(), PhoneStart.screen(shown.last().get()).containsAll(lines.toList()))
            }

            listOf("drawer", "tapText Connect Apps & Devices").forEach { PhoneStart.play(shown, it) }
            showing("title: MyFitnessPal", "title: Suunto", "title: Samsung Health")
            listOf("tapText Cancel", "tapText Samsung Health", "tap connect_button").forEach { PhoneStart.play(shown, it) }
            showing("intro_title: Samsung Health", "connect_button: Connect", "login_description: Samsung Health is not installed on this phone.")
            listOf("back", "tapText MyFitnessPal", "tap connect_button").forEach { PhoneStart.play(shown, it) }
            showing("intro_title: MyFitnessPal", "connect_button: Connect", "login_description: MyFitnessPal could not be connected.")
            listOf("back", "tapText Suunto").forEach { PhoneStart.play(shown, it) }
            showing("intro_title: Suunto", "intro_connect_button: Connect")
            // Back from the background, the intro is shown once, not once more on top.
            PhoneStart.play(shown, "relaunch")
            showing("intro_title: Suunto")
            assertEquals(PhoneStart.screen(shown.last().get()).toString(), 1, PhoneStart.screen(shown.last().get()).count { it == "intro_title: Suunto" })
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
