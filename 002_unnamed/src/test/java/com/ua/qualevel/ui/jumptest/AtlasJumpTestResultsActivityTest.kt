/*
 * Saves jump tests into the shared store and opens the results screen on a debug controller
 * holding the current test, then checks the air time, score, failure reason and the result code
 * Finish returns. A valid result is compared with an earlier stored test and saved on Finish; an
 * invalid one shows "--" and a reason, and Finish asks for a redo. The info button works before
 * any result has arrived.
 */
package com.ua.qualevel.ui.jumptest

import android.widget.TextView
import com.ua.qualevel.control.jumptest.AtlasDebugToolJumpTestControllerImpl
import com.ua.qualevel.control.jumptest.AtlasJumpTestControllerImpl
import com.ua.qualevel.control.jumptest.AtlasJumpTestResult
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestDebugToolHelper
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager
import com.ua.qualevel.ui.AtlasUiManager
import com.ua.qualevel.ui.R
import io.uacf.dataseries.sdk.datapoint.generated.Jump
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest
import io.uacf.userday.sdk.Time
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.ua.dalnelia.DeviceManager
import io.uacf.core.interfaces.UacfClientEventsCallback
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.Executor

/** The results screen scores the current jump test against the last valid test before today, and saves or redoes it. */
@RunWith(RobolectricTestRunner::class)
class AtlasJumpTestResultsActivityTest {

    /**
     * The app hands the device library its analytics callback; the jump test screens report through it. The store is a
     * process-wide singleton that other test classes fill too: the debug tool's clear empties it first.
     */
    @Before
    fun analytics() {
        AtlasJumpTestManager.getInstance().setStoreInDebugToolHelper(AtlasJumpTestDebugToolHelper.getInstance())
        AtlasJumpTestDebugToolHelper.getInstance().nukeItAll {}
        DeviceManager.setUacfClientEventsCallback(object : UacfClientEventsCallback {
            override fun reportEvent(eventName: String, payload: Any) {}
            override fun reportEvent(eventName: String, payload: Any, timestamp: java.util.Date?) {}
        })
    }

    private fun jumpTest(millis: Long, result: AtlasJumpTestResult, air: Float) = JumpTest().apply {
        // Milliseconds times a million gives nanoseconds; start and end share one instant.
        start = Time().setTimestamp(millis * 1000000)
        end = Time().setTimestamp(millis * 1000000)
        this.result = result.value
        // 0.512 here is shown as "512" on the screen.
        airTimeAverage = air
    }

    /** The debug tool hands the results screen its jump test this way. */
    private fun openResults(current: JumpTest): AtlasJumpTestResultsActivity {
        AtlasUiManager.jumpTestController = AtlasDebugToolJumpTestControllerImpl().apply {
            // Six jumps, each starting and ending now, go with the test; their timing is not
            // checked.
            setData(current, List(6) { Jump(Date(), Date()) }, null)
        }
        return Robolectric.buildActivity(AtlasJumpTestResultsActivity::class.java).setup().get()
    }

    private fun text(activity: AtlasJumpTestResultsActivity, id: Int) =
        activity.findViewById<TextView>(id).text.toString()

    @Test
    fun validResultIsScoredAgainstYesterdaysTestAndSaved() {
        val now = System.currentTimeMillis()
        // 26 hours back lies before today whatever hour the test runs, so this stored test is the
        // one the score compares against.
        AtlasJumpTestManager.getInstance().saveJumpTest(jumpTest(now - 26L * 3600 * 1000, AtlasJumpTestResult.VALID, 0.498F))
        val current = jumpTest(now, AtlasJumpTestResult.VALID, 0.512F)

        val activity = openResults(current)
        assertEquals("512", text(activity, R.id.air_time_value_text_view))
        // The score for 0.512 against 0.498 is expected to be 14.
        assertEquals("14", text(activity, R.id.score_value_text_view))
        assertTrue(text(activity, R.id.previous_date_text_view).startsWith("vs. "))

        activity.findViewById<TextView>(R.id.finish_button).performClick()
        // Finish on a valid result returns 42 and closes the screen.
        assertEquals(42, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        // Saved: a later test measures against it.
        var previous: JumpTest? = null
        // Reading as of one second from now returns the current test, showing that Finish stored
        // it.
        AtlasJumpTestManager.getInstance().readJumpTestValueAsOf(Date(now + 1000)) { _, value -> previous = value }
        assertEquals(current, previous)
    }

    @Test
    fun tooFewJumpsFailAndTheFinishButtonRedoesThem() {
        val activity = openResults(jumpTest(System.currentTimeMillis(), AtlasJumpTestResult.INVALID_TOO_FEW_JUMPS, 0.5F))
        // An invalid result hides the air time behind "--".
        assertEquals("--", text(activity, R.id.air_time_value_text_view))
        assertEquals(activity.getString(R.string.ua_devices_atlas_jumpTest_results_scorecard_rationale_insufficient_jumps),
            text(activity, R.id.jump_test_failed_reason_text_view))

        activity.findViewById<TextView>(R.id.finish_button).performClick()
        // On a failed test Finish returns 86 instead of 42.
        assertEquals(86, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun infoTappedBeforeTheResultsArriveOpensTheInfoScreen() {
        // The shoe's controller answers on its executor; here the answer has not run yet.
        val pending = ArrayList<Runnable>()
        // The executor only queues its runnables and none is run, so the controller's answer never
        // arrives and the screen has no result yet.
        AtlasUiManager.jumpTestController = AtlasJumpTestControllerImpl(null, Executor { pending.add(it) })
        val activity = Robolectric.buildActivity(AtlasJumpTestResultsActivity::class.java).setup().get()

        activity.findViewById<TextView>(R.id.jump_results_info_button).performClick()
        // Info opens its screen even though no result has been shown.
        assertEquals(AtlasJumpTestMoreInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
