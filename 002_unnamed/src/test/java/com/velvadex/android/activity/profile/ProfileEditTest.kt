package com.velvadex.android.activity.profile

import android.app.Activity
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import phoneserver.PhoneServer

/**
 * The profile's Edit, as the drawer's header opens the profile and its bar's Edit item the edit screen: it shows the
 * user's fields, refuses an emptied first name with its message, and saves a new first name (with the last name and
 * birth date it asks for, and a weight picked in its dialog) to the web API; the profile and the drawer's header show it.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class ProfileEditTest {

    /** Waits, as the user does, until the top screen shows the [lines]. */
    private fun showing(shown: MutableList<ActivityController<out Activity>>, vararg lines: String) {
        val until = System.currentTimeMillis() + 20_000
        while (!PhoneStart.screen(shown.last().get()).containsAll(lines.toList()) && System.currentTimeMillis() < until) {
            PhoneStart.play(shown, "wait 0.5")
        }
        assertTrue(PhoneStart.screen(shown.last().get()).toString(), PhoneStart.screen(shown.last().get()).containsAll(lines.toList()))
    }

    @Test
    fun theEditScreenShowsTheUserAndSavesTheirNewName() {
        val server = PhoneServer.start()
        try {
            // An account made on another phone, signed in before as the login screen signs it in.
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-75")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "edit@example.com"
                password = "s3cret"
                firstName = "Eva"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val graph = app.generatedComponent()
            @Suppress("UNCHECKED_CAST")
            val login = (graph.javaClass.getDeclaredField("userLoginProcessProvider").apply { isAccessible = true }.get(graph) as Provider<UserLoginProcess>).get()
            assertTrue(login.process("edit@example.com", "s3cret").isSuccess)
            val shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)

            listOf("drawer", "tap profileButton").forEach { PhoneStart.play(shown, it) }
            showing(shown, "profile_name: Eva")
            PhoneStart.play(shown, "tapText Edit")
            showing(shown, "firstName: Eva", "lastName: ", "profileBirthdate: ", "profileHeight: N/A", "profileWeight: N/A", "hometown: Find my location")

            listOf("text firstName", "tapText Save").forEach { PhoneStart.play(shown, it) }
            val refusal = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
            assertTrue(refusal, refusal.contains("First name is required"))

            listOf("tap android:button1", "text firstName Edda", "text lastName Berg", "tap profileBirthdateLabel", "tap android:button1",
                "tap profileWeightLabel", "text android:numberpicker_input 64", "tap android:button1").forEach { PhoneStart.play(shown, it) }
            showing(shown, "firstName: Edda", "profileWeight: 64.0 kg")
            PhoneStart.play(shown, "tapText Save")
            showing(shown, "profile_name: Edda")
            // The header names the user as the web API now does.
            PhoneStart.play(shown, "drawer")
            showing(shown, "navDrawerUserName: Edda")
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
