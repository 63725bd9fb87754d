/*
 * Runs the calibration screen against a recording manager and a settable connection state, both
 * handed in through AtlasUiManager before each activity starts. start fixes the connection state,
 * builds the activity and clicks past the first confirm step, after which a connected screen asks
 * the manager for the shoe's runs. Each test then answers through the captured callback, lays out
 * the run list, picks a run, nudges the factor and checks what reaches setCalibrationFactor and
 * which dialog appears.
 */
package com.ua.qualevel.ui.calibration

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ua.dalnelia.ConnectionState
import com.ua.dalnelia.Device
import com.ua.dalnelia.ui.connection.ConnectionStateProvider
import com.ua.qualevel.control.calibration.AtlasCalibrationCallback
import com.ua.qualevel.control.calibration.AtlasCalibrationManager
import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeWorkoutCallback
import com.ua.qualevel.control.shoehome.contracts.AtlasShoeHomeLoader
import com.ua.qualevel.ui.AtlasUiManager
import com.ua.qualevel.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The calibration screen: the shoe's runs are fetched and listed, and the chosen factor is written to the shoe. */
@RunWith(RobolectricTestRunner::class)
class AtlasCalibrationActivityTest {

    /** The app's calibration manager, as the app hands it in through AtlasShoeHomeLoader. */
    private class RecordingManager : AtlasCalibrationManager {
        /**
         * Stays null until the screen asks for runs, which is how the disconnected test tells that
         * no fetch was made.
         */
        var workoutCallback: AtlasShoeWorkoutCallback? = null
        var writtenFactor: Double? = null
        var calibrationCallback: AtlasCalibrationCallback? = null
        override fun fetchWorkoutsForShoe(atlasShoeData: AtlasShoeData, callback: AtlasShoeWorkoutCallback) {
            workoutCallback = callback
        }
        override fun cancelWorkoutFetch(atlasShoeData: AtlasShoeData) {}
        /**
         * Keeps the factor and the callback so a test can check the value and then report success
         * by hand.
         */
        override fun setCalibrationFactor(calibrationFactor: Double, device: Device?, callback: AtlasCalibrationCallback) {
            writtenFactor = calibrationFactor
            calibrationCallback = callback
        }
    }

    private val manager = RecordingManager()
    private val state = MutableLiveData<ConnectionState>()
    private val shoe = AtlasShoeData().apply { brand = "shoe-1" }
    /**
     * Cadence 85 is listed as "170 spm", and factor 1.0 is the starting point that one plus step
     * turns into 1.0025.
     */
    private val run = AtlasShoeWorkout("Morning run", 1_700_000_000_000L, 1800L, 5000.0, 85, 1.0)

    @Before
    fun handInAppParts() {
        // Set before any activity is built, so the screen finds the manager and the connection
        // state when it starts.
        AtlasUiManager.atlasShoeHomeLoader = object : AtlasShoeHomeLoader {
            override fun getAtlasCalibrationManager() = manager
        }
        AtlasUiManager.connectionStateProvider = object : ConnectionStateProvider {
            override fun connectionState(deviceAddress: String?): LiveData<ConnectionState> = state
        }
    }

    private fun start(connectedState: Int): AtlasCalibrationActivity {
        // Set before the build so the screen sees the state as soon as it observes; these tests
        // use 2 for connected and 0 for not connected.
        state.value = ConnectionState(null, connectedState, 0)
        val intent = Intent(ApplicationProvider.getApplicationContext(), AtlasCalibrationActivity::class.java)
            .putExtra(AtlasCalibrationActivity.ATLAS_SHOE, shoe)
            .putExtra(AtlasCalibrationActivity.USER_UNITS, true)
        val activity = Robolectric.buildActivity(AtlasCalibrationActivity::class.java, intent).setup().get()
        // Clicks past the first confirm step; idling the main looper then runs the work it posts.
        activity.findViewById<View>(R.id.atlas_calibration_basic_confirm_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aRunPickedFromTheShoesRunsIsCalibratedAndSaved() {
        val activity = start(2)
        manager.workoutCallback!!.onShoeWorkoutsRetrieved(shoe, listOf(run), null)
        // idleFor runs delayed main-looper work due within a second, so the list update lands
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val rows = activity.findViewById<RecyclerView>(R.id.atlas_calibration_workout_recycler)!!
        // Robolectric does not lay views out on its own, so measuring and laying out the
        // RecyclerView makes it bind its rows.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        val row = rows.getChildAt(0)
        assertEquals("Morning run", row.findViewById<TextView>(R.id.atlas_workout_title).text.toString())
        assertEquals("170 spm", row.findViewById<TextView>(R.id.atlas_workout_cadence).text.toString())
        row.performClick()
        // Tapping the row selects the run, and the confirm button moves on to the adjuster step.
        activity.findViewById<View>(R.id.atlas_calibration_workout_confirm_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.atlas_calibration_tool_plus_adjuster)!!.performClick()
        activity.findViewById<View>(R.id.atlas_calibration_confirm_button)!!.performClick()
        // One plus step adds 0.0025 to the run's 1.0.
        assertEquals(1.0025, manager.writtenFactor!!, 1e-9)

        // Success comes back through the callback setCalibrationFactor received, and the screen
        // answers with the saved dialog.
        manager.calibrationCallback!!.onCalibrationSuccess()
        val saved = ShadowDialog.getLatestDialog()
        assertTrue(saved.isShowing)
        assertEquals("Calibration saved", saved.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    @Test
    fun aFactorOffTheSlidersStepsStopsAtItsEnd() {
        val activity = start(2)
        manager.workoutCallback!!.onShoeWorkoutsRetrieved(shoe, listOf(AtlasShoeWorkout("Morning run", 1_700_000_000_000L, 1800L, 5000.0, 85, 0.751)), null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val rows = activity.findViewById<RecyclerView>(R.id.atlas_calibration_workout_recycler)!!
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        rows.getChildAt(0).performClick()
        activity.findViewById<View>(R.id.atlas_calibration_workout_confirm_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // 75.1 % less one 0.25 step would be below the slider's 75 %.
        activity.findViewById<View>(R.id.atlas_calibration_tool_minus_adjuster)!!.performClick()
        activity.findViewById<View>(R.id.atlas_calibration_confirm_button)!!.performClick()
        // 0.751 less 0.0025 is 0.7485, so the written factor stops at 0.75.
        assertEquals(0.75, manager.writtenFactor!!, 1e-9)
    }

    @Test
    fun aFailedFetchOffersARetryAndAtMostFiveRunsAreListed() {
        val activity = start(2)
        val first = manager.workoutCallback!!
        // A null list with an exception counts as a failed fetch and brings up the network error
        // dialog.
        first.onShoeWorkoutsRetrieved(shoe, null, Exception("offline"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Network error", error.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The positive button retries, which hands the manager a new callback, as assertNotSame
        // checks.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val retry = manager.workoutCallback!!
        assertNotSame(first, retry)
        retry.onShoeWorkoutsRetrieved(shoe, List(7) { run }, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Seven runs arrive but the adapter holds only five.
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.atlas_calibration_workout_recycler)!!.adapter!!.itemCount)
    }

    @Test
    fun aDisconnectedShoeIsNotAskedForRuns() {
        // With state 0 no fetch is made and the not-connected dialog shows instead.
        start(0)
        assertNull(manager.workoutCallback)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Shoe not connected", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }
}
