package com.velvadex.android

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.wear.ambient.AmbientModeSupport
import app.wear.fragments.ActivityPickerFragment
import app.wear.fragments.ErrorFragment
import app.wear.fragments.RecordFragment
import app.wear.fragments.StartFragment
import app.wear.fragments.WkoSummaryFragment
import com.google.android.gms.wearable.MessageEvent
import com.milenex.android2.R
import com.velvadex.android.remote.WearListenerService
import com.velvadex.android.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wear.units.ActivityTypeManager

/**
 * The watch's home, activity-type picker, error screen and start-up connection check, each run
 * from the watch start (BaseApplication, MainActivity) with the phone's messages handed to the
 * watch's WearListenerService.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w240dp-h240dp-round-watch")
class WatchHomeTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @After
    fun resetActivityType() {
        ActivityTypeManager.activityType.apply { name = "Run"; id = "16" }
    }

    /** The phone sends a message to the watch's listener service. */
    private fun phone(path: String, payload: String) {
        val service = Robolectric.buildService(WearListenerService::class.java).create().get()
        service.onMessageReceived(object : MessageEvent {
            override fun getRequestId() = 0
            override fun getPath() = path
            override fun getSourceNodeId() = "phone"
            override fun getData() = payload.toByteArray()
        })
        WatchStart.advance(0)
    }

    /** The screen on top of the container. */
    private fun top(activity: MainActivity): Fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    private fun text(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    private fun home(): MainActivity {
        val activity = WatchStart.launch()
        phone("/state", "NOT_RECORDING")
        return activity
    }

    @Test
    fun phoneWithNoWorkoutShowsHomeAndTheConnectionTimeoutStops() {
        val activity = home()
        val home = top(activity) as StartFragment
        assertEquals("Run", text(home, R.id.tv_activity))

        WatchStart.advance(10)
        assertTrue(top(activity) === home)
    }

    @Test
    fun phoneRecordingAtStartShowsRecording() {
        val activity = WatchStart.launch()
        phone("/state", "RECORDING")
        val record = top(activity) as RecordFragment
        assertTrue(record.requireArguments().getBoolean("isFromWear"))

        WatchStart.advance(10)
        assertTrue(top(activity) === record)
    }

    @Test
    fun summaryReportedAtStartShowsTheSummary() {
        val activity = WatchStart.launch()
        WearListenerService.listener!!.onWorkoutSummary(WearListenerService.summaryData)
        WatchStart.advance(10)
        assertTrue(top(activity) is WkoSummaryFragment)
    }

    @Test
    fun homeShowsThePhonesActivityTypeAndStartOpensRecording() {
        ActivityTypeManager.activityType.name = "Walk"
        val activity = home()
        val home = top(activity) as StartFragment
        assertEquals("Walk", text(home, R.id.tv_activity))

        home.requireView().findViewById<TextView>(R.id.button_start).performClick()
        WatchStart.advance(0)
        assertTrue((top(activity) as RecordFragment).requireArguments().getBoolean("isFromWear"))
    }

    @Test
    fun homeOpensTheErrorScreenWhenTheUserIsNotLoggedInOrThePhoneNotConnected() {
        val activity = home()
        phone("/state", "NOT_LOGGED_IN")
        val notLoggedIn = top(activity) as ErrorFragment
        assertEquals(app.getString(R.string.not_logged_in), text(notLoggedIn, R.id.message))

        val other = home()
        WearListenerService.listener!!.onConnected(false)
        WatchStart.advance(0)
        assertEquals(app.getString(R.string.not_connected_to_phone), text(top(other), R.id.message))
    }

    @Test
    fun pickerListsTheTopActivitiesAndPickingClosesItOnTheNewType() {
        val activity = home()
        top(activity).requireView().findViewById<TextView>(R.id.select_exercise).performClick()
        WatchStart.advance(0)
        val picker = top(activity) as ActivityPickerFragment
        val list = picker.requireView().findViewById<RecyclerView>(R.id.activity_picker_recycler_view)
        assertEquals(app.resources.getStringArray(R.array.top_activities).size, list.adapter!!.itemCount)
        val run = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals(app.getString(R.string.activity_type_16), run.text.toString())
        assertEquals(app.getColor(R.color.genericBlue), run.currentTextColor)
        assertEquals(app.getColor(R.color.white), second.currentTextColor)

        second.performClick()
        WatchStart.advance(0)
        assertEquals("9", ActivityTypeManager.activityType.id)
        assertTrue(top(activity) is StartFragment)
        assertFalse(activity.supportFragmentManager.fragments.any { it is ActivityPickerFragment })
    }

    @Test
    fun retryOnTheErrorScreenListensToThePhoneAgain() {
        val activity = WatchStart.launch()
        WatchStart.advance(4)
        val error = top(activity) as ErrorFragment
        assertEquals(app.getString(R.string.not_connected_to_phone), text(error, R.id.message))

        error.requireView().findViewById<android.view.View>(R.id.retry_button).performClick()
        WatchStart.advance(0)
        phone("/state", "NOT_LOGGED_IN")
        assertEquals(app.getString(R.string.not_logged_in), text(error, R.id.message))
        phone("/state", "NOT_RECORDING")
        assertTrue(top(activity) is StartFragment)
    }

    @Test
    fun workoutNotSavedErrorOffersOnlyOkBackToHome() {
        val activity = home()
        activity.showError("NULL_WORKOUT")
        WatchStart.advance(0)
        val error = top(activity) as ErrorFragment
        assertEquals(app.getString(R.string.workout_save_error), text(error, R.id.message))
        assertEquals(app.getString(R.string.ok), text(error, R.id.tv_try_again))

        error.requireView().findViewById<android.view.View>(R.id.retry_button).performClick()
        WatchStart.advance(0)
        assertTrue(top(activity) is StartFragment)
    }

    @Test
    fun ambientModeIsAttachedToTheWatchScreenAndNotInjected() {
        val activity = home()
        val ambient = activity.supportFragmentManager.fragments.filterIsInstance<AmbientModeSupport>().single()
        assertTrue(ambient.isAdded)
        assertTrue(activity.ambientCallback is MainActivity.AmbientCallbackImpl)
    }
}
