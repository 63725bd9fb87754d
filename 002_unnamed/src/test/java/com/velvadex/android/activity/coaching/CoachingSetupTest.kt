/*
 * Runs the launched app against a local phone server to check the coaching set-up path. A new
 * account signs in and is marked paid on the server, and the queued premium status work is
 * released so the premium flag turns on. The test then opens the workout settings from the record
 * screen's header and finds the coaching row by its title in the laid-out list. On that row it
 * turns coaching on, picks the distance type from the dialog and goes back. It checks both the
 * value the settings row shows and the type the coaching settings data source reads back. Every
 * wait goes through runUntil, which advances the main looper's clock rather than only draining it,
 * so delayed posts can run.
 */
package com.velvadex.android.activity.coaching

import android.app.AlertDialog
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.components.SettingItem.SettingItem
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsFragment
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource
import com.velvadex.android.dal.settings.voice.CoachingType
import com.velvadex.android.premium.PremiumManager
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import phoneserver.PhoneServer
import unnamed.ActivityTypeManager

/**
 * The workout settings' coaching row opens the coaching set-up for a user with premium; the coaching type
 * picked there is kept, and the row shows the goal it coaches toward.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class CoachingSetupTest {

    /**
     * The cast to Provider is unchecked, so a wrong T only fails where the returned value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /** Runs the main looper in 100 ms steps until [done] holds, up to [seconds] of real time. */
    private fun runUntil(seconds: Long, done: () -> Boolean): Boolean {
        // The deadline is real time. Each pass advances the looper by 100 ms and sleeps 10 ms, so
        // a 20-second limit allows at most about 180 passes.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            // The deadline is checked before advancing, so a done that already holds returns true
            // without running the looper. On timeout it returns false, and callers wrap the result
            // in assertTrue with their own message.
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return true
    }

    /**
     * Returns the fragment currently in the host's content frame, or null.
     */
    private fun shown(host: FragmentActivity) = host.supportFragmentManager.findFragmentById(R.id.content_frame)

    /** The settings list's row titled [title], once the list has laid it out. */
    private fun row(host: HostActivity, title: String): View? {
        // Returns null until the workout settings list is inflated, so runUntil can poll on this
        // method.
        val list = host.findViewById<RecyclerView>(R.id.workout_settings_recycler) ?: return null
        // The list is measured and laid out by hand at 1080 by 4000 pixels so it binds rows into
        // children; only rows that fit in that height are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // A row matches only on its exact title text; if no child has that text, the result is
        // null.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.setting_title)?.text?.toString() == title }
    }

    /** The record screen checks the user's consents each time it resumes, then shows itself as the root again. */
    private fun consentChecks() = ShadowLog.getLogsForTag("ExistingUserConsentNavigationController").size

    @Test
    fun thePickedCoachingTypeIsKeptAndTheCoachingRowShowsItsGoal() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            // WorkManager is set up for tests with the app's own worker factory and a synchronous
            // executor, so work runs on the calling thread once its constraints are met.
            WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
                .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
            // A fixed device id is written before any identity call.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-52")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "coach@example.com"
                password = "s3cret"
                firstName = "Cora"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            // The value is cast to UserManager because the login process constructor takes that
            // type.
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            assertTrue(UserLoginProcess(fromGraph<AuthenticationManager>("authenticationManagerProvider"), userManager)
                .process("coach@example.com", "s3cret").isSuccess)
            // The user bought premium (the store's purchase, which the web API's premium status answers).
            server.premiumStatuses().setPaid(userManager.currentUser!!.id, 30)
            // Activity types are loaded on a separate thread, which the test joins, so the load
            // finishes before the app launches.
            thread { fromGraph<ActivityTypeManager>("providesActivityTypeManagerProvider").allActivityTypes }.join()
            // Records the consent log count before launch; a later count above it shows that the
            // record screen has resumed.
            val checks = consentChecks()
            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity

            // The start refreshes the premium status once the phone is online.
            val workManager = WorkManager.getInstance(app)
            // The unique work named premium_status must be enqueued before its constraints can be
            // marked met; get() blocks on the future.
            assertTrue(runUntil(20) { workManager.getWorkInfosForUniqueWork("premium_status").get().isNotEmpty() })
            // Marking every constraint met lets the synchronous executor run the request at once;
            // single() throws if more than one request is queued under that name.
            WorkManagerTestInitHelper.getTestDriver(app)!!
                .setAllConstraintsMet(workManager.getWorkInfosForUniqueWork("premium_status").get().single().id)
            val premiumManager = fromGraph<PremiumManager>("premiumManagerProvider")
            // Waits until the premium flag turns on, which the later coaching set-up steps depend
            // on.
            assertTrue(runUntil(20) { premiumManager.isPremiumFeatureEnabled })

            // The record screen's header opens the workout settings; their coaching row, the coaching set-up.
            assertTrue(runUntil(20) { consentChecks() > checks })
            // The header is tapped only after a new consent check has been logged, that is, once
            // the record screen has resumed.
            host.findViewById<View>(R.id.header_layout)!!.performClick()
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { shown(host) is WorkoutSettingsFragment })
            // The row is found by its localized title string rather than by its position in the
            // list.
            val coaching = host.getString(R.string.coachingSetup)
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { row(host, coaching) != null })
            row(host, coaching)!!.performClick()
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { shown(host) is CoachingSetupFragment })

            // Coaching is off until the user turns it on; then the type row offers the coaching types, and the user
            // picks the distance goal.
            val type = host.findViewById<SettingItem>(R.id.type)
            // An empty type text means the fragment has not yet bound its settings.
            assertTrue(runUntil(20) { type.setting.text.isNotEmpty() })
            val enabled = host.findViewById<ViewGroup>(R.id.enabled)
            (0 until enabled.childCount).map { enabled.getChildAt(it) }.single { it is Switch }.performClick()
            // After the switch is tapped, the type row is only tapped once the settings block's
            // alpha has reached 1.
            assertTrue(PhoneStart.screen(host).toString(), runUntil(10) { host.findViewById<View>(R.id.settings).alpha == 1f })
            type.performClick()
            // The dialog counts as open only once the latest dialog is an AlertDialog that has a
            // list.
            assertTrue(PhoneStart.screen(host).toString(), runUntil(10) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView != null })
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val distanceGoal = host.getString(R.string.coachingTypeDistance)
            // The item's position is found by its text, so a reordered list still works; first()
            // throws if the distance goal is absent.
            val position = (0 until dialog.listView.adapter.count).first { dialog.listView.adapter.getItem(it).toString() == distanceGoal }
            // Fires the list's item click for that position, as a tap on the entry would.
            dialog.listView.performItemClick(dialog.listView.getChildAt(position), position, position.toLong())
            // The type row must show the picked goal before the test goes back.
            assertTrue(runUntil(10) { type.setting.text.toString() == distanceGoal })

            // Back on the workout settings, the coaching row shows the distance goal, and the type is kept.
            host.onBackPressed()
            // The failure message shows the row's current value. The wait needs both the settings
            // fragment back in front and the value containing the localized distance word.
            assertTrue("coaching row: " + row(host, coaching)?.findViewById<TextView>(R.id.setting_value)?.text, runUntil(20) {
                shown(host) is WorkoutSettingsFragment &&
                    row(host, coaching)?.findViewById<TextView>(R.id.setting_value)?.text?.contains(host.getString(R.string.distance)) == true
            })
            val saved = fromGraph<CoachingSettingsDataSource>("coachingSettingsDataSourceProvider")
            // The data source is read on a worker thread that the test joins, so savedType is set
            // before the assertion; a null from refresh() leaves it null, and the check then
            // fails.
            var savedType: CoachingType? = null
            thread { savedType = saved.refresh()?.type }.join()
            assertEquals(CoachingType.GOAL_DISTANCE, savedType)
        } finally {
            // The test logs out and stops the server even when a wait fails.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
