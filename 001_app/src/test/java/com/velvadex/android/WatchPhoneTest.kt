/*
 * Drives the watch app and the phone through scripted Data Layer messages and data items, then
 * reads the screen as "id: text" lines from WatchStart.screen. Each test launches MainActivity,
 * plays phone steps and taps, and checks the lines shown and the requests in DataLayer.sent().
 * Confirmation and summary screens are opened directly through showConfirmation and showSummary,
 * followed by advance(0) so their queued work runs. The phone node and units are shared across the
 * process, so each test resets them first.
 */
package com.velvadex.android

import androidx.recyclerview.widget.RecyclerView
import app.wear.messaging.WearRemoteManager
import com.milenex.android2.R
import com.velvadex.android.view.MainActivity
import datalayer.DataLayer
import datalayer.PhoneScript
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wear.units.UserManager

/**
 * The watch and the phone talking through the Wearable Data Layer (its stand-in in stubs/datalayer plays the phone):
 * the phone's messages and data items reach the app through the service its manifest registers, the watch's reach
 * the phone node it finds, and the save/discard confirmation and the workout summary run on them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w240dp-h240dp-round-watch")
class WatchPhoneTest {

    @Before
    fun forgetTheLastRun() {
        // The phone node and the units are process-wide in the app; each test starts without them.
        WearRemoteManager.nodeId = null
        // Metric is the baseline; only the summary test switches to imperial, through a phone
        // message.
        UserManager.user.isMetric = true
    }

    private fun play(activity: MainActivity, vararg steps: String) =
        PhoneScript.play(steps.map { PhoneScript.parse(it) }) { WatchStart.tap(activity, it.argument()) }

    /**
     * Needs an exact match with one whole screen line, not a substring.
     */
    private fun shows(activity: MainActivity, line: String) = WatchStart.screen(activity).contains(line)

    @Test
    fun phoneStateReachesTheAppThroughTheManifestsService() {
        val activity = WatchStart.launch()
        // Before any state reaches the watch, home's start button must not be drawn; the pushed
        // NOT_RECORDING below is what shows it.
        assertFalse(WatchStart.screen(activity).contains("button_start: Start"))

        play(activity, "message /state NOT_RECORDING")

        assertTrue(shows(activity, "button_start: Start"))
    }

    @Test
    fun startAsksThePhoneThatHasTheAppForTheActivityTypeAndState() {
        WatchStart.launch()

        // The exact list, in order: the type request comes before the state request and nothing
        // else is sent.
        assertEquals(listOf("/activity GET_ACTIVITY_TYPE", "/action GET_APP_STATE"), DataLayer.sent())
    }

    @Test
    fun nothingGoesOutWhileNoPhoneIsInReach() {
        DataLayer.setReachable(false)
        WatchStart.launch()
        WatchStart.advance(2)

        // Even after two seconds of retries nothing is recorded, because no send is made while the
        // phone is out of reach.
        assertEquals(emptyList<String>(), DataLayer.sent())
    }

    @Test
    fun aSendThePhoneDoesNotGetMarksItDisconnected() {
        val activity = WatchStart.launch()
        // Dropped after launch, so the start's own requests succeed and only later sends fail,
        // which turns connectedData false.
        DataLayer.setReachable(false)

        WatchStart.advance(2)

        assertEquals(false, activity.viewModel.connectedData.value)
    }

    @Test
    fun aRecordingThePhoneEndsOpensTheConfirmation() {
        val activity = WatchStart.launch()
        play(activity, "message /state RECORDING")
        assertTrue(WatchStart.screen(activity).contains("view_pager"))
        // While recording, the save prompt is absent; only the phone's later NOT_RECORDING brings
        // it up.
        assertFalse(shows(activity, "message: " + activity.getString(R.string.save_wko)))

        play(activity, "message /state NOT_RECORDING")

        assertTrue(shows(activity, "message: " + activity.getString(R.string.save_wko)))
    }

    @Test
    fun savingSendsSaveAndMovesOnToTheSummary() {
        val activity = WatchStart.launch()
        activity.showConfirmation()
        WatchStart.advance(0)
        assertTrue(shows(activity, "message: " + activity.getString(R.string.save_wko)))

        // The SAVE answer is queued before the tap, so the phone's SAVED arrives as a reply to the
        // watch's request.
        play(activity, "on /action SAVE -> message /state SAVED", "tap button_ok")

        assertTrue(DataLayer.sent().contains("/action SAVE"))
        // Exactly one ok_button is expected once the confirmation has moved on to the summary.
        assertEquals(1, WatchStart.screen(activity).count { it == "ok_button" })
        assertFalse(shows(activity, "message: " + activity.getString(R.string.save_wko)))
    }

    @Test
    fun discardingAsksAgainThenSendsDiscardAndGoesHome() {
        val activity = WatchStart.launch()
        activity.showConfirmation()
        WatchStart.advance(0)

        // Cancel on the first prompt sends nothing; only OK on the following prompt sends DISCARD.
        play(activity, "tap button_cancel")
        assertFalse(DataLayer.sent().contains("/action DISCARD"))
        play(activity, "tap button_ok")

        assertTrue(DataLayer.sent().contains("/action DISCARD"))
        assertFalse(DataLayer.sent().contains("/action SAVE"))
        assertTrue(shows(activity, "button_start: Start"))
    }

    @Test
    fun thePhonesSaveMovesTheConfirmationOn() {
        val activity = WatchStart.launch()
        activity.showConfirmation()
        WatchStart.advance(0)

        // SAVED pushed by the phone alone, with no SAVE from the watch, also moves on to the
        // summary.
        play(activity, "message /state SAVED")

        assertFalse(DataLayer.sent().contains("/action SAVE"))
        assertTrue(WatchStart.screen(activity).contains("ok_button"))
    }

    @Test
    fun summaryListsThePhonesStatsInTheUsersUnits() {
        val activity = WatchStart.launch()
        // The units and activity type are pushed before the stats request is answered, so the
        // summary is formatted in miles.
        play(activity,
            "message /pref IMPERIAL",
            "data /activity_type activity_name=\"Run\" activity_id=\"16\" activity_distance=true activity_run=true",
            "on /action GET_WORKOUT_STATS -> data /summary title=\"Morning run\" duration=754L calories=1312 " +
                "distance=3218.69f pace_avg=8.5f hr_avg=142 hr_max=171 steps=2100 cadence=85f date_time=0L")
        activity.showSummary()
        WatchStart.advance(0)

        assertTrue(DataLayer.sent().contains("/action GET_WORKOUT_STATS"))
        val rows = summaryRows(activity)
        // Worked values: 754 s is 12:34, 3218.69 m is 2.00 mi, 8.5 is 08:30, and cadence 85 is
        // expected as 170. rows.toString() is the failure message, so a mismatch prints every row
        // collected.
        assertTrue(rows.toString(), rows.containsAll(listOf(
            "stat_value: 12:34", "stat_label: Duration",
            "stat_value: 2.00", "stat_label: " + activity.getString(R.string.distance, activity.getString(R.string.mi)),
            "stat_value: 08:30", "stat_label: " + activity.getString(R.string.avg_pace, activity.getString(R.string.min_per_mile)),
            "stat_value: 1,312", "stat_value: 2,100", "stat_value: 170", "stat_value: 142", "stat_value_2: 171")))
    }

    @Test
    fun aMissingWorkoutOpensTheNullWorkoutError() {
        val activity = WatchStart.launch()
        play(activity, "on /action GET_WORKOUT_STATS -> message /error NULL_WORKOUT")
        activity.showSummary()
        WatchStart.advance(0)

        // The NULL_WORKOUT error reply opens the error screen with the workout-save message
        // instead of a summary.
        assertTrue(shows(activity, "message: " + activity.getString(R.string.workout_save_error)))
    }

    @Test
    fun okClosesTheSummary() {
        val activity = WatchStart.launch()
        activity.showSummary()
        WatchStart.advance(0)

        // No stats are scripted here; OK alone must close the summary and return to home.
        play(activity, "tap ok_button")

        assertTrue(shows(activity, "button_start: Start"))
    }

    /** The summary's rows, each scrolled into view in turn. */
    private fun summaryRows(activity: MainActivity): List<String> {
        // Only laid-out rows have views, so the list is scrolled one position at a time and the
        // visible stat lines are gathered after each scroll. Rows still on screen are collected
        // again, so the result can hold duplicates; containsAll tolerates that.
        val list = activity.findViewById<RecyclerView>(R.id.stats_recyclerview)
        val rows = mutableListOf<String>()
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            // Lets the list lay out the scrolled-to row before the screen is read.
            WatchStart.advance(0)
            rows += WatchStart.screen(activity).filter { it.startsWith("stat_") }
        }
        return rows
    }
}
