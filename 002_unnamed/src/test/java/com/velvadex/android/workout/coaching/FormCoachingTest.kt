/*
 * Two tests of the form coaching flow, both with the same setup. Each creates and logs in a user,
 * then builds a run with an average cadence, a workout attribution and a cadence insight set by
 * reflection, and saves it. It then publishes to the server's gait coaching stub the insight
 * texts, keyed by the insight's interaction id, and the gait data, keyed by the saved workout's
 * id. The app is launched, the run is opened from the drawer and the details' coaching button is
 * pressed. The first test checks the card title and the coaching screen's header; the second
 * checks that a single description becomes a tip card with one bullet.
 */
package com.velvadex.android.workout.coaching

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.workout.Insight
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutAttributionRef
import com.ua.zenvenix.workout.WorkoutImpl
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
 * The form coaching screen: the user's run recorded with a shoe pod and given a cadence insight shows the coaching
 * card in its details, and a tap on it opens FormCoachingFragment, whose list starts with the insight's header.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class FormCoachingTest {

    /**
     * Reads the named Provider field of the generated component through reflection and returns
     * what it provides. A misspelled name throws NoSuchFieldException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * Repeatedly idles the main looper and sleeps 20 ms until the condition holds or 30 seconds
     * elapse. It never throws on timeout.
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
        // Searches depth first, ignoring subtrees whose root is not VISIBLE, for the first
        // TextView whose text ends with the suffix.
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString().endsWith(suffix)) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // The nearest ancestor with a click listener receives the click, and the looper is idled
        // so its result is on screen.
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
        // The drawer list only binds visible rows, so each position is scrolled to and the list is
        // measured and laid out at its own size before its bound rows are compared with the title.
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
        // Throws when no drawer row carries the title.
        tap(entry!!, title)
    }

    @Test
    fun theCoachingCardOpensTheFormCoachingScreen() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-43")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "form@example.com"
                password = "s3cret"
                firstName = "Fay"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("form@example.com", "s3cret").isSuccess)
            // A 3 km run in 15 minutes at 168 steps a minute, recorded with a shoe pod, with a cadence insight (target 170-180).
            val aggregates = WorkoutAggregatesImpl().apply {
                distanceTotal = 3000.0
                activeTimeTotal = 900.0
                elapsedTimeTotal = 900.0
                speedAvg = 3000.0 / 900.0
                // An average cadence of 168 is below the 170 to 180 range the insight declares.
                cadenceAvg = 168.0
            }
            val insight = Insight.Builder().apply {
                // The interaction id is the key publishInsight uses below, so the two must match
                // for the texts to be found.
                setInteractionId("cadence-low")
                // The insight's data type comes from FormCoachingHelper's STRIDE_CADENCE entry,
                // and its actual value of 168 equals the run's cadence average.
                setDataTypeId(FormCoachingHelper.DataType.STRIDE_CADENCE.type)
                setRangeMin(170.0)
                setRangeMax(180.0)
                setActual(168.0)
                setWorkoutSequenceNumber(1)
            }.build()
            val run = ActivityTypeRef("16", "/v7.2/activity_type/16/")
            val workouts = fromGraph<WorkoutManager2>("provideWorkoutManagerProvider")
            val workout = workouts.newBuilder().setName("Form run").setActivityType(run)
                .setStartTime(Date(System.currentTimeMillis() - 3_600_000L)).setAggregates(aggregates)
                .setAttribution(WorkoutAttributionRef("ua_footpod_1", null)).build()
            // The insights are written into the built workout's private insights field by
            // reflection, before the save. Renaming that field makes getDeclaredField throw.
            WorkoutImpl::class.java.getDeclaredField("insights").apply { isAccessible = true }.set(workout, listOf(insight))
            // The saved workout's ref id is the key under which the gait data is published below.
            val saved = workouts.saveOrUpdate(workout)
            // The maker's analysis of the run: the insight's texts and the run's cadence data.
            server.gaitCoaching().publishInsight("cadence-low", JsonParser.parseString(
                """{"headline": "Nice run,{{first_name}}", "descriptions": ["Take shorter steps", "Keep your rhythm"],
                "description_title": "Focus on this, {{first_name}}"}""").asJsonObject)
            // The cadence analysis repeats the 170 to 180 range and the 900 s duration of the run;
            // the progress section has no points, with a minimum of 165 and a maximum of 172.
            server.gaitCoaching().publishGaitData(saved.ref.id, JsonParser.parseString(
                """{"cadence_analysis": {"value": 0.5, "ranges": [[165, 172, 168]], "percents": [0.5], "lower_range": 170,
                "upper_range": 180, "workout_duration": 900}, "cadence_progress": {"points": [], "max": 172, "min": 165}}""").asJsonObject)

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            fromGraph<ActivityTypeRefreshManager>("activityTypeRefreshManagerProvider").onAppForeground()
            val activityTypes = fromGraph<ActivityTypeManager>("providesActivityTypeManagerProvider")
            // The drawer is opened only once the run's activity type resolves.
            waitFor { activityTypes.getActivityType(run) != null }
            tapDrawerEntry(host, "Workouts")
            waitFor { PhoneStart.screen(host).any { it.endsWith(": Form run") } }
            tap(host.findViewById(R.id.workout_list), "Form run")

            // The details' coaching card, and its tap: the form coaching screen, headed by the insight's headline.
            waitFor { host.findViewById<View>(R.id.coaching_view_button)?.isShown == true }
            // The card's title must be the coaching bar title string from resources.
            assertEquals(app.getString(R.string.coaching_bar_title), host.findViewById<TextView>(R.id.coaching_title).text.toString())
            host.findViewById<View>(R.id.coaching_view_button).performClick()
            // The wait requires both the fragment and its view, so requireView below does not
            // throw.
            waitFor { host.supportFragmentManager.fragments.any { it is FormCoachingFragment && it.view != null } }
            val screen = host.supportFragmentManager.fragments.first { it is FormCoachingFragment }.requireView()
            val list = screen.findViewById<RecyclerView>(R.id.gait_coaching_recycler)
            // The list must be shown with at least one bound child; child 0 is the header checked
            // below.
            waitFor { list.isShown && list.childCount > 0 }
            val header = list.getChildAt(0)
            assertEquals("Nice run,\nFay", header.findViewById<TextView>(R.id.coaching_title).text.toString())
            // The header also shows the workout's name as saved.
            assertEquals("Form run", header.findViewById<TextView>(R.id.workout_name).text.toString())
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    @Test
    fun anInsightWithOneTipShowsThatTip() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            // A different device id and account from the first test.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-143")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "tip@example.com"
                password = "s3cret"
                firstName = "Tia"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("tip@example.com", "s3cret").isSuccess)
            val aggregates = WorkoutAggregatesImpl().apply {
                distanceTotal = 3000.0
                activeTimeTotal = 900.0
                elapsedTimeTotal = 900.0
                speedAvg = 3000.0 / 900.0
                cadenceAvg = 168.0
            }
            val insight = Insight.Builder().apply {
                // The same cadence insight as the first test, under its own interaction id, so the
                // single-tip texts published below are the ones found.
                setInteractionId("cadence-one-tip")
                setDataTypeId(FormCoachingHelper.DataType.STRIDE_CADENCE.type)
                setRangeMin(170.0)
                setRangeMax(180.0)
                setActual(168.0)
                setWorkoutSequenceNumber(1)
            }.build()
            val run = ActivityTypeRef("16", "/v7.2/activity_type/16/")
            val workouts = fromGraph<WorkoutManager2>("provideWorkoutManagerProvider")
            val workout = workouts.newBuilder().setName("Tip run").setActivityType(run)
                .setStartTime(Date(System.currentTimeMillis() - 3_600_000L)).setAggregates(aggregates)
                .setAttribution(WorkoutAttributionRef("ua_footpod_1", null)).build()
            WorkoutImpl::class.java.getDeclaredField("insights").apply { isAccessible = true }.set(workout, listOf(insight))
            // The insight is set through the private field before the save, and the saved ref id
            // keys the gait data.
            val saved = workouts.saveOrUpdate(workout)
            // The maker's analysis gives a single tip and no focus title.
            server.gaitCoaching().publishInsight("cadence-one-tip", JsonParser.parseString(
                """{"headline": "Good run,{{first_name}}", "descriptions": ["Take shorter steps"]}""").asJsonObject)
            server.gaitCoaching().publishGaitData(saved.ref.id, JsonParser.parseString(
                """{"cadence_analysis": {"value": 0.5, "ranges": [[165, 172, 168]], "percents": [0.5], "lower_range": 170,
                "upper_range": 180, "workout_duration": 900}, "cadence_progress": {"points": [], "max": 172, "min": 165}}""").asJsonObject)

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            fromGraph<ActivityTypeRefreshManager>("activityTypeRefreshManagerProvider").onAppForeground()
            val activityTypes = fromGraph<ActivityTypeManager>("providesActivityTypeManagerProvider")
            waitFor { activityTypes.getActivityType(run) != null }
            tapDrawerEntry(host, "Workouts")
            waitFor { PhoneStart.screen(host).any { it.endsWith(": Tip run") } }
            tap(host.findViewById(R.id.workout_list), "Tip run")
            waitFor { host.findViewById<View>(R.id.coaching_view_button)?.isShown == true }
            host.findViewById<View>(R.id.coaching_view_button).performClick()
            waitFor { host.supportFragmentManager.fragments.any { it is FormCoachingFragment && it.view != null } }
            val screen = host.supportFragmentManager.fragments.first { it is FormCoachingFragment }.requireView()
            val list = screen.findViewById<RecyclerView>(R.id.gait_coaching_recycler)
            // Looks among the bound children for the one whose view holder's class has the simple
            // name FormCoachingTipViewHolder. It returns null until that card is bound, and the
            // match is by the class name string.
            fun tipCard() = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { list.getChildViewHolder(it).javaClass.simpleName == "FormCoachingTipViewHolder" }
            waitFor { list.isShown && tipCard() != null }

            // The tip card lists the one tip.
            val bullets = tipCard()!!.findViewById<LinearLayout>(R.id.bullet_text_container)
            // Every child of the bullet container is cast to TextView, and the list must be
            // exactly the one published description.
            assertEquals(listOf("Take shorter steps"),
                (0 until bullets.childCount).map { (bullets.getChildAt(it) as TextView).text.toString() })
        } finally {
            // Ends the session and stops the server whatever the test's outcome.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
