/*
 * Builds one GymWorkoutsFormatter2 from imperial weight, duration, distance and pace formats and
 * checks the value and unit strings it gives for single stat targets. It also checks the test for
 * targets that carry no values and the in-place layout of typed duration digits.
 */
package unnamed

import android.text.SpannableStringBuilder
import androidx.test.core.app.ApplicationProvider
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfActiveTimeStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfDistanceStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import io.uacf.gymworkouts.ui.internal.util.WeightFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The routine stat targets as the gym workouts screens show them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class GymWorkoutsFormatter2Test {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val system = MeasurementSystem.IMPERIAL
    private val formatter = GymWorkoutsFormatter2(context, WeightFormat(context, system), DurationFormat2(context, system),
        GymWorkoutsDistanceFormat(context, system), PaceSpeedFormat2(context, system), system)

    @Test
    fun targetsShowInTheUsersUnits() {
        val load = UacfLoadStatTarget(100f)
        // A load of 100 in kilograms is 220.46 lb, which shows to one decimal.
        assertEquals("220.5", formatter.getTargetValueString(load))
        assertEquals("lbs", formatter.getUnitLabelForTarget(load))
        // inImperial = false overrides the formatter's imperial system, and 5000 shows as 5.0.
        assertEquals("5.0", formatter.getTargetValueString(UacfDistanceStatTarget(5000f), inImperial = false))
        assertEquals("/kph", formatter.getUnitString(FieldName.SPEED, isImperialUnits = false))
        assertEquals("1:02:05", formatter.getTargetValueString(UacfActiveTimeStatTarget(3725f)))
        // Without labels a zero target shows nothing.
        assertEquals("", formatter.getTargetValueString(UacfRepetitionsStatTarget(0)))
    }

    @Test
    fun zeroTargetsCountOnlyWhenFallingBackToDefaults() {
        val stats = SegmentStatTargets()
        stats.setRepetitionsStatTarget(UacfRepetitionsStatTarget(0))
        // With the flag false, a repetitions target of 0 counts as having no value; with it true,
        // the same stats count as having one.
        assertTrue(GymWorkoutsFormatter2.hasNoTargetValues(stats, false))
        assertFalse(GymWorkoutsFormatter2.hasNoTargetValues(stats, true))
    }

    @Test
    fun typedDigitsAreLaidOutAsATime() {
        val typed = SpannableStringBuilder("12345")
        // Digits are grouped in pairs from the right (12345 becomes 1:23:45) and the editable is
        // changed in place, while an already laid-out 0:05 stays as it is.
        GymWorkoutsFormatter2.formatDurationInput(typed)
        assertEquals("1:23:45", typed.toString())
        val one = SpannableStringBuilder("0:05")
        GymWorkoutsFormatter2.formatDurationInput(one)
        assertEquals("0:05", one.toString())
    }

    @Test
    fun aClearedDurationIsLeftEmpty() {
        val cleared = SpannableStringBuilder("")
        // An empty editable stays empty instead of gaining separators or zeros.
        GymWorkoutsFormatter2.formatDurationInput(cleared)
        assertEquals("", cleared.toString())
    }
}
