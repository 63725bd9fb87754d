/*
 * Runs the watch's start and home screens against scripted phone answers and taps. A test usually
 * queues the phone's replies with play before WatchStart.launch, then moves the main-looper clock
 * with WatchStart.advance. It checks the fragment on top of the container, the texts of its views
 * and the requests recorded by DataLayer.sent(). The phone node and the current activity type are
 * shared across the process, so forgetThePhone resets them around every test.
 */
package com.velvadex.android

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.wear.ambient.AmbientModeSupport
import app.model.activity.ActivityType
import app.wear.fragments.ActivityPickerFragment
import app.wear.fragments.ErrorFragment
import app.wear.fragments.RecordFragment
import app.wear.fragments.StartFragment
import app.wear.fragments.WkoSummaryFragment
import app.wear.messaging.WearRemoteManager
import com.milenex.android2.R
import com.velvadex.android.view.MainActivity
import datalayer.DataLayer
import datalayer.PhoneScript
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wear.units.ActivityTypeManager

/**
 * The watch's start-up connection check, home, activity-type picker and error screen, each run
 * from the watch start (BaseApplication, MainActivity) with the phone played by the Data Layer
 * stand-in (stubs/datalayer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w240dp-h240dp-round-watch")
class WatchHomeTest {

    /**
     * The application context, used to resolve the string, colour and array resources the screens
     * are compared against.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    /**
     * Runs both before and after each test, so a test neither inherits nor leaves behind a phone
     * node or a changed activity type.
     */
    @Before
    @After
    fun forgetThePhone() {
        // The phone node and the current activity type are process-wide in the app.
        WearRemoteManager.nodeId = null
        // Copies a fresh ActivityType's values into the shared object field by field, so the
        // object itself is kept and only its values are reset.
        val run = ActivityType()
        ActivityTypeManager.activityType.apply {
            name = run.name; id = run.id; usesSpeed = run.usesSpeed; usesDistance = run.usesDistance
            isWalk = run.isWalk; isRun = run.isRun; isBike = run.isBike
        }
    }

    /** The phone's steps (see datalayer.PhoneScript) and the user's taps. */
    private fun play(activity: MainActivity?, vararg steps: String) =
        PhoneScript.play(steps.map { PhoneScript.parse(it) }) { WatchStart.tap(activity!!, it.argument()) }

    /** The screen on top of the container. */
    private fun top(activity: MainActivity): Fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    /**
     * Throws if the fragment has no view yet or the id is not in its layout, so a wrong screen
     * fails here rather than at the assertion.
     */
    private fun text(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    /**
     * Counts exact matches only, so a request sent with any other text is not counted.
     */
    private fun appStates() = DataLayer.sent().count { it == "/action GET_APP_STATE" }

    /** The start with a phone that answers that no workout runs. */
    private fun home(): MainActivity {
        // The answer is queued before launch, so the first app-state request is answered at once;
        // the activity is null because this script has no taps.
        play(null, "on /action GET_APP_STATE -> message /state NOT_RECORDING")
        return WatchStart.launch()
    }

    @Test
    fun phoneWithNoWorkoutShowsHomeAndThePollStops() {
        val activity = home()
        val home = top(activity) as StartFragment
        assertEquals(1, appStates())

        // Ten seconds later the same StartFragment instance is on top and still only one app-state
        // request has gone out, so the start stops asking once the phone has answered.
        WatchStart.advance(10)
        assertTrue(top(activity) === home)
        assertEquals(1, appStates())
    }

    @Test
    fun phoneRecordingAtStartShowsRecording() {
        play(null, "on /action GET_APP_STATE -> message /state RECORDING")
        val activity = WatchStart.launch()
        val record = top(activity) as RecordFragment
        assertTrue(record.requireArguments().getBoolean("isFromWear"))

        // The recording screen must survive ten more seconds of queued work without being
        // replaced.
        WatchStart.advance(10)
        assertTrue(top(activity) === record)
    }

    @Test
    fun phoneWithAWorkoutSummaryAtStartShowsTheSummary() {
        play(null, "on /action GET_APP_STATE -> data /summary title=\"Morning run\" duration=754L calories=1312 " +
            "distance=3218.69f pace_avg=8.5f hr_avg=142 hr_max=171 steps=2100 cadence=85f date_time=0L")
        val activity = WatchStart.launch()
        // Only the screen in place after ten seconds is checked, not how soon the summary
        // appeared.
        WatchStart.advance(10)
        assertTrue(top(activity) is WkoSummaryFragment)
    }

    @Test
    fun homeShowsTheActivityTypeThePhoneSentAndStartSendsTheStartRequest() {
        // Registered before launch, so the type request the start sends is answered with Walk
        // before home is drawn.
        play(null, "on /activity GET_ACTIVITY_TYPE -> data /activity_type activity_name=Walk activity_id=\"9\" " +
            "activity_distance=true activity_walk=true")
        val activity = home()
        assertEquals("Walk", text(top(activity), R.id.tv_activity))

        // Tapping start must both send the start request and open the recording screen marked as
        // coming from the watch.
        play(activity, "tap button_start")
        assertTrue(DataLayer.sent().contains("/action START"))
        assertTrue((top(activity) as RecordFragment).requireArguments().getBoolean("isFromWear"))
    }

    @Test
    fun homeOpensTheErrorScreenWhenThePhoneSaysTheUserIsNotLoggedIn() {
        val activity = home()
        // A pushed state message with no request from the watch is enough to replace home with the
        // error screen.
        play(activity, "message /state NOT_LOGGED_IN")
        assertEquals(app.getString(R.string.not_logged_in), text(top(activity) as ErrorFragment, R.id.message))
    }

    @Test
    fun pickingAnActivitySendsItAndHomeShowsThePhonesAnswer() {
        val activity = home()
        play(activity, "tap select_exercise")
        val picker = top(activity) as ActivityPickerFragment
        val list = picker.requireView().findViewById<RecyclerView>(R.id.activity_picker_recycler_view)
        assertEquals(app.resources.getStringArray(R.array.top_activities).size, list.adapter!!.itemCount)
        val run = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        // Rows are read through their view holders, so only rows the list has already laid out can
        // be checked this way.
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals(app.getString(R.string.activity_type_16), run.text.toString())
        assertEquals("Walk", second.text.toString())
        assertEquals(app.getColor(R.color.genericBlue), run.currentTextColor)
        assertEquals(app.getColor(R.color.white), second.currentTextColor)

        // The reply names "Dog walk" while the tapped row says "Walk", so the home text at the end
        // proves it shows the phone's answer and not the row's label.
        play(activity, "on /activity_type 9 -> data /activity_type activity_name=\"Dog walk\" activity_id=\"9\" activity_distance=true")
        second.performClick()
        // Zero seconds runs what is already due without moving the clock.
        WatchStart.advance(0)
        assertTrue(DataLayer.sent().contains("/activity_type 9"))
        assertFalse(activity.supportFragmentManager.fragments.any { it is ActivityPickerFragment })
        assertEquals("Dog walk", text(top(activity) as StartFragment, R.id.tv_activity))
    }

    @Test
    fun aMessageThatCannotReachThePhoneOpensTheNotConnectedError() {
        val activity = home()
        // Reachability is dropped only after the picker has opened, so just the send caused by the
        // row click fails.
        play(activity, "tap select_exercise", "reachable false")
        val list = top(activity).requireView().findViewById<RecyclerView>(R.id.activity_picker_recycler_view)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        WatchStart.advance(0)
        assertEquals(app.getString(R.string.not_connected_to_phone), text(top(activity) as ErrorFragment, R.id.message))
    }

    @Test
    fun retryAsksThePhoneAgainAndGoesHomeOnItsAnswer() {
        // Unreachable from the start, so the first app-state request fails and the error screen is
        // up after four seconds.
        DataLayer.setReachable(false)
        val activity = WatchStart.launch()
        WatchStart.advance(4)
        val error = top(activity) as ErrorFragment
        assertEquals(app.getString(R.string.not_connected_to_phone), text(error, R.id.message))

        // The same ErrorFragment instance is checked again afterwards: retry updates its message
        // in place when the phone answers NOT_LOGGED_IN.
        play(activity, "reachable true", "on /action GET_APP_STATE -> message /state NOT_LOGGED_IN", "tap retry_button")
        assertEquals(app.getString(R.string.not_logged_in), text(error, R.id.message))

        play(activity, "on /action GET_APP_STATE -> message /state NOT_RECORDING", "tap retry_button")
        assertTrue(top(activity) is StartFragment)
    }

    @Test
    fun workoutNotSavedErrorOffersOnlyOkBackToAHomeWithTheChosenType() {
        play(null, "on /activity GET_ACTIVITY_TYPE -> data /activity_type activity_name=Walk activity_id=\"9\"")
        val activity = home()
        // The phone answers the stats request with an error, so showSummary leads to the error
        // screen instead of the summary.
        play(activity, "on /action GET_WORKOUT_STATS -> message /error NULL_WORKOUT")
        activity.showSummary()
        WatchStart.advance(0)
        val error = top(activity) as ErrorFragment
        assertEquals(app.getString(R.string.ok), text(error, R.id.tv_try_again))

        play(activity, "tap retry_button")
        // Still one app-state request, so OK returns home without asking the phone again, and home
        // keeps Walk.
        assertEquals(1, appStates())
        assertEquals("Walk", text(top(activity) as StartFragment, R.id.tv_activity))
    }

    @Test
    fun ambientModeIsAttachedToTheWatchScreen() {
        val activity = home()
        // single() fails when there is no ambient fragment or more than one.
        val ambient = activity.supportFragmentManager.fragments.filterIsInstance<AmbientModeSupport>().single()
        assertTrue(ambient.isAdded)
        assertTrue(activity.ambientCallback is MainActivity.AmbientCallbackImpl)
    }
}
