package com.velvadex.android.activity.device.connection

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.velvadex.android.PhoneStart
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import unnamed.UserManager2

/**
 * The drawer's "connect apps" screen (HostActivity.show, as NavigationHelper opens it): it lists the outside services
 * that the web API (the local one, stubs/phone-server) offers, marking the one the signed-in user has connected.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionFragmentTest {

    @Test
    fun theScreenListsTheOfferedServicesAndTheUsersConnection() {
        val server = PhoneServer.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-9")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "linker@example.com"
                password = "s3cret"
                firstName = "Ann"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val graph = (context as BaseApplication).generatedComponent()
            @Suppress("UNCHECKED_CAST")
            val login = (graph.javaClass.getDeclaredField("userLoginProcessProvider").apply { isAccessible = true }.get(graph) as Provider<UserLoginProcess>).get()
            assertTrue(login.process("linker@example.com", "s3cret").isSuccess)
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
}
