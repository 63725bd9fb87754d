package com.velvadex.android

import android.os.Looper
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import java.time.Duration
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import com.fennora.baselayer.component.listitem.ListItemCard
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.premium.user.UserManager
import com.google.android.material.tabs.TabLayout
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.dashboard.DashboardTabType
import com.velvadex.android.activity.dashboard.tab.workouts.WorkoutCardViewHolder
import com.velvadex.android.activity.dashboard.tab.workouts.WorkoutListItem
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.common.DateTime
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.util.Date
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer
import unnamed.WorkoutManager2
import unnamed.WorkoutVHInterface

@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class PhoneStartTest {

    /**
     * The launcher that the manifest registers holds its splash until the app's start-up (run on the process's first
     * foreground) has loaded, then hands on to the host screen, which shows the login intro to a signed-out user.
     */
    @Test
    fun launcherWaitsForTheStartUpThenShowsTheLoginIntro() {
        val server = PhoneServer.start()
        try {
            val activity = PhoneStart.launch(PhoneStart.launcher()!!, 30)
            assertEquals(HostActivity::class.java, activity.javaClass)
            val screen = PhoneStart.screen(activity)
            assertTrue(screen.toString(), screen.any { it.startsWith("landing_button_log_in") })
            assertTrue(screen.toString(), screen.any { it.startsWith("landing_button_sign_up") })
        } finally {
            server.stop()
        }
    }

    /** The graph's binding behind the provider field of that name (the generated form keeps them private). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * A user who has signed in (the sign-in step of the login screen, through the app's own AuthenticationManager and
     * user manager, against the local web API) starts on the host's home: the record screen, under the bottom
     * navigation with its record and dashboard tabs, not the login intro; the host's drawer lists its entries.
     */
    @Test
    fun aSignedInUserStartsOnTheRecordScreenWithTheBottomNavigation() {
        val server = PhoneServer.start()
        try {
            // A device has an Android id (the web calls' X-Device-ID); Robolectric sets none.
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-17")
            val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            // An earlier test's session (the identity SDK's statics) is ended first, as a fresh process starts.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "home@example.com"
                password = "s3cret"
                firstName = "Ann"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(UserLoginProcess(authenticationManager, userManager).process("home@example.com", "s3cret").isSuccess)
            // A workout saved through the app's workout store, on the local web API.
            val workouts = fromGraph<WorkoutManager2>("provideWorkoutManagerProvider")
            workouts.saveOrUpdate(workouts.newBuilder().setName("Morning run").setStartTime(Date()).build())

            val activity = PhoneStart.launch(PhoneStart.launcher()!!, 30)
            assertEquals(HostActivity::class.java, activity.javaClass)
            val screen = PhoneStart.screen(activity)
            assertTrue(screen.toString(), screen.none { it.startsWith("landing_button_log_in") })
            assertTrue(screen.toString(), screen.containsAll(listOf("map_view", "recordActionButton: Start workout")))
            assertTrue(screen.toString(), screen.contains("bottom_navigation"))
            assertTrue(screen.toString(), screen.any { it.endsWith(": Record Workout") })
            assertTrue(screen.toString(), screen.any { it.endsWith(": Dashboard") })

            // The dashboard tab opens the dashboard in its place.
            activity.findViewById<View>(R.id.tabbar_tab_dashboard).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dashboard = PhoneStart.screen(activity)
            assertTrue(dashboard.toString(), dashboard.containsAll(listOf("(no id): My Plan", "(no id): Workouts")))
            assertTrue(dashboard.toString(), dashboard.none { it.startsWith("recordActionButton") })

            // Its workouts tab lists the user's workouts from the web API.
            activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(DashboardTabType.WORKOUTS.index)!!.select()
            val until = System.currentTimeMillis() + 20_000
            while (PhoneStart.screen(activity).none { it.endsWith(": Morning run") } && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(PhoneStart.screen(activity).toString(), PhoneStart.screen(activity).any { it.endsWith(": Morning run") })
            // The host's navigation drawer (NavigationHelper's) opens over it, under the user's header, with its entries.
            activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val drawer = PhoneStart.screen(activity)
            assertTrue(drawer.toString(), drawer.containsAll(listOf("navigation_drawer", "profileButton", "nav_menu_text: Log Workout",
                "nav_menu_text: Routes", "nav_menu_text: Connect Apps & Devices", "nav_menu_text: Friends")))
        } finally {
            // The identity SDK is shared with the test classes run after this one in the same sandbox.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * A workout saved with its start time alone (as the one above) has only its date to show under its title: its row
     * on the workouts tab shows the date once, not on both of its lines.
     */
    @Test
    fun aWorkoutRowWithOnlyItsDateShowsTheDateOnce() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_Bridge)
        val card = LayoutInflater.from(context).inflate(R.layout.list_item_workout_card, null) as ListItemCard
        val texts = object : WorkoutVHInterface {
            override fun onWorkoutSelected(workoutListItem: WorkoutListItem?, position: Int) {}
            override fun onLongClick(position: Int) {}
            override fun formatTitle(workoutListItem: WorkoutListItem) = workoutListItem.title
            override fun formatDuration(duration: Double) = "$duration s"
            override fun formatDistance(distance: Double) = "$distance m"
            override fun formatSpeed(speed: Double, activityType: ActivityType) = "$speed m/s"
            override fun formatDate(date: DateTime) = "Today"
        }
        WorkoutCardViewHolder(card, texts).populateCardImage(
            WorkoutListItem(title = "Morning run", speed = null, duration = null, distance = null, date = DateTime()), null)
        assertEquals("Today", card.getSubtitleText())
    }
}
