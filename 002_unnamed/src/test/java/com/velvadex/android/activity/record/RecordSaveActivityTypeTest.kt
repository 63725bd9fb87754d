/*
 * A Robolectric test that starts a local PhoneServer and creates an account through the identity
 * SDK. It signs that account in with the app's own login process, taken from its generated
 * component, then launches the app. PhoneStart then plays scripted user steps to record a short
 * walk, change its activity type on the save screen, and save it. The helpers all read shown, the
 * stack of activity controllers, and act on its topmost entry. shown must be assigned by launching
 * before any of them run.
 */
package com.velvadex.android.activity.record

import android.app.Activity
import android.content.Context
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import phoneserver.PhoneServer

/**
 * A walk recorded and finished, as PhoneStart plays the user's steps: the save screen's Activity type row opens Choose
 * Activity, the type picked from its Top tab heads the save screen, and the walk saves under it.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class RecordSaveActivityTypeTest {

    /**
     * Assigned only after launch; calling screen, play or showing earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shown: MutableList<ActivityController<out Activity>>

    /**
     * Reads the last controller, so activities started by later steps are seen once they join the
     * list.
     */
    private fun screen() = PhoneStart.screen(shown.last().get())

    private fun play(vararg steps: String) = steps.forEach { PhoneStart.play(shown, it) }

    /** Waits until the screen shows each line. */
    private fun showing(vararg lines: String) {
        // The limit is wall-clock time, while each loop round plays a half-second wait.
        val until = System.currentTimeMillis() + 30_000
        while (!screen().containsAll(lines.toList()) && System.currentTimeMillis() < until) play("wait 0.5")
        // The final check runs after a timeout too, so a failure message lists what the screen did
        // show.
        assertTrue(screen().toString(), screen().containsAll(lines.toList()))
    }

    @Test
    fun theSaveScreensActivityTypeRowSavesTheWalkUnderTheTypePicked() {
        val server = PhoneServer.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-74")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "recordtype@example.com"
                password = "s3cret"
                firstName = "Mira"
            })
            // Logging out again after creating the account leaves the sign-in to the app's login
            // process below.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val graph = (context as BaseApplication).generatedComponent()
            @Suppress("UNCHECKED_CAST")
            val login = (graph.javaClass.getDeclaredField("userLoginProcessProvider").apply { isAccessible = true }.get(graph) as Provider<UserLoginProcess>).get()
            assertTrue(login.process("recordtype@example.com", "s3cret").isSuccess)
            shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            // With the Choreographer paused, frame callbacks run only as the played waits advance
            // looper time.
            ShadowChoreographer.setPaused(true)
            // The two gps fixes differ only in latitude, so the recording gets a nonzero distance
            // before the hold on the finish button.
            play("allow", "wait 2", "allow", "wait 2", "back", "tapText Don't remind me", "wait 2", "tap header_layout", "wait 2",
                "tapText Walk", "back", "wait 2", "tap recordActionButton", "gps 52.0 13.0 20", "gps 52.0006 13.0 20",
                "tap recordActionButton", "hold holdToFinishButton 2")
            showing("title: Activity type", "subtitle: Walk")
            play("tap activity_type_picker")
            showing("activity_type_name: Ride")
            play("tapText Ride")
            // Both the row's subtitle and the generated name now read Ride, so the pick updates
            // both.
            showing("subtitle: Ride", "tet: 0.11 km Ride")
            play("tap save_workout_button")
            showing("workout_details_title: 0.11 km Ride")
        } finally {
            // Logging out even when an assertion fails means the next test starts signed out.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
