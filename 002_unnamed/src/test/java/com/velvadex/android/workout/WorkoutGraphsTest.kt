/*
 * Checks that each split graph on a saved run's details screen draws the same values that the
 * screen's splits text lists. After the same login, save, launch and drawer steps as the details
 * test, it scrolls through the graph list row by row. For each row it lays out and draws the row,
 * reads the first data set of its single chart, and formats each value with that set's own
 * formatter. The results are keyed by the row's title. Each splits line is then compared, in
 * order, with the graph whose title starts with the line's title.
 */
package com.velvadex.android.workout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.BarLineChartBase
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutDistanceEntryImpl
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
 * The splits graphs of a saved run's details (WorkoutDetailsFragment, opened as the drawer's workouts list opens it): the
 * list of split graphs (WorkoutDetailSplitGraphItemRecyclerAdapter) draws each graph (the time header's numbers, the
 * pace bars ...) with the run's split values, the ones its splits lines give.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class WorkoutGraphsTest {

    /**
     * Looks up a Provider field of the generated component by its exact field name through
     * reflection and returns its get result. The unchecked cast means a wrong T surfaces only at
     * the call site.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * Alternates between checking the condition and idling the main looper, sleeping 20 ms between
     * rounds, for at most 30 seconds. It returns even when the condition never holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Collects every BarLineChartBase in the subtree in child order. A chart is returned as a
     * whole and its own children are not searched.
     */
    private fun charts(view: View): List<BarLineChartBase<*>> = when (view) {
        is BarLineChartBase<*> -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { charts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Gathers the text of every TextView in depth-first order. Unlike tap, it does not check
     * visibility, so hidden and empty texts are included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first clickable view holding the shown text line that ends with [suffix], tapped. */
    private fun tap(root: View, suffix: String) {
        // Returns the first visible TextView ending with the suffix, skipping any subtree whose
        // root is not VISIBLE.
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString().endsWith(suffix)) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // Fails when nothing matches; otherwise the click goes to the nearest ancestor that has a
        // click listener, or to the view itself.
        var clickable: View = find(root)!!
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapDrawerEntry(host: HostActivity, title: String) {
        host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val drawer = host.findViewById<RecyclerView>(R.id.navigation_drawer)
        var entry: View? = null
        // Rows outside the drawer's bound range have no views, so each position is scrolled to,
        // then measured and laid out at the drawer's own size, before its rows are checked against
        // the title.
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
        // The title is searched again inside the matched row, so the click lands on that row's
        // clickable view.
        tap(entry!!, title)
    }

    @Test
    fun aSavedRunsDetailsDrawItsSplitsGraphs() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "graphs@example.com"
                password = "s3cret"
                firstName = "Dee"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("graphs@example.com", "s3cret").isSuccess)
            // A 3 km run in 15 minutes, saved through the app's workout store with its distance series (200 m a minute).
            val timeSeries = WorkoutTimeSeriesImpl()
            // Each minute adds 60 seconds and 200 metres, reaching 900 seconds and 3000 metres at
            // minute 15.
            for (minute in 0..15) timeSeries.add(WorkoutDistanceEntryImpl(minute * 60.0, minute * 200.0))
            val aggregates = WorkoutAggregatesImpl().apply {
                distanceTotal = 3000.0
                activeTimeTotal = 900.0
                elapsedTimeTotal = 900.0
                speedAvg = 3000.0 / 900.0
            }
            val run = ActivityTypeRef("16", "/v7.2/activity_type/16/")
            val workouts = fromGraph<WorkoutManager2>("provideWorkoutManagerProvider")
            workouts.saveOrUpdate(workouts.newBuilder().setName("Tempo run").setActivityType(run)
                .setStartTime(Date(System.currentTimeMillis() - 3_600_000L)).setAggregates(aggregates).setTimeSeries(timeSeries).build())

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            // The app's foreground step (ProcessLifecycleOwner's, once a JVM under Robolectric) refreshes its activity types
            // from the web API: run it for this start and wait for Run.
            fromGraph<ActivityTypeRefreshManager>("activityTypeRefreshManagerProvider").onAppForeground()
            val activityTypes = fromGraph<ActivityTypeManager>("providesActivityTypeManagerProvider")
            // The drawer is used only once this activity type can be looked up.
            waitFor { activityTypes.getActivityType(run) != null }
            tapDrawerEntry(host, "Workouts")
            waitFor { PhoneStart.screen(host).any { it.endsWith(": Tempo run") } }
            tap(host.findViewById(R.id.workout_list), "Tempo run")

            waitFor { host.supportFragmentManager.fragments.any { it is WorkoutDetailsFragment } }
            val graphs = host.findViewById<RecyclerView>(R.id.workout_detail_recycler)
            // Only a non-empty adapter is awaited here.
            waitFor { (graphs.adapter?.itemCount ?: 0) > 0 }
            // first throws if the splits line has not appeared yet.
            val splits = PhoneStart.screen(host).first { it.startsWith("workout_details_splits: ") }.substringAfter(": ")
            // Each graph row laid out and drawn: its title and its chart, whose bars' labels are the split values.
            val shown = mutableMapOf<String, List<String>>()
            // For each position: scroll to it, then measure and lay out the list at a fixed 1080
            // by 1920 so the holder at that position is bound. findViewHolderForAdapterPosition's
            // !! then requires that holder to exist.
            for (position in 0 until graphs.adapter!!.itemCount) {
                graphs.scrollToPosition(position)
                graphs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                graphs.layout(0, 0, 1080, 1920)
                val row = graphs.findViewHolderForAdapterPosition(position)!!.itemView
                // Drawing the row onto an off-screen bitmap of the same size runs its draw pass,
                // charts included.
                row.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
                // single requires exactly one chart per row, and only that chart's first data set
                // is read.
                val chart = charts(row).single()
                val set = chart.data!!.getDataSetByIndex(0)
                // The first non-empty text in the row is taken as the graph's title.
                val title = texts(row).first { it.isNotEmpty() }
                // Each entry's y value goes through the data set's own formatter, so the strings
                // can be compared directly with the splits text. If two rows have the same title,
                // the later row replaces the earlier one in the map.
                shown[title] = set.values.map { set.valueFormatter.getFormattedValue(it.y, it, 0, chart.viewPortHandler) }
            }
            // The pace graph draws bars; the time header a row of numbers.
            assertTrue(shown.toString(), shown.keys.any { it.startsWith(app.getString(R.string.split_pace_title)) })
            // A line "title: a, b" must equal, value by value and in order, the formatted values
            // of the first graph whose title starts with that line's title.
            for (line in splits.lines()) {
                val title = line.substringBefore(": ")
                val values = shown.entries.first { it.key.startsWith(title) }.value
                assertEquals(line, line.substringAfter(": ").split(", "), values)
            }
            // The duration graph must hold at least two values, that is, more than one split.
            assertTrue(shown.toString(), shown.getValue(app.getString(R.string.duration)).size >= 2)
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
