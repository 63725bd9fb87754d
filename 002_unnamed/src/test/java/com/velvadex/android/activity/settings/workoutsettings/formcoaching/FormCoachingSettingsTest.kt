/*
 * Drives the app end to end under PhoneRunner, against a PhoneServer started for each test. A user
 * is created and signed in through the identity SDK, the app is launched, and the test taps from
 * the record screen's header to the form coaching screen. Helpers poll the main looper in real
 * time (runUntil), read singletons from the generated component by reflection (fromGraph) and read
 * rows and texts off the views. The first test saves a height and weight and follows them through
 * a WorkManager job to the server profile; the second saves only a height and checks that the
 * screen still asks for both.
 */
package com.velvadex.android.activity.settings.workoutsettings.formcoaching

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.fennora.baselayer.component.edittext.SingleLineInputField
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.user.User
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsFragment
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.worker.UserInfoWorker
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import javax.inject.Provider
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import phoneserver.PhoneServer
import unnamed.ActivityTypeManager
import unnamed.CachePolicy

/**
 * The workout settings' form coaching row opens the form coaching settings; a user without a height and
 * weight is asked for them there, and once given (sent to their profile) the screen asks for the shoes instead.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class FormCoachingSettingsTest {

    /**
     * Reads the generated component's private provider field of that name by reflection and calls
     * get(); a renamed field fails with NoSuchFieldException, and because the cast to T is
     * unchecked, a wrong type shows up only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /** Runs the main looper in 100 ms steps until [done] holds, up to [seconds] of real time. */
    private fun runUntil(seconds: Long, done: () -> Boolean): Boolean {
        // The deadline is in real wall-clock time, because idleFor below advances only the
        // looper's own clock.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            // Returns false instead of throwing, so callers wrap it in assertTrue to fail with
            // their own message.
            if (System.currentTimeMillis() > end) return false
            // Each step moves the main looper's clock on 100 ms and runs what falls due, and the
            // 10 ms sleep lets background threads get ahead; runUntil(20) allows at most about 20
            // s of real time, however many steps that takes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return true
    }

    /**
     * The fragment currently in the content frame, or null.
     */
    private fun shown(host: FragmentActivity) = host.supportFragmentManager.findFragmentById(R.id.content_frame)

    /** The settings list's row titled [title], once the list has laid it out. */
    private fun row(host: HostActivity, title: String): View? {
        val list = host.findViewById<RecyclerView>(R.id.workout_settings_recycler) ?: return null
        // The same fixed 1080 by 4000 layout; only children laid out within that height are
        // searched, so a row further down would not be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Matches the row whose setting_title text equals the title exactly; the result is null
        // when no row matches or the list is not on screen yet.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.setting_title)?.text?.toString() == title }
    }

    /**
     * Null when the toggle row or that child view is absent, so polling on it just keeps waiting.
     */
    private fun toggleText(host: HostActivity, id: Int) =
        host.findViewById<View>(R.id.form_coaching_toggle)?.findViewById<TextView>(id)?.text?.toString()

    /**
     * Counts every log line with that tag so far; the tests take a baseline before launch and wait
     * for the count to rise.
     */
    private fun consentChecks() = ShadowLog.getLogsForTag("ExistingUserConsentNavigationController").size

    @Test
    fun aMissingHeightAndWeightIsAskedForAndSentToTheProfile() {
        // In finally, the session is logged out and the server stopped even when an assertion
        // fails.
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            // Uses the app's own worker factory with a synchronous executor, so enqueued work runs
            // on the calling thread once its constraints are met; the end of the test relies on
            // this.
            WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
                .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
            // Sets the device id the app reads; the second test sets a different value.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-52f")
            // Logging out both before and after creating the account leaves no session, so the
            // sign-in below is done by UserLoginProcess itself.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "form@example.com"
                password = "s3cret"
                firstName = "Fay"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            assertTrue(UserLoginProcess(fromGraph<AuthenticationManager>("authenticationManagerProvider"), userManager)
                .process("form@example.com", "s3cret").isSuccess)
            // Loads the activity types on a background thread and joins it, so they are in place
            // before the app starts.
            thread { fromGraph<ActivityTypeManager>("providesActivityTypeManagerProvider").allActivityTypes }.join()
            // The baseline is taken before launch, so only log lines from this start count.
            val checks = consentChecks()
            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity

            // The record screen's header opens the workout settings; their form coaching row, the form coaching settings.
            assertTrue(runUntil(20) { consentChecks() > checks })
            host.findViewById<View>(R.id.header_layout)!!.performClick()
            // The screen dump is the failure message, so a timeout shows what was on screen.
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { shown(host) is WorkoutSettingsFragment })
            val formCoaching = host.getString(R.string.form_coaching_setting_title)
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { row(host, formCoaching) != null })
            row(host, formCoaching)!!.performClick()
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { shown(host) is FormCoachingSettingsFragment })

            // Without a height and weight form coaching is unavailable; the row asks for them and opens their dialog.
            val askHeightWeight = host.getString(R.string.form_coaching_setting_description_disabled_height_weight_calorie)
            // Polled because the toggle's texts are filled in after the screen appears; its title
            // then reads as unavailable.
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { toggleText(host, R.id.setting_value) == askHeightWeight })
            assertEquals(host.getString(R.string.form_coaching_setting_title_unavailable), toggleText(host, R.id.setting_title))
            host.findViewById<View>(R.id.form_coaching_toggle).performClick()
            // Looks up the dialog by its tag in the manager holding the shown fragment; returns
            // null until the dialog fragment has been added and its dialog created.
            fun heightWeightDialog() = (shown(host)!!.parentFragmentManager.findFragmentByTag("Height Weight Dialog") as? DialogFragment)?.dialog
            assertTrue(runUntil(10) { heightWeightDialog()?.isShowing == true })
            val dialog = heightWeightDialog()!!

            // A metric user types meters and kilograms, and saves them.
            dialog.findViewById<SingleLineInputField>(R.id.height_input_field_meters).textInputEditText!!.setText("1.8")
            dialog.findViewById<SingleLineInputField>(R.id.weight_input_field).textInputEditText!!.setText("72")
            dialog.findViewById<View>(R.id.heightWeightDialogSubmitButton).performClick()
            // Waits for the dialog to close before checking the screen.
            assertTrue(runUntil(10) { !dialog.isShowing })

            // Form coaching now waits only for the shoes.
            val askShoes = host.getString(R.string.form_coaching_setting_description_disabled_no_shoe_connected)
            // The prompt moves from height and weight to shoes, which shows that the saved values
            // reached the screen's check.
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { toggleText(host, R.id.setting_value) == askShoes })

            // Once the phone is online the height and weight reach the user's profile.
            val workManager = WorkManager.getInstance(app)
            // single() fails unless exactly one job carries UserInfoWorker's class name as its
            // tag.
            val work = workManager.getWorkInfosByTag(UserInfoWorker::class.java.name).get().single()
            // Marking its constraints met makes the job run at once on the synchronous executor
            // set above.
            WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
            var profile: User? = null
            // NETWORK_ONLY on a background thread reads the profile from the server rather than a
            // cache, so the values checked are the ones the job sent.
            thread { profile = userManager.fetchUser(userManager.currentUserRef, CachePolicy.NETWORK_ONLY) }.join()
            // A 0.001 tolerance for the doubles: 1.8 m and 72 kg, as typed.
            assertEquals(1.8, profile!!.height!!, 0.001)
            assertEquals(72.0, profile!!.weight!!, 0.001)
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    @Test
    fun aHeightWithoutAWeightStillAsksForBoth() {
        // Same setup as the first test, with its own account and device id; only the dialog input
        // differs.
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
                .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-52h")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "height@example.com"
                password = "s3cret"
                firstName = "Hal"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            assertTrue(UserLoginProcess(fromGraph<AuthenticationManager>("authenticationManagerProvider"), userManager)
                .process("height@example.com", "s3cret").isSuccess)
            thread { fromGraph<ActivityTypeManager>("providesActivityTypeManagerProvider").allActivityTypes }.join()
            val checks = consentChecks()
            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            assertTrue(runUntil(20) { consentChecks() > checks })
            host.findViewById<View>(R.id.header_layout)!!.performClick()
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { shown(host) is WorkoutSettingsFragment })
            val formCoaching = host.getString(R.string.form_coaching_setting_title)
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { row(host, formCoaching) != null })
            row(host, formCoaching)!!.performClick()
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { shown(host) is FormCoachingSettingsFragment })
            val askHeightWeight = host.getString(R.string.form_coaching_setting_description_disabled_height_weight_calorie)
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { toggleText(host, R.id.setting_value) == askHeightWeight })
            host.findViewById<View>(R.id.form_coaching_toggle).performClick()
            fun heightWeightDialog() = (shown(host)!!.parentFragmentManager.findFragmentByTag("Height Weight Dialog") as? DialogFragment)?.dialog
            assertTrue(runUntil(10) { heightWeightDialog()?.isShowing == true })
            val dialog = heightWeightDialog()!!

            // Only the height is typed and saved; the weight is still missing.
            dialog.findViewById<SingleLineInputField>(R.id.height_input_field_meters).textInputEditText!!.setText("1.8")
            dialog.findViewById<View>(R.id.heightWeightDialogSubmitButton).performClick()
            assertTrue(runUntil(10) { !dialog.isShowing })
            // Idles the looper for two seconds whatever happens, since the condition never holds
            // and the result is ignored; this gives the screen time to change before the check
            // below.
            runUntil(2) { false }

            // With the weight still missing, the text stays the height-and-weight prompt instead
            // of moving to the shoes prompt.
            assertEquals(askHeightWeight, toggleText(host, R.id.setting_value))
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
