/*
 * Tests the jump results list adapter and the results chart together with the stats it is drawn
 * from. The `jump` helper builds Jump points that differ only in ground contact, air time and the
 * scored flag. The first test gives eight jumps to the list adapter and binds one row. The second
 * test computes the stats for three jumps, then binds the same jumps through the jump log details
 * graph holder and draws the chart that holder contains.
 */
package com.ua.qualevel.ui.jumptest

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ua.qualevel.ui.R
import com.ua.qualevel.ui.jumptest.results.AtlasJumpTestResultsChartStats
import io.uacf.dataseries.sdk.datapoint.generated.Jump
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** A jump test's jumps are listed with their air time in ms and drawn as the results chart. */
@RunWith(RobolectricTestRunner::class)
class AtlasJumpTestResultsChartTest {

    /**
     * Both dates are the current time, so only the timing fields and the scored flag set below
     * tell the jumps apart.
     */
    private fun jump(groundContact: Float, air: Float, scored: Boolean) = Jump(Date(), Date()).apply {
        groundContactTime = groundContact
        airTime = air
        scoredForTest = scored
    }

    @Test
    fun resultsListShowsTheFirstSixJumpsInMilliseconds() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val adapter = AtlasJumpTestResultsRecyclerAdapter(null)
        // Air times are 0.40, 0.41 … 0.47 s and only index 1 is unscored; the adapter is expected
        // to show no more than six of the eight rows.
        adapter.updateWithData(List(8) { jump(0.2F, 0.4F + it / 100F, it != 1) })
        assertEquals(6, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        // Position 2 shows number "3" and the third jump's 0.42 s as 420 ms, so the unscored jump
        // at index 1 is not removed before rows are numbered.
        adapter.onBindViewHolder(holder, 2)
        assertEquals("3", holder.itemView.findViewById<TextView>(R.id.jump_results_row_jump_number_text_view)!!.text)
        assertEquals("420", holder.itemView.findViewById<TextView>(R.id.jump_results_row_air_time_text_view)!!.text)
    }

    @Test
    fun chartAveragesTheScoredJumpsAndDrawsThemInTheLogDetails() {
        val jumps = listOf(jump(0.2F, 0.5F, true), jump(0.3F, 0.3F, true), jump(0.1F, 0.9F, false))
        val stats = AtlasJumpTestResultsChartStats(jumps)
        assertTrue(stats.isValidJumpTest)
        // Only the scored jumps are averaged: (0.5 + 0.3) / 2 = 0.4 s, and the unscored 0.9 s jump
        // is left out.
        assertEquals(0.4F, stats.averageAirTime, 0.0001F)
        assertEquals(6, stats.pathPoints.size)
        // 2.3 s of jumps over 230 px; 1 s of air time over the chart's 500 px height
        assertEquals(100F, stats.getTimeToXRatio(10F, 240F), 0.001F)
        assertEquals(500F, stats.getTimeToYRatio(0F, 500F), 0.001F)
        // A list whose only jump is unscored does not count as a valid jump test.
        assertFalse(AtlasJumpTestResultsChartStats(listOf(jump(0.2F, 0.5F, false))).isValidJumpTest)

        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val holder = com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details
            .AtlasJumpLogDetailsGraphRecyclerViewHolder(FrameLayout(context))
        holder.bind(jumps)
        val chart = (holder.itemView as FrameLayout).getChildAt(0)
        assertTrue(chart is com.ua.qualevel.ui.jumptest.results.AtlasJumpTestResultsChart)
        // The chart is given a 400×300 size before drawing; the draw only has to finish without
        // throwing.
        chart.layout(0, 0, 400, 300)
        chart.draw(Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)))
    }
}
