/*
 * Checks the shared ValueFormatter and two stats view models against fixed inputs. Both read the
 * process-wide units and activity type, so tests set those first, and the @After method restores
 * metric units with distance. View-model tests feed values through the on* methods and idle the
 * main looper before reading the LiveData texts.
 */
package com.velvadex.android

import android.os.Looper
import app.model.summary.Calories
import app.model.summary.Duration
import app.model.summary.HeartRate
import app.model.summary.Pace
import app.workout.stats.ConfigurableStatsViewModel
import app.workout.stats.StringStatsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wear.units.ActivityTypeManager
import wear.units.UserManager
import wear.units.ValueFormatter

/**
 * The rules the record pages format their stats by: durations, distances and paces in the
 * user's units, and what the configurable page shows for an activity without distance.
 */
@RunWith(RobolectricTestRunner::class)
class StatsRulesTest {

    /**
     * One formatter instance serves every test, so its output depends on the units set at the
     * moment of each call.
     */
    private val format = ValueFormatter.instance

    @After
    fun metric() {
        UserManager.user.isMetric = true
        ActivityTypeManager.activityType.usesDistance = true
    }

    @Test
    fun durationShowsHoursOnlyWhenThereAreAny() {
        assertEquals("- -", format.formatDuration(0))
        assertEquals("2:05", format.formatDuration(125))
        assertEquals("1:02:05", format.formatDuration(3725))
    }

    @Test
    fun distanceAndPaceFollowTheUnits() {
        UserManager.user.isMetric = true
        assertEquals("1.50", format.formatSpeed(1500f))
        // The pace expectations match a speed in metres per second: 1000 / 3 ≈ 333 s per km, shown
        // as 05:33, and 1609.344 / 3 ≈ 536 s per mile, shown as 08:56.
        assertEquals("05:33", format.formatPace(3f))
        // Faster than a minute per km: the minutes are 0 and the seconds the whole value.
        assertEquals("00:10", format.formatPace(100f))
        // Seconds that round up to 60 carry into the minutes.
        assertEquals("06:00", format.formatPace(2.7796f))

        UserManager.user.isMetric = false
        assertEquals("1.00", format.formatSpeed(1609.344f))
        assertEquals("08:56", format.formatPace(3f))

        assertEquals("- -", format.formatSpeed(0f))
        assertEquals("- -", format.formatPace(Float.NaN))
    }

    @Test
    fun withoutDistanceTheConfigurablePageShowsDurationAndCalories() {
        ActivityTypeManager.activityType.usesDistance = false
        val viewModel = ConfigurableStatsViewModel()
        viewModel.onPace(Pace(3f, 3f, 3f))
        // Without distance, the pace slot shows the duration (125 s as 2:05) and the secondary
        // slot shows calories with a thousands separator, so the pace sent just before never
        // appears.
        viewModel.onDuration(Duration(125))
        viewModel.onCalories(Calories(1234))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2:05", viewModel.paceText.value)
        assertEquals("1,234", viewModel.secondaryPaceText.value)

        // Zero calories is expected as a single dash, unlike the two-dash empty value that
        // formatDuration gives.
        viewModel.onCalories(Calories(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("-", viewModel.secondaryPaceText.value)
    }

    @Test
    fun heartRateZoneIsTheZoneNamesLastDigit() {
        val viewModel = StringStatsViewModel()
        // A name with no digit ("Peak") is expected as 1, while "-" and an empty name both come
        // out as "-".
        val zones = listOf("Zone 4", "Peak", "-", "").map {
            viewModel.onHeartRate(HeartRate(heartRateZone = it))
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.zoneText.value
        }
        assertEquals(listOf("4", "1", "-", "-"), zones)
    }
}
