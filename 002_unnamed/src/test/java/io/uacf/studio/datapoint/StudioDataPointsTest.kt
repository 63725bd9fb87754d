/*
 * Checks two small data-point types against their field rules. AggregateStore builds id-keyed
 * values from a base name and its recordX calls. GPSStatus and Interval prefill their fields, and
 * Interval's serialized form is compared as an unordered set.
 */
package io.uacf.studio.datapoint

import io.uacf.studio.datapoint.base.FieldType
import io.uacf.studio.datapoint.base.Interval
import io.uacf.studio.datapoint.location.GPSStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.GaitCoachingField

@RunWith(RobolectricTestRunner::class)
class StudioDataPointsTest {

    @Test
    fun aggregatesTakeTheFieldsTypeAndSkipNulls() {
        // AggregateStore("speed") keys its values as "speed.avg", "speed.max" and "speed.size", as
        // the lookups below show; for "nothing" the constructor throws IllegalStateException.
        val store = AggregateStore("speed")
        store.recordAverage(2.5f)
        // A null passed to recordMax leaves no entry at all, so the lookup for "speed.max" returns
        // null rather than a value that holds null.
        store.recordMax(null)
        store.recordSize(3)

        assertEquals(FieldType.FLOAT32, store.getValueById("speed.avg")?.fieldType)
        assertEquals(2.5f, store.getValueById("speed.avg")?.getFloatValue())
        assertNull(store.getValueById("speed.max"))
        assertEquals(3, store.getValueById("speed.size")?.getIntValue())
        assertEquals(IllegalStateException::class.java, runCatching { AggregateStore("nothing") }.exceptionOrNull()?.javaClass)
    }

    @Test
    fun coachingPointsFillTheirFields() {
        // The arguments map in order to enabled, fixed and fix duration; the Long 1500 comes back
        // as the Float 1500f from the duration field.
        val status = GPSStatus(true, false, 1500L)
        assertEquals(true, status.getValueForField(GaitCoachingField.GPS_ENABLED)?.getBooleanValue())
        assertEquals(false, status.getValueForField(GaitCoachingField.GPS_FIXED)?.getBooleanValue())
        assertEquals(1500f, status.getValueForField(GaitCoachingField.GPS_FIXED_DURATION)?.getFloatValue())

        // The string opens with an empty field, then each key followed by its value: 1000 ms is
        // written "1.000" and 2500 ms "2.500".
        val interval = Interval(1000L, 2500L)
        // Times are kept in milliseconds and written as seconds; the key order follows the HashMap.
        assertEquals(setOf("", "interval.start", "1.000", "interval.end", "2.500"), interval.serializeValues().split(",").toSet())
    }
}
