/*
 * Plays a user's taps through PhoneStart against the whole launched app rather than a single
 * fragment, after a fresh account signs in against a local phone server. The test reads the screen
 * as a list of lines: what PhoneStart.screen reports for the top activity, plus every text in the
 * Compose semantics trees under its decor view, each prefixed "(compose): ". Each step is a play
 * call followed by showing, which keeps playing half-second waits until every expected line
 * appears or 30 seconds pass. The taps and the expected lines must therefore follow the order in
 * which the screens appear.
 */
package com.velvadex.android.activity.challenge.friendchallenge

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
 * The challenges tab's Friend Challenges, its Create challenge button (as PhoneStart plays the user's steps): the create
 * screen's activity type row opens Choose Activity, and the type picked shows on the row.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class FriendChallengeActivityTypeTest {

    /**
     * Holds the controllers of the launched activities, which play and screen share; it must be
     * assigned before either is called.
     */
    private lateinit var shown: MutableList<ActivityController<out Activity>>

    /** The screen's lines, with the texts of its Compose views. */
    private fun screen(): List<String> {
        val texts = mutableListOf<String>()
        // Walks the view tree recursively: a view that is a Compose root adds its semantics texts,
        // and the children of every ViewGroup are visited, so Compose content nested at any depth
        // is found.
        fun walk(view: View) {
            (view as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(false)?.forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += "(compose): ${it.text}" }
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        // Only the last controller is read, so once a new activity is launched, its lines replace
        // those of the one beneath it.
        walk(shown.last().get().window.decorView)
        return PhoneStart.screen(shown.last().get()) + texts
    }

    /**
     * Each string is one PhoneStart instruction, for example "tap activity_type_row", "tapText
     * Walk" or "wait 0.5".
     */
    private fun play(vararg steps: String) = steps.forEach { PhoneStart.play(shown, it) }

    /** Waits until the screen shows each line. */
    private fun showing(vararg lines: String) {
        val until = System.currentTimeMillis() + 30_000
        // The screen is rebuilt on every pass, and each pass plays a half-second wait so the app
        // can move on before the next check.
        while (!screen().containsAll(lines.toList()) && System.currentTimeMillis() < until) play("wait 0.5")
        // The failure message is the whole current screen, so a timeout shows which lines were
        // present instead.
        assertTrue(screen().toString(), screen().containsAll(lines.toList()))
    }

    @Test
    fun theCreateScreensActivityTypeRowShowsTheTypePicked() {
        val server = PhoneServer.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // A fixed device id is written to secure settings before any identity call.
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-74")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "challengetype@example.com"
                password = "s3cret"
                firstName = "Mira"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val graph = (context as BaseApplication).generatedComponent()
            @Suppress("UNCHECKED_CAST")
            val login = (graph.javaClass.getDeclaredField("userLoginProcessProvider").apply { isAccessible = true }.get(graph) as Provider<UserLoginProcess>).get()
            assertTrue(login.process("challengetype@example.com", "s3cret").isSuccess)
            // The launched controllers are kept for play and screen; PhoneStart.launcher() must
            // not be null here.
            shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            // The Choreographer shadow is paused before the first tap, so every step runs with the
            // same frame setting.
            ShadowChoreographer.setPaused(true)
            play("tap tabbar_tab_challenges")
            showing("(compose): Friend Challenges")
            play("tapText Friend Challenges")
            showing("(compose): CREATE CHALLENGE")
            play("tapText CREATE CHALLENGE")
            // Lines without the compose prefix pair a view id with its text; before any pick, the
            // row reads "Any activity".
            showing("activity_type_text: Any activity")
            play("tap activity_type_row")
            showing("activity_type_name: Walk")
            play("tapText Walk")
            showing("activity_type_text: Walk")
        } finally {
            // The test also logs out in the finally block, so no session stays open even when a
            // step times out.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
