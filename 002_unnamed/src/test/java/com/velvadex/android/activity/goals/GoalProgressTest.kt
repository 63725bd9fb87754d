/*
 * Runs the path from sign-up to the goals screen against the local server. It signs the user in,
 * saves two workouts through the graph's workout store, starts the host, builds a goal with the
 * host's view model, and opens the goals screen from the drawer. The helpers fetch objects from
 * the app's component by provider field name, idle the main looper until a condition holds or 20 s
 * pass, and tap a drawer row. Each step relies on the session, workouts or goal that the steps
 * before it made.
 */
package com.velvadex.android.activity.goals

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.goals.create.CreateGoalViewModel
import com.velvadex.android.activity.goals.model.GoalType
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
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

/**
 * A signed-in user's run goal for this week, created with the host's create goal view model, counts the run
 * the user saved this week (not the walk) on the goals screen that the drawer's goals entry opens: the local web API
 * (stubs/phone-server) sums the goal's progress from the workouts it keeps.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class GoalProgressTest {

    /**
     * Reads the component's private provider field by reflection and calls get(). A wrong field
     * name throws here, but a wrong T fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * Idles the main looper, then sleeps 50 ms so other threads can deliver responses. On timeout
     * it returns quietly and leaves the failure to the caller's assert.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The drawer's entry of that title (scrolled to, as a user scrolls the drawer), tapped. */
    private fun tapDrawerEntry(host: HostActivity, title: String) {
        host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        // Moves the looper clock a second ahead so the drawer's posted work runs before its rows
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val drawer = host.findViewById<RecyclerView>(R.id.navigation_drawer)
        var entry: View? = null
        for (position in 0 until drawer.adapter!!.itemCount) {
            drawer.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            // Measuring and laying out at the drawer's current size makes the list bind rows
            // around the scrolled position, so their titles can be compared.
            drawer.measure(View.MeasureSpec.makeMeasureSpec(drawer.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(drawer.height, View.MeasureSpec.EXACTLY))
            drawer.layout(drawer.left, drawer.top, drawer.right, drawer.bottom)
            entry = (0 until drawer.childCount).map { drawer.getChildAt(it) }
                .firstOrNull { row -> row.findViewById<TextView>(R.id.nav_menu_text)?.text?.toString() == title }
            if (entry != null) break
        }
        var clickable: View = entry!!.findViewById(R.id.nav_menu_text)
        // The text view itself may have no listener, so the loop climbs to the nearest ancestor
        // that has one and taps it as a user would.
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theGoalsScreenShowsTheWeeksRunGoalCountingTheSavedRun() {
        val server = PhoneServer.start()
        try {
            // The maker's goal tags of the app's bundled activity types Run (16) and Walk (9).
            server.tagActivityType("16", "run")
            server.tagActivityType("9", "walk")
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-23")
            // Ends any session left in the identity SDK's statics. The test then signs up and logs
            // out again, so that the app's login process performs the sign-in.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "goals@example.com"
                password = "s3cret"
                firstName = "Gia"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("goals@example.com", "s3cret").isSuccess)
            // A run and a walk saved through the app's workout store.
            val workouts = fromGraph<WorkoutManager2>("provideWorkoutManagerProvider")
            workouts.saveOrUpdate(workouts.newBuilder().setName("Tempo run")
                .setActivityType(ActivityTypeRef("16", "/v7.2/activity_type/16/")).setStartTime(Date()).build())
            workouts.saveOrUpdate(workouts.newBuilder().setName("Dog walk")
                .setActivityType(ActivityTypeRef("9", "/v7.2/activity_type/9/")).setStartTime(Date()).build())

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity

            // Run 3 workouts, starting this week, built with the host's view model.
            val create = ViewModelProvider(host)[CreateGoalViewModel::class.java]
            create.initModel(null, AppConfig.AppType.RUN, false)
            create.model.applyStartsThisWeek(true)
            create.updateGoalType(GoalType.WORKOUTS)
            // This target sets the expected status: of the two saved workouts, only type 16
            // carries the run tag, so progress reads 1 of 3.
            create.updateGoalTarget(3.0)
            create.createGoal()
            // Stops once goalCreated is set; true means the goal was saved, and any other value
            // fails the assert below.
            waitFor { create.goalCreated.value != null }
            assertEquals(true, create.goalCreated.value)

            tapDrawerEntry(host, "Goals")

            assertTrue(host.supportFragmentManager.fragments.any { it is GoalsFragment })
            waitFor { PhoneStart.screen(host).contains("goal_status: 1 of 3 workouts") }
            val screen = PhoneStart.screen(host)
            assertTrue(screen.toString(), screen.contains("goal_status: 1 of 3 workouts"))
        } finally {
            // Logging out here keeps this account's session out of the next test, which shares the
            // SDK's statics.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
