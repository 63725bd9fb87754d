package com.velvadex.android.activity.login

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import com.google.android.material.textfield.TextInputLayout
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.login.view.ForgotPasswordFragment
import com.velvadex.android.activity.login.view.LoginFragment
import com.velvadex.android.activity.login.view.PersonalizationUserFragment
import com.velvadex.android.activity.login.view.SignUpFragment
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
 * The sign-in and sign-up screens as the app opens them: from the launcher's login intro, "log in" opens LoginFragment in
 * the host, whose form signs in an account that the local web API (stubs/phone-server) holds, and "sign up" opens
 * SignUpFragment, whose form makes a new account; either ends on the home with the app's navigation unlocked. Robolectric
 * runs a frame that a view asks for at once (its choreographer is not paused), so a view that asks again on every frame
 * (the spinner while a sign-in runs, a field that re-requests its layout) keeps idle() from ending: the test pauses the
 * choreographer and runs the main looper in bounded time steps (idleFor) while it polls.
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

    /**
     * The home after the login flow: the record screen under the bottom navigation, and the action bar's drawer button
     * opens the drawer (which slides open as the window draws its frames).
     */
    private fun assertHomeWithNavigation(host: HostActivity) {
        assertTrue(runUntil(10) { shown(host) is RecordFragment && host.findViewById<View>(R.id.bottom_navigation).isShown })
        val toggles = ArrayList<View>()
        host.window.decorView.findViewsWithText(toggles, host.getString(R.string.nav_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        toggles.single().performClick()
        val window = host.window.decorView
        val frame = Canvas(Bitmap.createBitmap(maxOf(window.width, 1), maxOf(window.height, 1), Bitmap.Config.ARGB_8888))
        val drawer = host.findViewById<DrawerLayout>(R.id.drawer_layout)
        assertTrue(runUntil(5) { window.draw(frame); drawer.isDrawerOpen(GravityCompat.START) })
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
        assertHomeWithNavigation(host)
        // The drawer's header names the user who signed in.
        assertTrue(PhoneStart.screen(host).toString(), runUntil(5) { "navDrawerUserName: Ann" in PhoneStart.screen(host) })
        // The sign-in seeds the activity types: the record screen's header opens the workout settings with the recent ones.
        host.findViewById<View>(R.id.header_layout).performClick()
        assertTrue(runUntil(20) { PhoneStart.screen(host).contains("icon_text: Walk") })
    }

    /** The text input layout that holds the field (and shows its message). */
    private fun inputLayout(host: Activity, field: Int): TextInputLayout {
        var layout = host.findViewById<View>(field).parent
        while (layout !is TextInputLayout) layout = layout.parent
        return layout
    }

    /** The user types into the field and leaves it with the keyboard's action key. */
    private fun type(host: Activity, field: Int, text: String) {
        val edit = host.findViewById<EditText>(field)
        edit.requestFocus()
        edit.setText(text)
        edit.onEditorAction(edit.imeOptions)
    }

    /** The user opens the dropdown field's list with its arrow and taps the row. */
    private fun pick(host: Activity, field: Int, row: String) {
        inputLayout(host, field).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        assertTrue(runUntil(5) { shadowOf(host.application).latestListPopupWindow?.isShowing == true })
        val list = shadowOf(host.application).latestListPopupWindow.listView!!
        val at = (0 until list.adapter.count).single { list.adapter.getItem(it) == row }
        list.performItemClick(list.adapter.getView(at, null, list), at, at.toLong())
    }

    @Test
    fun aNewUserSignsUpThroughTheFormAndReachesTheHome() {
        // The maker's consent service lists its regions (the form's countries) with their rules, and Germany's age gate.
        for (region in listOf("DE", "FR")) {
            server.consents().publish(region, null)
            server.consents().publishStandard(region, "EU1")
        }
        server.consents().publishAgeGate("DE", 16)
        val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
        ShadowChoreographer.setPaused(true)
        host.findViewById<View>(R.id.landing_button_sign_up).performClick()
        assertTrue(runUntil(10) { shown(host) is SignUpFragment })

        val newEmail = "new-${System.nanoTime()}@example.com"
        type(host, R.id.onboarding_signup_field_email, newEmail)
        type(host, R.id.onboarding_signup_field_first_name, "Bea")
        type(host, R.id.onboarding_signup_field_last_name, "Berg")
        // The birthday opens the date picker, on the day 18 years ago; its OK takes it.
        host.findViewById<View>(R.id.onboarding_signup_cell_birthday).performClick()
        assertTrue(runUntil(5) { host.supportFragmentManager.findFragmentByTag("DobDatePicker")?.isResumed == true })
        (host.supportFragmentManager.findFragmentByTag("DobDatePicker") as DialogFragment).requireDialog()
            .findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        pick(host, R.id.onboarding_signup_cell_country, "Germany")
        type(host, R.id.onboarding_signup_field_password, "s3cret")

        // Without a gender the form answers under it and stays.
        host.findViewById<View>(R.id.onboarding_signup_button_sign_up).performClick()
        val genderRequired = host.getString(R.string.genderRequired)
        assertTrue(runUntil(5) { inputLayout(host, R.id.onboarding_signup_cell_gender).error == genderRequired })
        assertTrue(shown(host) is SignUpFragment)

        pick(host, R.id.onboarding_signup_cell_gender, host.getString(R.string.female))
        host.findViewById<View>(R.id.onboarding_signup_button_sign_up).performClick()
        // Personalization: outside the US the terms are ticked before Done.
        assertTrue(runUntil(20) { shown(host) is PersonalizationUserFragment })
        host.findViewById<View>(R.id.joinAgreementCheckbox).performClick()
        host.findViewById<View>(R.id.onboarding_personalize_button_done).performClick()

        assertTrue(runUntil(20) { userManager.currentUser != null && shown(host) is RecordFragment })
        assertEquals("Bea", userManager.currentUser!!.firstName)
        assertHomeWithNavigation(host)
        assertTrue(PhoneStart.screen(host).toString(), runUntil(5) { "navDrawerUserName: Bea" in PhoneStart.screen(host) })
    }

    @Test
    fun anEmptyPasswordIsRefusedAndNobodySignsIn() {
        val host = openSignIn("") as HostActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val message = host.getString(R.string.passwordRequired)
        assertEquals(message, inputLayout(host, R.id.login_field_password).error)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue(shown(host) is LoginFragment)
        assertNull(userManager.currentUser)
    }

    @Test
    fun leavingTheResetPasswordScreenAtOnceKeepsTheAppRunning() {
        val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
        ShadowChoreographer.setPaused(true)
        host.findViewById<View>(R.id.landing_button_log_in).performClick()
        assertTrue(runUntil(10) { shown(host) is LoginFragment })
        host.findViewById<View>(R.id.login_button_forgot_password).performClick()
        assertTrue(runUntil(10) { shown(host) is ForgotPasswordFragment })

        // Back within the half second after which the screen focuses its email field.
        host.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(shown(host) is LoginFragment)
    }
}
