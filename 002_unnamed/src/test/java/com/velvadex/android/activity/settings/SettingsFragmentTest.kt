package com.velvadex.android.activity.settings

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.user.UserImpl
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.components.SettingItem.SettingSwitchItem
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.login.LoginIntroFragment
import com.velvadex.android.activity.record.RecordFragment
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.record.prefs.RecordSettingsStorage
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import phoneserver.PhoneServer

/**
 * The settings screen, opened by the host drawer's Settings entry for a signed-in user: its rows carry their titles, a
 * switch flipped by a tap on its row is kept and shown again when Settings is left and opened again, and its logout
 * button signs the user out to the login intro, where the next user signed in finds the record screen's type reset.
 * Back from one of its entries shows Settings again.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class SettingsFragmentTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** From the launcher, for an account made on another phone and signed in before. */
    private fun signedInStart(email: String): HostActivity = signedInLaunched(email).last().get() as HostActivity

    /** As [signedInStart], giving the activities shown, the host last, for the user's steps that [PhoneStart.play] plays. */
    private fun signedInLaunched(email: String): MutableList<ActivityController<out Activity>> {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-18")
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            this.email = email
            password = "s3cret"
            firstName = "Sam"
        })
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process(email, "s3cret").isSuccess)
        return PhoneStart.launched(PhoneStart.launcher()!!, 30)
    }

    /** Opens the drawer and taps its Settings entry (scrolled to, as a user scrolls the drawer); waits for the rows. */
    private fun openSettings(host: HostActivity): SettingSwitchItem {
        host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val drawer = host.findViewById<RecyclerView>(R.id.navigation_drawer)
        var entry: View? = null
        for (position in 0 until drawer.adapter!!.itemCount) {
            drawer.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            drawer.measure(View.MeasureSpec.makeMeasureSpec(drawer.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(drawer.height, View.MeasureSpec.EXACTLY))
            drawer.layout(drawer.left, drawer.top, drawer.right, drawer.bottom)
            entry = (0 until drawer.childCount).map { drawer.getChildAt(it) }
                .firstOrNull { row -> row.findViewById<TextView>(R.id.nav_menu_text)?.text?.toString() == "Settings" }
            if (entry != null) break
        }
        var clickable: View = entry!!.findViewById(R.id.nav_menu_text)
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        // The screen selects the user's units in its spinner: a device reports the selection once laid out, with its
        // view, where Robolectric's spinner reports each setSelection at once unless told to select as a device does.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            clickable.performClick()
            waitFor { host.findViewById<SettingSwitchItem>(R.id.speedOverride) != null && PhoneStart.screen(host).contains("(no id): Metric") }
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
        return host.findViewById(R.id.speedOverride)
    }

    /** A switch row's title and whether it is on, as the screen shows them. */
    private fun row(item: SettingSwitchItem) =
        (item.getChildAt(0) as TextView).text.toString() to item.isChecked()

    @Test
    fun aSwitchTappedOnItsTitledRowIsKeptWhenSettingsIsOpenedAgain() {
        val server = PhoneServer.start()
        try {
            val host = signedInStart("settings@example.com")
            val before = openSettings(host).isChecked()
            // The rows carry their titles; the units are the user's own setting, which the record screen reads too.
            val screen = PhoneStart.screen(host)
            assertTrue(screen.toString(), screen.containsAll(listOf("(no id): Units", "(no id): Metric",
                "(no id): Voice feedback", "(no id): Speed override", "(no id): Screen on", "(no id): Unsynced workouts")))

            host.findViewById<SettingSwitchItem>(R.id.speedOverride).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Speed override" to !before, row(host.findViewById(R.id.speedOverride)))
            assertEquals(!before, fromGraph<RecordSettingsStorage>("recordSettingsStorageProvider").isSpeedOverride)

            // The user leaves Settings for the record tab, then opens it again from the drawer.
            host.findViewById<View>(R.id.tabbar_tab_prerecord).performClick()
            waitFor { host.contentFragment is RecordFragment }
            assertNull(host.findViewById<View>(R.id.speedOverride))
            assertEquals("Speed override" to !before, row(openSettings(host)))
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    @Test
    fun backFromAnEntryShowsSettingsAgainWithItsUnits() {
        val server = PhoneServer.start()
        try {
            val host = signedInStart("settings-back@example.com")
            openSettings(host)
            host.findViewById<View>(R.id.voiceFeedback).performClick()
            waitFor { host.findViewById<View>(R.id.speedOverride) == null }
            // As Settings comes back from the back stack, its spinner reports the restored selection as a device does.
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            try {
                host.onBackPressedDispatcher.onBackPressed()
                waitFor { host.findViewById<View>(R.id.speedOverride) != null && PhoneStart.screen(host).contains("(no id): Metric") }
            } finally {
                System.clearProperty("robolectric.useRealSpinnerSelection")
            }
            val screen = PhoneStart.screen(host)
            assertTrue(screen.toString(), screen.containsAll(listOf("(no id): Units", "(no id): Metric")))
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    @Test
    fun unitsPickedWhenTheUserComesBackToSettingsAreSaved() {
        val server = PhoneServer.start()
        try {
            val shown = signedInLaunched("settings-units@example.com")
            openSettings(shown.last().get() as HostActivity)
            // The user leaves the app and comes back to Settings, then picks Imperial in the units spinner.
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            try {
                PhoneStart.play(shown, "relaunch")
                PhoneStart.play(shown, "pick UnitsItem 0")
                waitFor { (fromGraph<UserManager>("provideUserManagerProvider").currentUser as UserImpl).displayMeasurementSystem == MeasurementSystem.IMPERIAL }
            } finally {
                System.clearProperty("robolectric.useRealSpinnerSelection")
            }
            assertEquals(MeasurementSystem.IMPERIAL,
                (fromGraph<UserManager>("provideUserManagerProvider").currentUser as UserImpl).displayMeasurementSystem)
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    @Test
    fun theLogoutButtonSignsTheUserOutToTheLoginIntro() {
        val server = PhoneServer.start()
        try {
            val host = signedInStart("logout@example.com")
            openSettings(host)
            host.findViewById<View>(R.id.logoutButton).performClick()
            waitFor { host.contentFragment is LoginIntroFragment && PhoneStart.screen(host).any { it.startsWith("landing_button_log_in") } }
            val screen = PhoneStart.screen(host)
            assertTrue(screen.toString(), screen.any { it.startsWith("landing_button_log_in") })
            assertTrue(screen.toString(), screen.any { it.startsWith("landing_button_sign_up") })
            assertNull(fromGraph<UserManager>("provideUserManagerProvider").currentUser)
            assertTrue(host.isNavigationLocked)
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * The record type picked in the record screen's workout settings is the user's own: after Settings' logout, the
     * next user signed in on the login screen finds the record screen headed by Run again.
     */
    @Test
    fun theRecordTypePickedBeforeLogoutIsResetForTheNextUserSignedIn() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-18")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "settings-next@example.com"
                password = "s3cret"
                firstName = "Kim"
            })
            val shown = signedInLaunched("settings-type@example.com")
            ShadowChoreographer.setPaused(true)
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            // The user's steps as PhoneStart plays them, then the user waits until the screen shows what they look for.
            fun playUntil(steps: List<String>, shows: (List<String>) -> Boolean) {
                steps.forEach { PhoneStart.play(shown, it) }
                val until = System.currentTimeMillis() + 20_000
                while (!shows(PhoneStart.screen(shown.last().get())) && System.currentTimeMillis() < until) PhoneStart.play(shown, "wait 0.5")
                assertTrue(PhoneStart.screen(shown.last().get()).toString(), shows(PhoneStart.screen(shown.last().get())))
            }
            fun play(steps: List<String>, vararg lines: String) = playUntil(steps) { it.containsAll(lines.toList()) }
            play(listOf(), "header_title: Run", "recordActionButton: Start workout")
            play(listOf("tap header_layout"), "setting_title: Run")
            play(listOf("tap setting_title#0"), "(no id): Choose Activity")
            play(listOf("tapText All", "tapText Run"), "activity_type_name: Treadmill Run")
            play(listOf("tapText Treadmill Run"), "setting_title: Treadmill Run")
            play(listOf("back"), "header_title: Treadmill Run")
            play(listOf("drawer", "scroll navigation_drawer 15", "tapText Settings"), "(no id): Metric")
            playUntil(listOf("tap logoutButton")) { screen -> screen.any { it.startsWith("landing_button_log_in") } }
            play(listOf("tap landing_button_log_in", "text login_field_email settings-next@example.com", "text login_field_password s3cret",
                "tap login_button_log_in"), "recordActionButton: Start workout")
            play(listOf(), "header_title: Run")
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
