/*
 * Checks conversion of single stat targets and stats between the SDK's typed objects and the
 * server's field-and-string form, and the type check on a stored value.
 */
package io.uacf.fitnesssession

import io.uacf.fitnesssession.internal.model.fitnesssession.segment.FitnessSessionDataValue
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTarget
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTargetData
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSpeedStat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.FieldName

class StatTargetsTest {

    @Test
    fun targetsGoToTheServerFormAndBack() {
        // A target of 12 becomes field "repetitions.repetitions" with data ("value", "12"), and
        // converting that back gives an equal object.
        val reps = UacfRepetitionsStatTarget(12).toStatTarget()!!
        assertEquals(StatTarget("repetitions.repetitions", StatTargetData("value", "12")), reps)
        assertEquals(UacfRepetitionsStatTarget(12), reps.toUacfStatTarget())

        // The float 22.5f is written as the string "22.5" and read back to the same float.
        val load = UacfLoadStatTarget(22.5f).toStatTarget()!!
        assertEquals("22.5", load.target.value)
        assertEquals(22.5f, (load.toUacfStatTarget() as UacfLoadStatTarget).targetValue.floatValue)

        // Here an unknown field gives null, whereas a segment holding an unknown stat throws.
        assertNull(StatTarget("heart_rate.heart_rate", StatTargetData("value", "1")).toUacfStatTarget())
    }

    @Test
    fun statsGoToTheServerForm() {
        assertEquals("8", UacfRepetitionStat(8).toStat()?.value)
        // Stats use the same doubled field form as targets.
        assertEquals("speed.speed", UacfSpeedStat(3f).toStat()?.field)
    }

    @Test
    fun aValueOfAnotherTypeIsRefused() {
        // The value is bound to REPETITIONS, so the float setter refuses it.
        val value = FitnessSessionDataValue(field = FieldName.REPETITIONS)
        assertEquals(IllegalArgumentException::class.java, runCatching { value.setFloatValue(1f) }.exceptionOrNull()?.javaClass)
    }
}
