/*
 * Runs the duration, pace and energy formatters under a US English locale and compares their exact
 * strings, along with the duration parser on typed text.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The duration, pace and energy formats the gym workouts SDK module provides. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class GymWorkoutsFormatsTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun durationsSwitchToHoursAndCapAtADay() {
        val format = DurationFormat2(context, MeasurementSystem.METRIC)
        // 3725 s is 1 h 2 min 5 s, so an hours field appears with two-digit minutes and seconds,
        // and zero shows a dash.
        assertEquals("1:02:05", DurationFormat2.formatDuration(format, 3725))
        assertEquals("-", DurationFormat2.formatDuration(format, 0))
        // 90000 s is 25 h, so the text becomes a fixed message unless truncateHours clamps it just
        // below a day.
        assertEquals("Over 24 hours", DurationFormat2.formatDuration(format, 90000))
        assertEquals("23:59:59", DurationFormat2.formatDuration(format, 90000, truncateHours = true))
    }

    @Test
    fun exactlyADayShowsTheMaxTime() {
        val format = DurationFormat2(context, MeasurementSystem.METRIC)
        // 86400 s is exactly 24 h and is still printed, so the cap applies only above a day.
        assertEquals("24:00:00", DurationFormat2.formatDuration(format, 86400))
    }

    @Test
    fun typedDurationsParseToSecondsAndBadTextToZero() {
        // 3600 + 120 + 3 = 3723, a two-part string is minutes and seconds (2 × 60 + 3 = 123), and
        // unparsable text gives 0.
        assertEquals(3723, DurationFormat2.parseDurationToSeconds("1:02:03"))
        assertEquals(123, DurationFormat2.parseDurationToSeconds("02:03"))
        assertEquals(0, DurationFormat2.parseDurationToSeconds("abc"))
    }

    @Test
    fun paceAndEnergy() {
        val pace = PaceSpeedFormat2(context, MeasurementSystem.IMPERIAL)
        assertEquals("83:20", PaceSpeedFormat2.formatPace(pace, 5.0, false))
        // 250 kcal × 4.184 ≈ 1046 kJ, grouped with a comma in this locale, and zero energy shows a
        // dash.
        assertEquals("1,046 kJ", GymWorkoutsCaloriesFormat(context, MeasurementSystem.METRIC, useJoules = true).formatEnergy(250, true))
        assertEquals("-", GymWorkoutsCaloriesFormat(context, MeasurementSystem.METRIC).formatEnergy(0, true))
    }
}
