/*
 * Holds one typed value: fieldType picks which of six nullable slots (string, long, int, float,
 * double, boolean) is meant to carry the data, and setNumber, numericValue and formatAsString read
 * or write the slot that type selects. The typed setters only log a debug message when the type
 * does not match, so a mismatched write still lands in its own slot. The single-value constructors
 * set the type before calling the matching setter, and the FieldName constructor derives the type
 * from a schema and seeds a default. Instances are sent through Parcel, and the CREATOR must read
 * fields in the same order that writeToParcel writes them.
 */
package io.uacf.studio.datapoint.base

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.math.BigDecimal

import unnamed.FieldName
import unnamed.Logger

class DataValue : Parcelable, Serializable {

    /**
     * Selects the slot that setNumber, numericValue and formatAsString use, with TIME mapping to
     * the long slot; when it is null, those three do nothing or return null.
     */
    var fieldType: FieldType? = null
    private var stringValue: String? = null
    private var longValue: Long? = null
    private var intValue: Int? = null
    private var floatValue: Float? = null
    private var float64Value: Double? = null
    private var booleanValue: Boolean? = null

    fun getStringValue(): String? = stringValue

    fun getLongValue(): Long? = longValue

    fun getIntValue(): Int? = intValue

    fun getFloatValue(): Float? = floatValue

    fun getFloat64Value(): Double? = float64Value

    fun getBooleanValue(): Boolean? = booleanValue

    fun setBooleanValue(value: Boolean?) {
        checkType(FieldType.BOOL)
        booleanValue = value
    }

    /**
     * Converts the number to the slot type of fieldType, so 3.7 on an INT32 value stores 3; a null
     * fieldType returns without storing, and STRING or BOOL throw.
     */
    fun setNumber(number: Number?) {
        when (fieldType ?: return) {
            FieldType.INT32 -> intValue = number?.toInt()
            FieldType.TIME -> longValue = number?.toLong()
            FieldType.FLOAT32 -> floatValue = number?.toFloat()
            FieldType.FLOAT64 -> float64Value = number?.toDouble()
            else -> throw UnsupportedOperationException("Unable to get numeric value for field type ${fieldType?.name}")
        }
    }

    /**
     * Reads the slot that matches fieldType and boxes it as a Number; a null fieldType yields
     * null, and STRING or BOOL throw IllegalAccessException.
     */
    val numericValue: Number?
        get() {
            return when (fieldType ?: return null) {
                FieldType.INT32 -> intValue
                FieldType.TIME -> longValue
                FieldType.FLOAT32 -> floatValue
                FieldType.FLOAT64 -> float64Value
                else -> throw IllegalAccessException("Unable to get numeric value for field type ${fieldType?.name}")
            }
        }

    /**
     * Never throws; on a mismatch it only logs at debug level, so the caller's write still goes
     * ahead.
     */
    fun checkType(expected: FieldType) {
        if (fieldType != expected) {
            Logger.d("Trying to set the value with a type(%s) that doesn't match the field type(%s)", *arrayOf<Any?>(expected, fieldType))
        }
    }

    fun setString(value: String?) {
        checkType(FieldType.STRING)
        stringValue = value
    }

    /**
     * Formats the value for whatever the fieldType is
     * @return value converted to a string
     */
    fun formatAsString(): String? {
        // TIME renders the millisecond long as seconds with three decimals, so 1500 becomes
        // "1.500"; other types use the slot's toString, and a null fieldType returns null.
        return when (fieldType ?: return null) {
            FieldType.INT32 -> intValue.toString()
            // milliseconds shown as seconds
            FieldType.TIME -> longValue?.let { BigDecimal.valueOf(it).movePointLeft(3) }.toString()
            FieldType.FLOAT32 -> floatValue.toString()
            FieldType.FLOAT64 -> float64Value.toString()
            FieldType.BOOL -> booleanValue.toString()
            FieldType.STRING -> stringValue
        }
    }

    fun setLongValue(value: Long?) {
        checkType(FieldType.TIME)
        longValue = value
    }

    fun setFloatValue(value: Float?) {
        checkType(FieldType.FLOAT32)
        floatValue = value
    }

    fun setIntValue(value: Int?) {
        checkType(FieldType.INT32)
        intValue = value
    }

    fun setFloat64Value(value: Double?) {
        checkType(FieldType.FLOAT64)
        float64Value = value
    }

    constructor(fieldType: FieldType) {
        this.fieldType = fieldType
    }

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    constructor(v: String) {
        fieldType = FieldType.STRING
        setString(v)
    }

    constructor(v: Boolean) {
        fieldType = FieldType.BOOL
        setBooleanValue(v)
    }

    constructor(v: Int) {
        fieldType = FieldType.INT32
        setIntValue(v)
    }

    constructor(v: Float) {
        fieldType = FieldType.FLOAT32
        setFloatValue(v)
    }

    constructor(v: Double) {
        fieldType = FieldType.FLOAT64
        setFloat64Value(v)
    }

    constructor(v: Long) {
        fieldType = FieldType.TIME
        setLongValue(v)
    }

    /**
     * Seeds numeric and boolean types with zero or false so that reads return a value; the STRING
     * and TIME slots stay null, and every slot stays null when the schema type maps to null.
     */
    constructor(fieldName: FieldName) {
        val fieldType = FieldType.fromDataType(fieldName.type)

        this.fieldType = fieldType

        when (fieldType) {
            FieldType.STRING ->
                // Do nothing set by setString
                {
                }
            FieldType.INT32 -> setIntValue(0)
            FieldType.BOOL -> setBooleanValue(false)
            FieldType.FLOAT32 -> setFloatValue(0f)
            FieldType.FLOAT64 -> setFloat64Value(0.toDouble())
            FieldType.TIME ->{}

            null -> {}
        }
    }

    /**
     * The string and long slots are written as nullable values, so an unset one comes back
     * null. Field order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Null int, double and float slots are written as zero and a null boolean as false, so
        // after a round trip they read back as values, not null; a null fieldType is written as
        // -1.
        parcel.writeInt(intValue ?: 0)
        parcel.writeDouble(float64Value ?: 0.toDouble())
        parcel.writeFloat(floatValue ?: 0f)
        parcel.writeInt(if (booleanValue ?: false) 1 else 0)
        parcel.writeString(stringValue)
        parcel.writeValue(longValue)
        parcel.writeInt(fieldType?.ordinal ?: -1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DataValue> =
                object : Parcelable.Creator<DataValue> {
            // Reads in exactly the order writeToParcel wrote; changing either side alone misaligns
            // every later read.
            override fun createFromParcel(parcel: Parcel): DataValue {
                val dataValue = DataValue()
                dataValue.setIntValue(parcel.readInt())
                dataValue.setFloat64Value(parcel.readDouble())
                dataValue.setFloatValue(parcel.readFloat())
                dataValue.setBooleanValue(parcel.readInt() > 0)
                dataValue.setString(parcel.readString())
                dataValue.setLongValue(parcel.readValue(Long::class.java.classLoader) as Long?)

                // Matches the stored ordinal against each constant, so -1 or any ordinal outside
                // FieldType leaves the type null.
                val ordinal = parcel.readInt()
                var fieldType: FieldType? = null
                for (ty in FieldType.values()) {
                    if (ty.ordinal === ordinal) {
                        fieldType = ty
                    }
                }

                dataValue.fieldType = fieldType

                return dataValue
            }

            override fun newArray(i: Int): Array<DataValue?> {
                return arrayOfNulls(i)
            }
        }
    }
}
