/*
 * Signs a new account in against a PhoneServer, saves two workouts through WorkoutManager2 before
 * the app starts, launches the app and reaches the Workouts list by tapping its drawer entry.
 * fromGraph reads singletons out of the generated component by reflection, while waitFor and
 * tapDrawerEntry run the main looper so that views update. The final check compares titles as a
 * set, so list order does not matter.
 */
package com.velvadex.android.activity.workout

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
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
 * The drawer's workouts screen (WorkoutsFragment), opened from the host's navigation drawer for a signed-in user as the
 * app starts: it lists the user's workouts saved on the local web API (stubs/phone-server).
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class WorkoutsScreenTest {

    /**
     * Reads the private provider field of that name from the generated component by reflection;
     * because the cast is unchecked, a wrong type fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Gives up silently after 20 s; the assertions after the wait report the failure.
        val until = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The drawer's entry of that title (scrolled to, as a user scrolls the drawer), tapped. */
    private fun tapDrawerEntry(host: HostActivity, title: String) {
        // Opens the drawer without animation, then a second of looper time lets it settle.
        host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val drawer = host.findViewById<RecyclerView>(R.id.navigation_drawer)
        var entry: View? = null
        for (position in 0 until drawer.adapter!!.itemCount) {
            // Scrolls to each position in turn and lays the list out again at its own size,
            // because only children laid out on screen can be searched.
            drawer.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            drawer.measure(View.MeasureSpec.makeMeasureSpec(drawer.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(drawer.height, View.MeasureSpec.EXACTLY))
            drawer.layout(drawer.left, drawer.top, drawer.right, drawer.bottom)
            entry = (0 until drawer.childCount).map { drawer.getChildAt(it) }
                .firstOrNull { row -> row.findViewById<TextView>(R.id.nav_menu_text)?.text?.toString() == title }
            // Stops at the first row whose text matches the title exactly; if none does, entry
            // stays null and the !! below fails.
            if (entry != null) break
        }
        var clickable: View = entry!!.findViewById(R.id.nav_menu_text)
        // Climbs from the text to the nearest ancestor with a click listener, which is the view
        // that receives the tap; if no such ancestor exists, the climb ends in an exception.
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theDrawersWorkoutsEntryListsTheSavedWorkouts() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-31")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "workouts@example.com"
                password = "s3cret"
                firstName = "Ann"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            // The account has been created and logged out of, and is now signed in through
            // UserLoginProcess.
            assertTrue(UserLoginProcess(authenticationManager, userManager).process("workouts@example.com", "s3cret").isSuccess)
            // Two workouts saved through the app's workout store: yesterday's ride, then this morning's run.
            val workouts = fromGraph<WorkoutManager2>("provideWorkoutManagerProvider")
            val now = System.currentTimeMillis()
            // Start times one day (86,400,000 ms) and one hour (3,600,000 ms) before now.
            workouts.saveOrUpdate(workouts.newBuilder().setName("Evening ride").setStartTime(Date(now - 86_400_000L)).build())
            workouts.saveOrUpdate(workouts.newBuilder().setName("Morning run").setStartTime(Date(now - 3_600_000L)).build())

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            tapDrawerEntry(host, "Workouts")

            // The tap put a WorkoutsFragment among the host's fragments.
            assertTrue(host.supportFragmentManager.fragments.any { it is WorkoutsFragment })
            val list = host.findViewById<RecyclerView>(R.id.workout_list)
            // Waits until the adapter holds both workouts and the ride's title is actually on
            // screen, not just counted.
            waitFor { list.adapter!!.itemCount == 2 && PhoneStart.screen(host).any { it.endsWith(": Evening ride") } }
            val screen = PhoneStart.screen(host)
            val titles = screen.filter { it.endsWith(": Morning run") || it.endsWith(": Evening ride") }
            // Compares the text after ": " as a set of titles.
            assertEquals(screen.toString(), setOf("Morning run", "Evening ride"), titles.map { it.substringAfter(": ") }.toSet())
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
