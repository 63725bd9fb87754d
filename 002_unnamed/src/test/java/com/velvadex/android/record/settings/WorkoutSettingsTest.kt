package com.velvadex.android.record.settings

import android.os.Looper
import kotlin.concurrent.thread
import unnamed.ActivityTypeManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsFragment
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.record.prefs.RecordSettingsStorage
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import phoneserver.PhoneServer

/**
 * The record screen's header opens the workout settings; a setting row flipped there (display lock) is kept,
 * and shows so when the settings are opened again. Its activity row opens Choose Activity, and the type picked
 * there heads the record screen and the workout recorded then.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class WorkoutSettingsTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /** Runs the main looper in 100 ms steps until [done] holds, up to [seconds] of real time. */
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

    /** The settings list's row showing [text], once the list has laid it out. */
    private fun row(host: HostActivity, text: String): View? {
        val list = host.findViewById<RecyclerView>(R.id.workout_settings_recycler) ?: return null
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.icon_text)?.text?.toString() == text }
    }

    /** The record screen checks the user's consents each time it resumes, then shows itself as the root again. */
    private fun consentChecks() = ShadowLog.getLogsForTag("ExistingUserConsentNavigationController").size

    /** Opens the settings from the record screen's header, once its consent check after [checks] has shown it. */
    private fun openSettings(host: HostActivity, checks: Int) {
        assertTrue(runUntil(20) { consentChecks() > checks })
        host.findViewById<View>(R.id.header_layout)!!.performClick()
        assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { shown(host) is WorkoutSettingsFragment })
    }

    @Test
    fun aFlippedSettingIsKeptWhenTheSettingsOpenAgain() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-41")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "recset@example.com"
                password = "s3cret"
                firstName = "Rec"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            assertTrue(UserLoginProcess(fromGraph<AuthenticationManager>("authenticationManagerProvider"), userManager)
                .process("recset@example.com", "s3cret").isSuccess)
            val storage = fromGraph<RecordSettingsStorage>("recordSettingsStorageProvider")
            storage.setScreenOn(false)

            // The activity type list, as the app keeps it once loaded: the settings' recent types are read from it.
            thread { fromGraph<ActivityTypeManager>("providesActivityTypeManagerProvider").allActivityTypes }.join()
            val checks = consentChecks()
            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            assertTrue(PhoneStart.screen(host).contains("recordActionButton: Start workout"))

            openSettings(host, checks)
            val off = host.getString(R.string.display_lock_off)
            val on = host.getString(R.string.display_lock_on)
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { row(host, off) != null })
            row(host, off)!!.performClick()
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { row(host, on) != null })
            assertTrue(storage.isScreenOn)

            // Back to the record screen, then the settings once more.
            val checksBeforeBack = consentChecks()
            host.onBackPressed()
            openSettings(host, checksBeforeBack)
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { row(host, on) != null })
            assertFalse(row(host, off) != null)
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * The settings' activity row opens Choose Activity; Treadmill Run picked among Run's types on its All tab is the row's type, heads the
     * record screen, and the workout recorded then saves under it. The user's steps as PhoneStart plays them.
     */
    @Test
    fun aTypePickedInChooseActivityHeadsTheRecordScreenAndItsRecordedWorkout() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-74")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "rectype@example.com"
                password = "s3cret"
                firstName = "Tess"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("rectype@example.com", "s3cret").isSuccess)
            val shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            ShadowChoreographer.setPaused(true)
            // The user's steps as PhoneStart plays them, then the user waits until the screen shows what they look for.
            fun showing(shows: (List<String>) -> Boolean) {
                val until = System.currentTimeMillis() + 20_000
                while (!shows(PhoneStart.screen(shown.last().get())) && System.currentTimeMillis() < until) PhoneStart.play(shown, "wait 0.5")
                assertTrue(PhoneStart.screen(shown.last().get()).toString(), shows(PhoneStart.screen(shown.last().get())))
            }
            fun play(steps: List<String>, vararg lines: String) {
                steps.forEach { PhoneStart.play(shown, it) }
                showing { it.containsAll(lines.toList()) }
            }

            play(listOf(), "header_title: Run", "recordActionButton: Start workout")
            play(listOf("tap header_layout"), "setting_title: Run")
            // The activity row (its title the first Run; the recent types' icons follow) opens Choose Activity.
            play(listOf("tap setting_title#0"), "(no id): Choose Activity", "activity_type_list_title: Categories")
            play(listOf("tapText All", "tapText Run"), "(no id): Run", "activity_type_name: Treadmill Run")
            play(listOf("tapText Treadmill Run"), "setting_title: Treadmill Run")
            play(listOf("back"), "header_title: Treadmill Run")
            play(listOf("tap recordActionButton"), "recordActionButton: Pause")
            play(listOf("tap recordActionButton", "hold holdToFinishButton 2"), "title: Activity type", "subtitle: Treadmill Run")
            PhoneStart.play(shown, "tap save_workout_button")
            // Its details, titled by the type (after the distance and time, when it has them).
            showing { screen -> screen.any { it.startsWith("workout_details_title: ") && it.endsWith("Treadmill Run") } }
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
