/*
 * Checks the fatigue report built from jump tests saved through AtlasJumpTestManager. Each test
 * resets the manager singleton and installs a client events callback that does nothing; `save`
 * stores a one-minute JumpTest ending at a given time. The report tab is checked for whether a
 * trend module comes first, and the jump log tab for the extras its row passes to the details
 * screen. The details screen is opened directly with an intent and should list the saved jumps and
 * self-assessment.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ua.dalnelia.DeviceManager
import com.ua.qualevel.control.jumptest.AtlasJumpTestPerformance
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager
import com.ua.qualevel.ui.R
import com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details.AtlasJumpLogDetailsActivity
import io.uacf.core.interfaces.UacfClientEventsCallback
import io.uacf.dataseries.sdk.datapoint.generated.Jump
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest
import io.uacf.dataseries.sdk.datapoint.generated.SelfAssessment
import io.uacf.userday.sdk.Time
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The fatigue report shows the saved jump tests as report modules and as a jump log that opens each test's details. */
@RunWith(RobolectricTestRunner::class)
class AtlasFatigueReportActivityTest {

    /**
     * One hour in milliseconds.
     */
    private val hour = 3_600_000L

    @Before
    fun setUp() {
        // Clears the singleton by reflection so tests saved in earlier runs do not show up.
        AtlasJumpTestManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // A callback that drops every event is installed for each test and cleared in tearDown.
        DeviceManager.setUacfClientEventsCallback(object : UacfClientEventsCallback {
            override fun reportEvent(eventName: String, payload: Any) {}
            override fun reportEvent(eventName: String, payload: Any, timestamp: Date?) {}
        })
    }

    @After
    fun tearDown() {
        DeviceManager.setUacfClientEventsCallback(null)
    }

    /**
     * Scales milliseconds by 1,000,000 into the timestamp unit that Time uses in these tests.
     */
    private fun time(millis: Long) = Time().setTimestamp(millis * 1_000_000L)

    /**
     * Returns the saved test so callers can compare its start and end against intent extras.
     */
    private fun save(endMillis: Long, performance: Int): JumpTest = JumpTest().apply {
        start = time(endMillis - 60_000)
        end = time(endMillis)
        airTimeAverage = 0.5f
        this.performance = performance
        AtlasJumpTestManager.getInstance().saveJumpTest(this)
    }

    private fun reportList(activity: AtlasFatigueReportActivity): RecyclerView {
        // Lets the report finish loading on the main looper before its adapter is read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<RecyclerView>(R.id.report_recycler_view)!!
    }

    @Test
    fun threeTestsOfOnePerformanceShowATrendAboveTheOtherModules() {
        val now = System.currentTimeMillis()
        // Three ABOVE tests, 1, 2 and 3 days ago.
        for (i in 1..3) save(now - i * 24 * hour, AtlasJumpTestPerformance.ABOVE.value)
        val activity = Robolectric.buildActivity(AtlasFatigueReportActivity::class.java).setup().get()

        val list = reportList(activity)
        // Four items, with the trend module first as view type 1; its text should be the "dig
        // deep" key.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(1, list.adapter!!.getItemViewType(0))
        // Measuring and laying out creates view holders, so findViewHolderForAdapterPosition does
        // not return null.
        list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
        assertEquals(activity.getString(R.string.ua_devices_atlas_fatigueReport_results_key_dig_deep),
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.jump_trend_text_view).text.toString())
    }

    @Test
    fun mixedPerformancesShowNoTrend() {
        val now = System.currentTimeMillis()
        save(now - 24 * hour, AtlasJumpTestPerformance.ABOVE.value)
        save(now - 48 * hour, AtlasJumpTestPerformance.BELOW.value)
        save(now - 72 * hour, AtlasJumpTestPerformance.ABOVE.value)
        val activity = Robolectric.buildActivity(AtlasFatigueReportActivity::class.java).setup().get()

        val list = reportList(activity)
        // With mixed results there is no trend item: one item fewer, and view type 2 comes first.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(2, list.adapter!!.getItemViewType(0))
    }

    @Test
    fun jumpLogRowOpensTheDetailsOfItsTest() {
        val now = System.currentTimeMillis()
        // A test 30 days ago and one a minute ago, so they fall under different log headers.
        val older = save(now - 30 * 24 * hour, AtlasJumpTestPerformance.NORMAL.value)
        val test = save(now - 60_000, AtlasJumpTestPerformance.NORMAL.value)
        val activity = Robolectric.buildActivity(AtlasFatigueReportActivity::class.java).setup().get()
        // Switches the pager to the jump log tab and idles so the log fragment fills its list.
        activity.findViewById<ViewPager>(R.id.pager)!!.currentItem = FatigueReportTabTag.JUMP_LOG_FRAGMENT
        shadowOf(Looper.getMainLooper()).idle()

        val log = activity.findViewById<RecyclerView>(R.id.jump_log_recycler_view)!!
        // today: header + row; previous: header + row
        assertEquals(4, log.adapter!!.itemCount)
        log.measure(1080, 4000); log.layout(0, 0, 1080, 4000)
        // Position 1 is the row for today's test, just below its header.
        log.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AtlasJumpLogDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(test.end.asTimestamp(), intent.getLongExtra(AtlasJumpLogDetailsActivity.JUMP_TEST_END_DATE_KEY, 0))
        // The previous test's end is passed as well, so the details screen can compare the two.
        assertEquals(older.end.asTimestamp(), intent.getLongExtra(AtlasJumpLogDetailsActivity.PREVIOUS_JUMP_TEST_END_DATE_KEY, 0))
    }

    @Test
    fun detailsShowTheJumpsAndTheSelfAssessmentOfTheTest() {
        val now = System.currentTimeMillis()
        // This test runs from now − 120000 to now − 60000 ms.
        val test = save(now - 60_000, AtlasJumpTestPerformance.NORMAL.value)
        val manager = AtlasJumpTestManager.getInstance()
        // Both jumps, at now − 110000 and now − 100000 ms, fall inside that window.
        manager.saveJumps(listOf(Jump(Date(now - 110_000), Date(now - 109_000)), Jump(Date(now - 100_000), Date(now - 99_000))))
        // The self-assessment shares the test's start time.
        manager.saveSelfAssessment(SelfAssessment().apply { start = test.start; muscleSoreness = 4; energyLevel = 7; sleepQuality = 9 })

        val intent = android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), AtlasJumpLogDetailsActivity::class.java)
            .putExtra(AtlasJumpLogDetailsActivity.JUMP_TEST_START_DATE_KEY, test.start.asTimestamp())
            .putExtra(AtlasJumpLogDetailsActivity.JUMP_TEST_END_DATE_KEY, test.end.asTimestamp())
        val activity = Robolectric.buildActivity(AtlasJumpLogDetailsActivity::class.java, intent).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.jump_log_details_recycler_view)!!
        assertEquals(8 + 2, list.adapter!!.itemCount)
        list.measure(1080, 6000); list.layout(0, 0, 1080, 6000)
        val soreness = list.findViewHolderForAdapterPosition(7)!!.itemView.findViewById<TextView>(R.id.self_assessment_value_text_view)
        // A soreness of 4 is paired with entry 3 of the values array, so the array lists the
        // labels for 1, 2, 3 … in order.
        assertEquals("4 - " + activity.resources.getStringArray(R.array.report_fatigue_muscle_soreness_values)[3], soreness.text.toString())
    }
}
