/*
 * Checks, by driving the whole app under Robolectric, that a saved run's details show the show all
 * data row, and that tapping it opens WorkoutAnalysisFragment with three graph cards. The test
 * starts a local PhoneServer, then registers a user and logs them in through the app's login
 * process. It saves a workout whose time series has distance, position with rising elevation,
 * speed and heart rate each minute. It then launches the host and opens the workout from the
 * Workouts drawer entry. The helpers are shared code with no state of their own: fromGraph takes
 * objects from the generated dependency graph by field name, waitFor idles the main looper until a
 * condition holds, and tap and tapDrawerEntry click views found by their text.
 */
package com.velvadex.android.workout

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutDistanceEntryImpl
import com.ua.zenvenix.workout.WorkoutHeartRateEntryImpl
import com.ua.zenvenix.workout.WorkoutPositionEntryImpl
import com.ua.zenvenix.workout.WorkoutSpeedEntryImpl
import com.ua.zenvenix.workout.WorkoutTimeSeriesImpl
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.activitytype.ActivityTypeRefreshManager
import com.velvadex.android.activity.core.HostActivity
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
import unnamed.ActivityTypeManager
import unnamed.WorkoutManager2

/**
 * The workout analysis screen: a saved run with its track, speed and heart rate shows the show all data row
 * in its details, and a tap on it opens WorkoutAnalysisFragment, which lists the workout's graphs.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class WorkoutAnalysisTest {

    /**
     * The cast to Provider<T> is unchecked, so a wrong type argument fails only where the result
     * is first used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        // The graph's provider fields are private and are read by reflection; an unknown field
        // name throws.
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * Gives the condition up to 30 seconds of wall-clock time and returns silently when that runs
     * out. Between checks it runs the main looper's due work and sleeps 20 ms for background
     * threads.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The first clickable view holding the shown text line that ends with [suffix], tapped. */
    private fun tap(root: View, suffix: String) {
        // Depth-first search for the first visible TextView whose text ends with the suffix. An
        // invisible or gone view hides its whole subtree, so text under a hidden parent is never
        // found.
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString().endsWith(suffix)) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // The !! throws when nothing matches. The loop then walks up to the nearest ancestor with
        // a click listener, because row text views are usually not clickable themselves.
        var clickable: View = find(root)!!
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
        // Idling runs work the click posted, such as opening a fragment, before the caller checks
        // the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapDrawerEntry(host: HostActivity, title: String) {
        // No animation is used, and a one-second idle lets the drawer finish opening and lay out
        // its list.
        host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val drawer = host.findViewById<RecyclerView>(R.id.navigation_drawer)
        var entry: View? = null
        // Only rows on screen exist as child views, so each position is scrolled to and the list
        // is re-measured and laid out before its children are searched. The loop stops at the
        // first row whose nav_menu_text equals the title exactly.
        for (position in 0 until drawer.adapter!!.itemCount) {
            drawer.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            drawer.measure(View.MeasureSpec.makeMeasureSpec(drawer.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(drawer.height, View.MeasureSpec.EXACTLY))
            drawer.layout(drawer.left, drawer.top, drawer.right, drawer.bottom)
            entry = (0 until drawer.childCount).map { drawer.getChildAt(it) }
                .firstOrNull { row -> row.findViewById<TextView>(R.id.nav_menu_text)?.text?.toString() == title }
            if (entry != null) break
        }
        // entry is still null here if no row had the title, and the !! throws.
        tap(entry!!, title)
    }

    @Test
    fun showAllDataOpensTheAnalysisScreenWithTheWorkoutsGraphs() {
        // The finally block always logs out and stops the server, even after a failed assertion.
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
            // Logging out around the user's creation leaves no session, so the login below is what
            // signs the user in.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "graphs@example.com"
                password = "s3cret"
                firstName = "Gus"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("graphs@example.com", "s3cret").isSuccess)
            // A 3 km run in 15 minutes with its track (and elevation), speed and heart rate a minute.
            val timeSeries = WorkoutTimeSeriesImpl()
            // At minute m the entries are at m × 60 s. Distance is 200 m, elevation is 20 + m and
            // heart rate is 120 + 2m, so minute 15 gives 3000, 35 and 150. Speed cycles through
            // 3.0, 3.2 and 3.4 because of m % 3; minute 4, for example, gives 3.2.
            for (minute in 0..15) {
                timeSeries.add(WorkoutDistanceEntryImpl(minute * 60.0, minute * 200.0))
                timeSeries.add(WorkoutPositionEntryImpl(minute * 60.0, 51.5 + minute * 0.0018, -0.12, 20.0 + minute))
                timeSeries.add(WorkoutSpeedEntryImpl(minute * 60.0, 3.0 + (minute % 3) * 0.2))
                timeSeries.add(WorkoutHeartRateEntryImpl(minute * 60.0, 120.0 + minute * 2))
            }
            // The totals agree with the series' last entry: 3000 over 900 seconds, an average of
            // about 3.33.
            val aggregates = WorkoutAggregatesImpl().apply {
                distanceTotal = 3000.0
                activeTimeTotal = 900.0
                elapsedTimeTotal = 900.0
                speedAvg = 3000.0 / 900.0
            }
            val run = ActivityTypeRef("16", "/v7.2/activity_type/16/")
            val workouts = fromGraph<WorkoutManager2>("provideWorkoutManagerProvider")
            // The start time is one hour ago.
            workouts.saveOrUpdate(workouts.newBuilder().setName("Hill run").setActivityType(run)
                .setStartTime(Date(System.currentTimeMillis() - 3_600_000L)).setAggregates(aggregates).setTimeSeries(timeSeries).build())

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            // Triggers an activity type refresh; the next wait holds the test until the run's type
            // is known, before the list is opened.
            fromGraph<ActivityTypeRefreshManager>("activityTypeRefreshManagerProvider").onAppForeground()
            val activityTypes = fromGraph<ActivityTypeManager>("providesActivityTypeManagerProvider")
            waitFor { activityTypes.getActivityType(run) != null }
            tapDrawerEntry(host, "Workouts")
            // The list row counts as shown once a screen line ends with ": Hill run".
            waitFor { PhoneStart.screen(host).any { it.endsWith(": Hill run") } }
            tap(host.findViewById(R.id.workout_list), "Hill run")

            // Reading the label from resources keeps the match in step with the app's own text.
            val showAllData = app.getString(R.string.show_all_data)
            waitFor { PhoneStart.screen(host).any { it.endsWith(showAllData) } }
            // The search is limited to the show all data view, so text elsewhere cannot be tapped
            // by mistake.
            tap(host.findViewById(R.id.workout_details_show_all_data), showAllData)

            // Pace over elevation, heart rate over elevation and the heart rate zones: the unpaid user's
            // heart rate cards show the upgrade offer in place of their charts.
            waitFor { host.supportFragmentManager.fragments.any { it is WorkoutAnalysisFragment && it.view != null } }
            val analysis = host.supportFragmentManager.fragments.first { it is WorkoutAnalysisFragment }.requireView()
            val graphs = analysis.findViewById<RecyclerView>(R.id.analysis_graphs)
            // The cards are checked only once three items are both counted and laid out as
            // children, and the first card's chart container has at least one child.
            waitFor { graphs.adapter?.itemCount == 3 && graphs.childCount == 3 && graphs.getChildAt(0).findViewById<View>(R.id.chart_container).let { it is android.view.ViewGroup && it.childCount > 0 } }
            assertEquals(3, graphs.adapter!!.itemCount)
            // The first card pairs pace as the primary data with elevation as the secondary data.
            val pace = graphs.getChildAt(0)
            assertEquals(app.getString(R.string.split_pace_title), pace.findViewById<TextView>(R.id.primary_data_title).text.toString())
            assertEquals(app.getString(R.string.splits_graph_elevation), pace.findViewById<TextView>(R.id.secondary_data_title).text.toString())
            for (card in 1..2) {
                assertEquals(View.VISIBLE, graphs.getChildAt(card).findViewById<View>(R.id.mvp_container).visibility)
            }
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
