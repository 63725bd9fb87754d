package com.velvadex.android.activity.login

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import com.google.android.material.textfield.TextInputLayout
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.login.view.LoginFragment
import com.velvadex.android.activity.record.RecordFragment
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import phoneserver.PhoneServer
import unnamed.UserManager2

/**
 * The sign-in screen as the app opens it: from the launcher's login intro, "log in" opens LoginFragment in the host;
 * its form signs in an account that the local web API (stubs/phone-server) holds. Robolectric runs a frame that a view
 * asks for at once (its choreographer is not paused), so a view that asks again on every frame (the spinner while a
 * sign-in runs, a field that re-requests its layout) keeps idle() from ending: the test pauses the choreographer and
 * runs the main looper in bounded time steps (idleFor) while it polls.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class LoginScreenTest {

    private lateinit var server: PhoneServer
    private lateinit var userManager: UserManager2

    /** Each test's own account: the local web API keeps its accounts while the test process runs. */
    private val email = "runner-${System.nanoTime()}@example.com"

    @Before
    fun setUp() {
        server = PhoneServer.start()
        // A device has an Android id, which the app's requests carry (X-Device-ID).
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        // The identity SDK's caches are statics that outlive a test (an earlier test's sign-in keeps the keys of the web
        // API it ran against); signing out clears them, as a fresh process starts.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            email = this@LoginScreenTest.email
            password = "s3cret"
            firstName = "Ann"
        })
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        @Suppress("UNCHECKED_CAST")
        userManager = (graph.javaClass.getDeclaredField("provideUserManagerProvider").apply { isAccessible = true }
            .get(graph) as Provider<UserManager2>).get()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper for 100 ms steps until [done] holds, up to [seconds] of real time. */
    private fun runUntil(seconds: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return true
    }

    private fun shown(host: FragmentActivity) = host.supportFragmentManager.findFragmentById(R.id.content_frame)

    /** From the launcher to the sign-in screen, with the email and password typed in. */
    private fun openSignIn(password: String): Activity {
        val host = PhoneStart.launch(PhoneStart.launcher()!!, 30)
        assertEquals(HostActivity::class.java, host.javaClass)
        assertTrue(shown(host as HostActivity) is LoginIntroFragment)
        // Frames come only as the test moves the clock (idleFor), not at once each time one is asked for.
        ShadowChoreographer.setPaused(true)
        host.findViewById<View>(R.id.landing_button_log_in).performClick()
        assertTrue(runUntil(10) { shown(host) is LoginFragment })
        host.findViewById<EditText>(R.id.login_field_email).setText(email)
        host.findViewById<EditText>(R.id.login_field_password).setText(password)
        host.findViewById<View>(R.id.login_button_log_in).performClick()
        return host
    }

    @Test
    fun theLauncherSignsInAnAccountThroughTheLoginScreen() {
        val host = openSignIn("s3cret") as HostActivity

        // The sign-in's end pops the login screen at once and shows the home (the record screen) in fragment transactions,
        // which wait in the main looper behind the pending layout until the next frame; until then the intro shows.
        assertTrue(runUntil(20) { userManager.currentUser != null && shown(host) is RecordFragment })
        val link = UacfIdentitySdkManager.getUserIdentitySdk().getCachedUser()!!.userAccountLinks.single { it.domain == UacfUserAccountDomain.MMF }
        assertEquals(link.domainUserId, userManager.currentUser!!.ref.id)
        assertFalse(host.isFinishing)
        assertFalse(shown(host) is LoginIntroFragment)
        // The sign-in seeds the activity types: the record screen's header opens the workout settings with the recent ones.
        host.findViewById<View>(R.id.header_layout).performClick()
        assertTrue(runUntil(20) { PhoneStart.screen(host).contains("icon_text: Walk") })
    }

    @Test
    fun anEmptyPasswordIsRefusedAndNobodySignsIn() {
        val host = openSignIn("") as HostActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val message = host.getString(R.string.passwordRequired)
        val passwordField = host.findViewById<View>(R.id.login_field_password)
        var layout = passwordField.parent
        while (layout !is TextInputLayout) layout = layout.parent
        assertEquals(message, layout.error)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue(shown(host) is LoginFragment)
        assertNull(userManager.currentUser)
    }
}
