/*
 * Drives the jump test debug tool screens under Robolectric against a store reached through the
 * AtlasJumpTestManager singleton. `setUp` clears that singleton by reflection and installs a known
 * controller, so each test starts with an empty store and can check that the same controller is
 * restored. `saveState` parses a JSON state into a SyncReadDataTable and saves it through the
 * debug tool helper. `savedJumpTests` reads back what the manager sees. The tests cover clearing
 * all data, making up a test result, and the calculator's too-few-jumps result.
 */
package com.ua.qualevel.ui.jumptest.debugtool

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import com.fennora.core.mapping.UacfGsonFactory
import com.google.gson.FieldNamingPolicy
import com.ua.qualevel.control.jumptest.AtlasDebugToolJumpTestControllerImpl
import com.ua.qualevel.control.jumptest.AtlasJumpTestCalculator
import com.ua.qualevel.control.jumptest.AtlasJumpTestDebugToolPreferenceManager
import com.ua.qualevel.control.jumptest.AtlasJumpTestResult
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationReadCallback
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestDebugToolHelper
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager
import com.ua.qualevel.ui.AtlasUiManager
import com.ua.qualevel.ui.R
import com.ua.qualevel.ui.jumptest.AtlasJumpTestResultsActivity
import io.uacf.dataseries.internal.SyncReadDataTable
import io.uacf.dataseries.sdk.datapoint.generated.Jump
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest
import io.uacf.userday.sdk.Time
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** The jump test debug tool: its settings switch, clearing all jump data, set-state data and made-up test results. */
@RunWith(RobolectricTestRunner::class)
class AtlasJumpTestDebugToolTest {

    /**
     * Kept in a field so the tests can use assertSame to check that the add-result screen puts
     * this exact instance back.
     */
    private val previousController = AtlasDebugToolJumpTestControllerImpl()

    @Before
    fun setUp() {
        // Sets the private static `instance` to null so the next getInstance call starts a fresh
        // manager; this has to run before any test touches the manager.
        AtlasJumpTestManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AtlasUiManager.jumpTestController = previousController
    }

    /**
     * Returns whatever the callback assigned before readJumpTests returned, so this helper only
     * sees results that are delivered synchronously; otherwise it returns an empty list.
     */
    private fun savedJumpTests(): List<JumpTest> {
        var found: List<JumpTest> = emptyList()
        // The end bound is Long.MAX_VALUE divided by 1,000,000, so multiplying it by 1,000,000
        // still fits in a Long.
        AtlasJumpTestManager.getInstance().readJumpTests(Date(0), Date(Long.MAX_VALUE / 1_000_000),
            AtlasCommunicationReadCallback { _, points -> found = points })
        return found
    }

    // A state file as the set-state screen reads it, saved through the debug tool's helper into the manager's store.
    private fun saveState(json: String) {
        val helper = AtlasJumpTestDebugToolHelper.getInstance()
        // The manager's store is handed to the helper before saveData, so the saved table ends up
        // where readJumpTests looks.
        AtlasJumpTestManager.getInstance().setStoreInDebugToolHelper(helper)
        // With LOWER_CASE_WITH_UNDERSCORES, JSON keys such as `jump_tests` and
        // `ground_contact_time_average` map onto the camel-case fields.
        val table = UacfGsonFactory.newInstance(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .fromJson(json, SyncReadDataTable::class.java)
        helper.saveData(table, Time())
    }

    @Test
    fun clearingAllDataEmptiesTheStoreTheManagerReads() {
        // One jump test with start timestamp 1000000000 and end timestamp 2000000000, so exactly
        // one test should be read back.
        saveState("""{"jump_tests": [{"start": {"timestamp": 1000000000}, "end": {"timestamp": 2000000000}}]}""")
        assertEquals(1, savedJumpTests().size)

        val menu = Robolectric.buildActivity(AtlasJumpTestDebugToolMainMenuActivity::class.java).setup().get()
        menu.findViewById<Button>(R.id.clearAllJumpDataButton)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The clear only happens once the confirmation dialog's positive button is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted to the main looper, so the store, the toast and the buttons are
        // checked after the clear completes.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(savedJumpTests().isEmpty())
        assertEquals("All Data cleared", ShadowToast.getTextOfLatestToast())
        assertTrue(menu.findViewById<Button>(R.id.setStateButton)!!.isEnabled)
    }

    @Test
    fun aMadeUpTestGoesToTheResultsScreenAndItsResultPutsTheControllerBack() {
        // A baseline of 300 +/- 50 ms ground contact: the low button draws below 250 ms.
        saveState("""{"jump_baselines": [{"end": {"timestamp": 1000000000},
            "ground_contact_time_average": 0.3, "ground_contact_time_standard_deviation": 0.05}]}""")
        val screen = Robolectric.buildActivity(AtlasJumpTestDebugToolAddTestResultActivity::class.java).setup().get()
        val controller = AtlasUiManager.jumpTestController as AtlasDebugToolJumpTestControllerImpl

        // Nothing starts when saving before a fatigue level has been picked.
        screen.findViewById<Button>(R.id.saveButtonTop)!!.performClick()
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        // The low button fills in the jump ground-contact fields; the first and sixth are expected
        // to be whole milliseconds between 1 and 250.
        screen.findViewById<Button>(R.id.fatigueLevelLowButton)!!.performClick()
        for (id in listOf(R.id.jump1GroundEditText, R.id.jump6GroundEditText)) {
            assertTrue(screen.findViewById<EditText>(id)!!.text.toString().toInt() in 1..250)
        }
        // Fills in the three self-assessment fields so the save is accepted.
        for ((id, value) in listOf(R.id.muscleSorenessEditText to "3", R.id.energyLevelEditText to "6",
                R.id.sleepQualityEditText to "8")) {
            screen.findViewById<EditText>(id)!!.setText(value)
        }
        screen.findViewById<Button>(R.id.saveButtonBottom)!!.performClick()

        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AtlasJumpTestResultsActivity::class.java.name, started.intent.component!!.className)
        // The fields hold milliseconds, while the controller's jumps hold seconds: all six are
        // scored and at most 0.25 s.
        assertEquals(6, controller.jumps.size)
        assertTrue(controller.jumps.all { it.scoredForTest && it.groundContactTime <= 0.25f })

        // Sending RESULT_OK back from the results screen should finish this screen with the same
        // code and restore the earlier controller.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertSame(previousController, AtlasUiManager.jumpTestController)
    }

    @Test
    fun afterARotationCancelPutsThePreviousControllerBack() {
        // recreate() mimics a rotation; cancel must still restore the controller the screen
        // replaced.
        val screen = Robolectric.buildActivity(AtlasJumpTestDebugToolAddTestResultActivity::class.java).setup().recreate().get()
        screen.findViewById<Button>(R.id.cancelButtonTop)!!.performClick()
        assertSame(previousController, AtlasUiManager.jumpTestController)
    }

    @Test
    fun savingWithTheSelfAssessmentLeftEmptyStaysOnTheForm() {
        val screen = Robolectric.buildActivity(AtlasJumpTestDebugToolAddTestResultActivity::class.java).setup().get()
        // A fatigue level is picked but the self-assessment fields are left empty, so the save is
        // expected to stay on the form.
        screen.findViewById<Button>(R.id.fatigueLevelNormalButton)!!.performClick()
        screen.findViewById<Button>(R.id.saveButtonBottom)!!.performClick()

        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun withFewerThanSixJumpsTheTestFails() {
        // Five jumps starting at 0, 1, 2, 3 and 4 s, each with 0.5 s air time: one jump fewer than
        // a valid test needs.
        val jumps = (0 until 5).map { Jump(Date(it * 1000L), Date(it * 1000L)).apply { airTime = 0.5f } }
        val test = AtlasJumpTestCalculator.calculateJumpTestResults(jumps)
        assertEquals(AtlasJumpTestResult.INVALID_TOO_FEW_JUMPS.value, test.result)
        assertFalse(jumps.any { it.scoredForTest })
        // The invalid test still gets an end time, 4000 ms, which is the end of the last jump.
        assertEquals(4000L, test.end.asDate().time)
    }
}
