package io.uacf.studio.datapoint.base

import android.os.Parcel
import android.os.Parcelable
import io.uacf.datapoint.base.SerializableTime
import unnamed.StudioDataType
import unnamed.FieldName
import unnamed.GaitCoachingField
import unnamed.SensorType
import unnamed.TimeBase
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Generic class for actigraphy data
 */
open class DataPoint(

    /**
     * HashMap containing all the data
     */
    var values: HashMap<String, DataValue> = HashMap(),

    start: SerializableTime = SerializableTime.now(),
    end: SerializableTime = SerializableTime.now(),

    /**
     * Sensor [SensorType] expected to be contained
     */
    var dataType: SensorType? = null,

    /**
     * Actigraphy [StudioDataType] expected to be contained
     */
    var studioDataType: StudioDataType? = null

    ) : Parcelable {

    /**
     * Start time of the [DataPoint]
     */
    var start: SerializableTime = start

    /**
     * End time of the [DataPoint]
     */
    var end: SerializableTime = end

    /**
     * Creates a data point for a sensor type spanning the given times
     *
     * @param start Absolute start time for the data
     * @param end Absolute end time for the data
     * @param newDataType The [SensorType] contained
     */
    constructor(start: TimeBase, end: TimeBase, newDataType: SensorType)
            : this(dataType = newDataType,
                   start = SerializableTime.ofNanos(start.timeNanos),
                   end = SerializableTime.ofNanos(end.timeNanos),
                   studioDataType = null)

    /**
     * Creates a new DataPoint from an existing point
     *
     * @param newPoint The old DataPoint to copy from
     */
    constructor(newPoint: DataPoint) : this(studioDataType = newPoint.studioDataType,
            values = HashMap(newPoint.values),
            start = SerializableTime.ofNanos(newPoint.start.timeNanos),
            end = SerializableTime.ofNanos(newPoint.end.timeNanos),
            dataType = newPoint.dataType)

    /**
     * Creates new data point from the provided data
     *
     * @param start The time at which this data point was created
     * @param end The time at which this data point was finished collecting data
     * @param dataType The type of data this point contains
     * @param values The values this data point is populated with
     **/
    constructor(start: TimeBase, end: TimeBase, dataType: SensorType, values: HashMap<String, DataValue>)
            : this(values = values,
            start = SerializableTime.ofNanos(start.timeNanos),
            end = SerializableTime.ofNanos(end.timeNanos),
            dataType = dataType,
            studioDataType = null)

    /**
     * Creates an empty data point for a sensor type
     */
    constructor(type: SensorType) : this(dataType = type,
            studioDataType = null)

    /**
     * Keeps only the fields declared by the sensor and coaching types, reusing passed-in values
     * where keys match. Any other supplied keys are dropped, so values holding keys outside both
     * field lists end up empty.
     */
    init {
        // Prefill known values
        val tempValues = HashMap<String, DataValue>()
        dataType?.run {
            fieldNames()?.let {
                it.forEach {
                    tempValues[it.id] = values[it.id] ?: DataValue(it)
                }
            }
        }
        // Runs after the sensor fields, so a shared id keeps the already supplied value or takes
        // the coaching field's default.
        studioDataType?.run {
            getFields().let {
                it.forEach {
                    tempValues[it.id] = values[it.id] ?: DataValue(it.fieldType())
                }
            }
        }
        // Replaces the map rather than mutating it, so a map passed to the constructor is never
        // altered here.
        values = tempValues
    }

    /**
     * Serializes all values for this datapoint into a string that is compatible with
     * csv
     */
    fun serializeValues(): String {
        val stringBuilder = StringBuilder()
        // Order follows HashMap iteration and is not stable. A missing value stops the whole loop
        // rather than skipping that key.
        for(id in values.keys) {
            val value: DataValue = getValueById(id) ?: break
            if (value.formatAsString() == null) {
                continue
            } else if (value.formatAsString() != "null") {
                stringBuilder.append(",")
                // The coaching type id takes priority over the sensor type id.
                val strType: String = studioDataType?.id ?: dataType?.id ?: "null"
                stringBuilder.append(strType).append(".").append(id).append(",")
                stringBuilder.append(value.formatAsString())
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Parses a timestamp string into a long. Values above [largeDateCutoff] are only rounded,
     * smaller values are multiplied by 1000 before rounding.
     */
    fun parseTimestamp(value: String): Long {
        val decimalValue = value.toBigDecimal()
        // Values above 1E11 are taken as milliseconds and rounded. Smaller values are taken as
        // seconds, e.g. "1600000000.1234" becomes 1600000000123.
        return if(decimalValue > largeDateCutoff) {
            decimalValue.setScale(0, RoundingMode.HALF_UP).toLong()
        } else {
            decimalValue.movePointRight(3).setScale(0, RoundingMode.HALF_UP).toLong()
        }
    }

    /**
     * Returns the [DataValue] stored in the [DataPoint] for a type
     *
     * @param type [FieldName] containing the desired [FieldType] info
     * @return [DataValue] stored in the map
     */
    fun getValueForType(type: FieldName): DataValue?
            = getValueById(type.id)

    /**
     * Returns the [DataValue] stored in the [DataPoint] for a type
     *
     * @param field Field ID containing the desired [FieldType] info
     * @return [DataValue] stored in the map
     */
    fun getValueForField(field: GaitCoachingField): DataValue?
            = getValueById(field.id)

    /**
     * Returns the [DataValue] stored in the [DataPoint] for an id
     *
     * @param id Key of the desired value
     * @return [DataValue] stored in the map
     */
    fun getValueById(id: String): DataValue?
            = values[id]

    /**
     * Fill DataPoint by absorbing values from another DataPoint
     *
     * @param point Source DataPoint that should be merged
     */
    fun absorb(point: DataPoint) {
        // The receiver's values win on key clashes. The source point's map is mutated and then
        // shared by both points afterwards.
        point.values.putAll(values)
        values = point.values
    }

    /**
     * Stores a value in the [DataPoint] [values]
     *
     * @param key ID for the datum
     * @param value the value to be stored
     */
    fun putValue(key: String, value: DataValue) {
        values[key] = value
    }

    /**
     * Stores a value in the [DataPoint] [values]
     *
     * @param key ID for the datum
     * @param value the value to be stored along with its descriptor.
     * @param valueType the type descriptor for the value
     */
    fun putTypedValue(key: String, value: Serializable, valueType: FieldType) {
        // The value must already be the exact boxed type for valueType, e.g. an Int passed for
        // FLOAT32 throws ClassCastException. A TIME value given as a String is parsed with
        // parseTimestamp.
        values[key] = DataValue().apply {
            fieldType = valueType
            when (valueType) {
                FieldType.FLOAT64 -> setFloat64Value(value as Double)
                FieldType.FLOAT32 -> setFloatValue(value as Float)
                FieldType.STRING -> setString(value as String)
                FieldType.BOOL -> setBooleanValue(value as Boolean)
                FieldType.INT32 -> setIntValue(value as Int)
                FieldType.TIME -> setLongValue(when (value) {
                    is String -> parseTimestamp(value)
                    else -> value as Long
                })
            }
        }
    }

    /**
     * Stores a value that is strings in the [DataPoint] [values].  It is parsed using the
     * type in the field
     *
     * @param key ID for the datum
     * @param rawValue the String value to be stored
     * @param auxKey an additional ID to be appended with a key delimiter to the existing key
     *                    e.g key.auxKey
     */
    fun putParsedValue(key: String, rawValue: String, auxKey: String?) {
        // Get the dataType from the key
        val type = GaitCoachingField.values().find{ it.id == key }?.fieldType()
                ?: FieldType.fromDataType(FieldName.values().find { it.id == key }?.type)
                ?: FieldType.STRING

        // Falls back to STRING when the key matches no known field, so unknown keys keep their raw
        // text.
        val trueKey = if (auxKey == null) key else "$key.$auxKey"

        // Parse based on type.
        when (type) {
            FieldType.BOOL -> putTypedValue(trueKey, rawValue.toBoolean(), FieldType.BOOL)
            FieldType.STRING -> putTypedValue(trueKey, rawValue, FieldType.STRING)
            FieldType.FLOAT32 -> putTypedValue(trueKey, rawValue.toFloat(), FieldType.FLOAT32)
            FieldType.FLOAT64 -> putTypedValue(trueKey, rawValue.toDouble(), FieldType.FLOAT64)
            FieldType.TIME -> putTypedValue(trueKey, parseTimestamp(rawValue), FieldType.TIME)
            // Goes through BigDecimal so text like "3.0" is accepted; the fraction is truncated.
            FieldType.INT32 -> putTypedValue(trueKey, rawValue.toBigDecimal().toInt(), FieldType.INT32)
        }
    }

    /**
     * Description of contents of parcel
     */
    override fun describeContents(): Int = 0

    /**
     * Function called to store pack contents into the specified [parcel]
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order here must match the read order in createFromParcel.
        parcel.writeSerializable(values)
        parcel.writeLong(start.timeNanos)
        parcel.writeLong(end.timeNanos)
        // -1 encodes a null type, and no ordinal matches it when read back.
        parcel.writeInt(dataType?.ordinal ?: -1)
        parcel.writeInt(studioDataType?.ordinal ?: -1)
    }

    companion object {
        /**
         * Required for Parcelable implementation
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DataPoint> = object : Parcelable.Creator<DataPoint> {
            override fun createFromParcel(parcel: Parcel): DataPoint {
                // The no-arg constructor has no types yet, so the init prefill is empty and the
                // parceled values are assigned as they are.
                val dataPoint = DataPoint()
                // A payload of an unexpected type becomes an empty map instead of throwing.
                dataPoint.values = parcel.readSerializable() as? HashMap<String, DataValue> ?: HashMap()
                dataPoint.start = SerializableTime.ofNanos(parcel.readLong())
                dataPoint.end = SerializableTime.ofNanos(parcel.readLong())
                val dataTypeInt = parcel.readInt()
                // Pick the SensorType or null
                dataPoint.dataType = SensorType.values().find { it.ordinal == dataTypeInt }
                val studioDataTypeInt = parcel.readInt()
                // Pick the CoachingType or null
                dataPoint.studioDataType = StudioDataType.values().find { it.ordinal == studioDataTypeInt }
                return dataPoint
            }
            override fun newArray(size: Int): Array<DataPoint?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 1E11 read as seconds is decades ahead, while current times in milliseconds exceed it, which
     * lets parseTimestamp tell the two units apart.
     */
    private val largeDateCutoff = BigDecimal(1E11)
}
