package com.ua.qualevel.ui.jumptest

import android.widget.TextView
import com.ua.qualevel.control.jumptest.AtlasJumpTestResult
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager
import com.ua.qualevel.ui.R
import io.uacf.dataseries.sdk.datapoint.generated.Jump
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest
import io.uacf.userday.sdk.Time
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The results screen scores the current jumps against the last valid test before today, and saves or redoes them. */
@RunWith(RobolectricTestRunner::class)
class AtlasJumpTestResultsActivityTest {

    private fun addJumps(count: Int, air: Float) = repeat(count) {
        AtlasJumpTestManager.getInstance().addJump(Jump(Date(), Date()).apply {
            airTime = air
            groundContactTime = 0.2F
            scoredForTest = true
        })
    }

    private fun text(activity: AtlasJumpTestResultsActivity, id: Int) =
        activity.findViewById<TextView>(id).text.toString()

    @Test
    fun validResultIsScoredAgainstYesterdaysTestAndSaved() {
        val yesterday = System.currentTimeMillis() - 26L * 3600 * 1000
        AtlasJumpTestManager.getInstance().saveJumpTest(JumpTest().apply {
            start = Time().setTimestamp(yesterday * 1000000)
            end = Time().setTimestamp(yesterday * 1000000)
            result = AtlasJumpTestResult.VALID.value
            airTimeAverage = 0.498F
        })
        addJumps(6, 0.512F)

        val activity = Robolectric.buildActivity(AtlasJumpTestResultsActivity::class.java).setup().get()
        assertEquals("512", text(activity, R.id.air_time_value_text_view))
        assertEquals("14", text(activity, R.id.score_value_text_view))
        assertTrue(text(activity, R.id.previous_date_text_view).startsWith("vs. "))

        activity.findViewById<TextView>(R.id.finish_button).performClick()
        assertEquals(42, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertTrue(AtlasJumpTestManager.getInstance().jumps.isEmpty())
    }

    @Test
    fun tooFewJumpsFailAndTheFinishButtonRedoesThem() {
        addJumps(3, 0.5F)

        val activity = Robolectric.buildActivity(AtlasJumpTestResultsActivity::class.java).setup().get()
        assertEquals("--", text(activity, R.id.air_time_value_text_view))
        assertEquals(activity.getString(R.string.ua_devices_atlas_jumpTest_results_scorecard_rationale_insufficient_jumps),
            text(activity, R.id.jump_test_failed_reason_text_view))

        activity.findViewById<TextView>(R.id.finish_button).performClick()
        assertEquals(86, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
