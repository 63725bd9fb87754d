/*
 * Drives the app end to end under Robolectric against a local PhoneServer. It creates and logs in
 * a user, stores a 3 km run through the workout store, launches the app and opens the run from the
 * drawer's workouts list. It then checks the details screen's stats and splits lines, and follows
 * the share button into the share screen and its link chooser. The helpers split the work:
 * fromGraph pulls objects out of the generated dependency graph, waitFor pumps the main looper
 * until a condition holds, and tap and tapDrawerEntry find views by their visible text. The steps
 * depend on order: login comes before the save, and the activity type refresh comes before the
 * list is opened.
 */
package com.velvadex.android.workout

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pelritor.workout.share.presentation.WorkoutShareActivity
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import phoneserver.PhoneServer
import unnamed.ActivityTypeManager
import unnamed.ShareOption
import unnamed.WorkoutManager2

/**
 * The workout details screen (WorkoutDetailsFragment) of a saved run, opened as the drawer's workouts list opens it (a
 * tap on its row): it shows the run's totals and its splits (SplitsGraphController's split graphs, one line each), and its
 * social bar's share button opens the workout share screen, which shows the run's stats and shares its link.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class WorkoutDetailsTest {

    /**
     * Reads a private Provider field of the generated component by reflection and calls get on it.
     * The field name must match the generated one exactly, or getDeclaredField throws
     * NoSuchFieldException. The cast is unchecked, so a wrong T only fails where the returned
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * Polls the condition with a 30 second deadline, idling the main looper between polls so
     * posted work and callbacks can run. On timeout it returns silently, so the assertion or
     * non-null check that follows is what reports the failure.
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
        // Depth-first search in child order. A view that is not VISIBLE is skipped together with
        // its whole subtree, and the first TextView whose text ends with the suffix wins.
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString().endsWith(suffix)) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // The !! throws if no text matches. The loop then climbs parents until one has a click
        // listener, so a row's title TextView hands the click to the row that owns the listener.
        var clickable: View = find(root)!!
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
        // Idling after the click lets the navigation or fragment work that the click posted run
        // before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapDrawerEntry(host: HostActivity, title: String) {
        // The drawer is opened without animation, and one second of looper time lets it settle
        // before its list is read.
        host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val drawer = host.findViewById<RecyclerView>(R.id.navigation_drawer)
        var entry: View? = null
        // The drawer's RecyclerView only holds views for bound rows. Each position is therefore
        // scrolled to, and the list is measured and laid out by hand at its current size so that
        // row gets bound. The bound children are then checked for a nav_menu_text equal to the
        // title, and the loop stops at the first match.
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
        // Throws if no row matched; otherwise tap searches inside the matched row for the same
        // title text.
        tap(entry!!, title)
    }

    @Test
    fun aSavedRunsDetailsShowItsStatsAndSplits() {
        // The server is started before anything else and is stopped in the finally block, so every
        // step below talks to it.
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-41")
            // The account is created between two logouts, so the assertion below checks a login
            // made through the app's own UserLoginProcess.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "details@example.com"
                password = "s3cret"
                firstName = "Dee"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("details@example.com", "s3cret").isSuccess)
            // A 3 km run in 15 minutes, saved through the app's workout store with its distance series (200 m a minute).
            val timeSeries = WorkoutTimeSeriesImpl()
            // Sixteen entries for minutes 0 to 15, covering 0 to 900 seconds and 0 to 3000 metres,
            // which agree with the aggregate totals below.
            for (minute in 0..15) timeSeries.add(WorkoutDistanceEntryImpl(minute * 60.0, minute * 200.0))
            val aggregates = WorkoutAggregatesImpl().apply {
                distanceTotal = 3000.0
                activeTimeTotal = 900.0
                elapsedTimeTotal = 900.0
                // The average speed is in metres per second: 3000 / 900 ≈ 3.33.
                speedAvg = 3000.0 / 900.0
            }
            // The same ref is stored on the workout and later used as the key awaited in the
            // activity type manager.
            val run = ActivityTypeRef("16", "/v7.2/activity_type/16/")
            val workouts = fromGraph<WorkoutManager2>("provideWorkoutManagerProvider")
            // The start time is one hour before now.
            workouts.saveOrUpdate(workouts.newBuilder().setName("Tempo run").setActivityType(run)
                .setStartTime(Date(System.currentTimeMillis() - 3_600_000L)).setAggregates(aggregates).setTimeSeries(timeSeries).build())

            // The cast requires the launched activity to be a HostActivity.
            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            // The app's foreground step (ProcessLifecycleOwner's, once a JVM under Robolectric) refreshes its activity types
            // from the web API: run it for this start and wait for Run.
            fromGraph<ActivityTypeRefreshManager>("activityTypeRefreshManagerProvider").onAppForeground()
            val activityTypes = fromGraph<ActivityTypeManager>("providesActivityTypeManagerProvider")
            // The workouts list is opened only after this type resolves in the manager.
            waitFor { activityTypes.getActivityType(run) != null }
            tapDrawerEntry(host, "Workouts")
            // A screen line ending in ": Tempo run" shows the saved workout has reached the list.
            waitFor { PhoneStart.screen(host).any { it.endsWith(": Tempo run") } }
            tap(host.findViewById(R.id.workout_list), "Tempo run")

            waitFor { host.supportFragmentManager.fragments.any { it is WorkoutDetailsFragment } }
            // Returns the first screen line starting with the given name and ": ", or an empty
            // string when there is none. The wait below therefore ends once the splits line has
            // content after its label.
            fun line(name: String) = PhoneStart.screen(host).firstOrNull { it.startsWith("$name: ") }.orEmpty()
            waitFor { line("workout_details_splits").length > "workout_details_splits: ".length }
            val stats = line("workout_details_stats")
            val splits = line("workout_details_splits")
            // The full screen dump is the failure message, so a failed check shows every line.
            assertTrue(PhoneStart.screen(host).toString(), stats.contains(app.getString(R.string.distance)) && stats.contains(app.getString(R.string.duration)))
            // The pace graph and the time and distance headers: one value a split (3 km: a split a kilometre or mile).
            assertTrue(splits, splits.contains(app.getString(R.string.distance) + ": ") && splits.contains(app.getString(R.string.duration) + ": "))
            // Takes the distance row of the splits text and splits its values on ", ". At least
            // two values for a 3 km run means more than one split is shown.
            val distances = splits.lines().first { it.startsWith(app.getString(R.string.distance) + ": ") }.substringAfter(": ").split(", ")
            assertTrue(splits, distances.size >= 2)

            // The social bar's share button opens the workout share screen for this workout.
            waitFor { host.findViewById<View>(R.id.share_button)?.isShown == true }
            // Robolectric records the started intent instead of launching it, and
            // nextStartedActivity hands that intent back.
            host.findViewById<View>(R.id.share_button).performClick()
            val share = shadowOf(host).nextStartedActivity
            assertEquals(WorkoutShareActivity::class.java.name, share.component?.className)
            // The workout id extra must be present and non-empty; it is reused below to check the
            // shared link.
            val workoutId = share.getStringExtra("EXTRA_WORKOUT_ID")!!
            assertTrue(workoutId.isNotEmpty())

            // The share screen (injected by the graph) shows the run's stats on its stats page, and its link option, once
            // the user makes the private run public, hands the workout's link to the share sheet.
            val screen = Robolectric.buildActivity(WorkoutShareActivity::class.java, share).setup().get()
            waitFor { screen.findViewById<ViewGroup>(R.id.workout_share_v1_pages)?.childCount == 2 }
            // The wait expects two pages; the second page is clicked to show its stats.
            screen.findViewById<ViewGroup>(R.id.workout_share_v1_pages).getChildAt(1).performClick()
            // "3.00" and "15:00" are the run's 3000 m shown to two decimals and its 900 s shown as
            // minutes and seconds.
            waitFor { PhoneStart.screen(screen).any { it.contains("3.00") } }
            assertTrue(PhoneStart.screen(screen).toString(), PhoneStart.screen(screen).any { it.contains("3.00") && it.contains("15:00") })
            // The link option is found by its ShareOption tag, not by its text.
            screen.findViewById<ViewGroup>(R.id.workout_share_v1_options).findViewWithTag<View>(ShareOption.SHARE_LINK).performClick()
            val askPublic = app.getString(R.string.workout_share_v1_privacy_message)
            // The dialog is matched by its message against the privacy string, so an unrelated
            // dialog does not end the wait. Its positive button is then pressed.
            waitFor { (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && shadowOf(it).message == askPublic } == true }
            (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            var chooser: Intent? = null
            // nextStartedActivity consumes each recorded intent, so the first non-null one is kept
            // in chooser across polls.
            waitFor { chooser = chooser ?: shadowOf(screen).nextStartedActivity; chooser != null }
            assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
            // The chooser wraps the real share intent in EXTRA_INTENT. That intent's EXTRA_TEXT
            // must end with /workout/ followed by the id taken from the share intent.
            val link = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
            assertTrue(link, link!!.endsWith("/workout/$workoutId"))
        } finally {
            // Runs even when an assertion fails, so neither the session nor the server outlives
            // the test.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
