/*
 * Deletes a saved workout through the dashboard's workouts tab and then finds it on the settings
 * screen's recently deleted page. Setup signs in through UserLoginProcess and seeds the activity
 * types, then saves one workout through WorkoutManager2. The host is launched and the workouts tab
 * is shown. The fragment and list lookups are lambdas, so each poll reads the current views and
 * fragments. waitFor() polls without failing, so every wait that matters is followed by an
 * assertion on the same condition. The finally block logs out and stops the server even when a
 * step fails.
 */
package com.velvadex.android.activity.settings

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.activitytype.ActivityTypeRefreshManager
import com.velvadex.android.activity.components.SettingItem.SettingItem
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.dashboard.DashboardFragment
import com.velvadex.android.activity.dashboard.DashboardTabType
import com.velvadex.android.activity.dashboard.tab.workouts.NetworkState
import com.velvadex.android.activity.dashboard.tab.workouts.WorkoutsTabFragment
import com.velvadex.android.activity.navigationdrawer.NavigationMenuItem
import com.velvadex.android.activity.settings.recentlydeleted.RecentlyDeletedWorkoutsFragment
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.util.Date
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer
import unnamed.WorkoutManager2

/**
 * The settings screen's recently deleted workouts page, opened by its row for a signed-in user: a workout deleted on
 * the dashboard's workouts tab (long press, delete) is listed there.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class SettingsPagesTest {

    /**
     * Reads a named provider field from the generated component by reflection. A wrong name throws
     * NoSuchFieldException, and a wrong T fails at use.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * Polls for up to 20 seconds, running main-looper work between 20 ms sleeps. On timeout it
     * returns quietly and leaves the failure to the caller's assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The list's first row, as the screen laid it out. */
    private fun firstRow(list: RecyclerView?): View? = list?.layoutManager?.findViewByPosition(0)

    /** The view of the row that takes a long press (its card), as a finger finds it. */
    private fun longPressable(view: View): View? =
        if (view.isLongClickable) view
        else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { longPressable(group.getChildAt(it)) } }

    @Test
    fun aDeletedWorkoutIsListedOnTheRecentlyDeletedPage() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            // Fixes ANDROID_ID before any identity call.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-22")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "deleted@example.com"
                password = "s3cret"
                firstName = "Dee"
            })
            // The second logout clears the session, so the login below runs from signed out.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            assertTrue(UserLoginProcess(authenticationManager, userManager).process("deleted@example.com", "s3cret").isSuccess)
            // Saved as the app saves a workout: with its activity type (Run, from the app's bundled list, which the app
            // seeds on its signed-in foreground step; ProcessLifecycleOwner fires that once a JVM under Robolectric).
            fromGraph<ActivityTypeRefreshManager>("activityTypeRefreshManagerProvider").onAppForeground()
            // The start time is 3,600,000 ms, which is one hour before now.
            val workouts = fromGraph<WorkoutManager2>("provideWorkoutManagerProvider")
            workouts.saveOrUpdate(workouts.newBuilder().setName("Lunch swim").setActivityType(ActivityTypeRef("16", "/v7.2/activity_type/16/")).setStartTime(Date(System.currentTimeMillis() - 3_600_000L)).build())

            // The cast throws if the launcher start does not land on the host.
            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            host.show(DashboardFragment::class.java, DashboardFragment.createArgs(DashboardTabType.WORKOUTS), true)
            // Runs the posted fragment transaction, so the dashboard exists before the lookups
            // below.
            shadowOf(Looper.getMainLooper()).idle()
            // Returns null until both the dashboard and its workouts tab are attached. It is
            // re-read on each call, so it follows recreated fragments.
            val tab = { host.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<WorkoutsTabFragment>()?.firstOrNull() }
            // Looks the list up afresh each time, and it is null until the tab's view exists.
            val tabList = { host.findViewById<RecyclerView>(R.id.training_workouts_list) }
            // findViewByPosition(0) stays null until the list is laid out, so the wait also
            // requires a laid-out row.
            waitFor { tab() != null && tabList()?.adapter?.itemCount == 1 && firstRow(tabList()) != null }

            // The user long presses the workout, then deletes it (the delete dialog's button).
            longPressable(firstRow(tabList())!!)!!.performLongClick()
            // Calls the tab's inner DeleteWorkout listener directly with no dialog and the
            // positive button, as the dialog's delete button would.
            tab()!!.DeleteWorkout().onClick(null, DialogInterface.BUTTON_POSITIVE)
            // Requires both a successful deletion status and an empty list, so a late refresh
            // cannot pass the check early.
            val gone = { tab()!!.viewModel.deletionStatus.value == NetworkState.SUCCESS && tabList()?.adapter?.itemCount == 0 }
            waitFor(gone)
            // waitFor does not fail on timeout, so the same condition is asserted here with the
            // screen text as the message.
            assertTrue(PhoneStart.screen(host).toString(), gone())

            // Opens Settings through the drawer item's own click handler, without the drawer.
            NavigationMenuItem.SettingsMenuItem().onClick(host)
            waitFor { host.findViewById<SettingItem>(R.id.recently_deleted_workouts) != null }
            host.findViewById<SettingItem>(R.id.recently_deleted_workouts)!!.performClick()
            // Runs the transaction started by the row's click before the fragment check.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(host.supportFragmentManager.fragments.any { it is RecentlyDeletedWorkoutsFragment })
            val deleted = { host.findViewById<RecyclerView>(R.id.deleted_workout_list) }
            // Waits for exactly one deleted workout in the list and a laid-out first row, so its
            // title text can be read.
            waitFor { deleted()?.adapter?.itemCount == 1 && firstRow(deleted()) != null }
            val screen = PhoneStart.screen(host)
            // The title shows under the workout_title id as "id: text".
            assertTrue(screen.toString(), screen.contains("workout_title: Lunch swim"))
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
