/*
 * Exercises DataPoint and its generated subclasses. Their constructors prefill the fields of their
 * type, and the copy constructor refuses a point of another type. Parsed strings are converted to
 * the field's declared type, and serialization prefixes each key with the type id. A Parcel round
 * trip keeps the sensor type, the start time and the values.
 */
package io.uacf.studio.datapoint.base

import android.os.Parcel
import io.uacf.datapoint.generated.HeartRate
import io.uacf.datapoint.generated.Location
import io.uacf.datapoint.generated.Speed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.StudioDataType
import unnamed.FieldName
import unnamed.GaitCoachingField
import unnamed.SensorType

@RunWith(RobolectricTestRunner::class)
class DataPointTest {

    @Test
    fun typedPointsPrefillTheirFieldsAndRefuseOtherTypes() {
        val location = Location()
        // A fresh Location holds exactly these three keys before anything is set, each already
        // typed, for example FLOAT64 for latitude.
        assertEquals(setOf("latitude", "longitude", "horizontal_accuracy"), location.values.keys)
        assertEquals(FieldType.FLOAT64, location.getValueForType(FieldName.LATITUDE)?.fieldType)

        val speed = Speed().apply { setSpeed(3.5f) }
        // Copying a Speed into a new Speed keeps the 3.5 value; handing the same Speed to
        // HeartRate throws IllegalStateException.
        assertEquals(3.5f, Speed(speed).getValueForType(FieldName.SPEED)?.getFloatValue())
        assertEquals(IllegalStateException::class.java, runCatching { HeartRate(speed) }.exceptionOrNull()?.javaClass)
    }

    @Test
    fun parsedValuesTakeTheFieldsType() {
        val point = DataPoint(studioDataType = StudioDataType.INTERVAL)
        // START_TIME parses seconds with a fraction into milliseconds: 1600000000.1234 s gives
        // 1600000000123 ms, with the sub-millisecond part dropped.
        point.putParsedValue(GaitCoachingField.START_TIME.id, "1600000000.1234", null)
        // Latitude's field is FLOAT64, so "37.5" becomes the Double 37.5 even on an INTERVAL
        // point.
        point.putParsedValue(FieldName.LATITUDE.id, "37.5", null)
        // An id with no known field is kept as the string "3.0", stored under "note.x", the id and
        // the last argument joined by a dot.
        point.putParsedValue("note", "3.0", "x")

        assertEquals(1600000000123L, point.getValueForField(GaitCoachingField.START_TIME)?.getLongValue())
        assertEquals(37.5, point.getValueById("latitude")?.getFloat64Value())
        assertEquals("3.0", point.getValueById("note.x")?.getStringValue())
        // parseTimestamp returns a string that is already in milliseconds unchanged.
        assertEquals(1600000000123L, point.parseTimestamp("1600000000123"))
    }

    @Test
    fun serializedValuesCarryTheTypeId() {
        val rate = HeartRate()
        rate.getValueForType(FieldName.HEART_RATE)?.setFloatValue(120f)
        // The output opens with an empty field, then "heart_rate.heart_rate" (type id, then field
        // id) and the value written as 120.0.
        assertEquals(",heart_rate.heart_rate,120.0", rate.serializeValues())
    }

    @Test
    fun parcelKeepsTimesTypesAndNumbers() {
        val rate = HeartRate()
        rate.getValueForType(FieldName.HEART_RATE)?.setFloatValue(88f)
        val parcel = Parcel.obtain()
        rate.writeToParcel(parcel, 0)
        // Reading must start from position 0, because writing leaves the position at the end of
        // the data.
        parcel.setDataPosition(0)
        val copy = DataPoint.CREATOR.createFromParcel(parcel)

        assertEquals(SensorType.HEART_RATE, copy.dataType)
        // A HeartRate built without a studio type comes back with a null studioDataType.
        assertNull(copy.studioDataType)
        assertEquals(rate.start, copy.start)
        assertEquals(88f, copy.getValueForType(FieldName.HEART_RATE)?.getFloatValue())
    }
}
