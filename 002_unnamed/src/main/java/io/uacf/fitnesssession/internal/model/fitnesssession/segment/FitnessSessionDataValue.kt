/*
 * Holds one typed value for a fitness session field, with one slot each for a float, an int, a
 * string and a boolean, and parcels it for passing between components. When a field is given, the
 * field type is taken from that field. Only the float and int slots can be changed later, and each
 * setter is guarded against a mismatched type. writeToParcel and the creator share one layout:
 * most slots go as a 0/1 presence flag followed by the value, while the string relies on the
 * parcel's own null handling. Restoring runs the constructor again, so a non-null field sets the
 * field type once more.
 */
package io.uacf.fitnesssession.internal.model.fitnesssession.segment

import android.os.Parcel
import android.os.Parcelable

import unnamed.FieldName
import unnamed.SchemaType

class FitnessSessionDataValue(
  fieldType: SchemaType? = null,
  field: FieldName? = null,
  floatValue: Float? = 0f,
  intValue: Int? = 0,
  stringValue: String? = null,
  booleanValue: Boolean? = false)
    : Parcelable {

  var fieldType: SchemaType? = fieldType
    private set
  /**
   * The float, int and boolean slots default to zero or false rather than null, so a value built
   * without them still reads as present after a round trip.
   */
  var floatValue: Float? = floatValue
    private set
  var intValue: Int? = intValue
    private set
  var stringValue: String? = stringValue
    private set
  var booleanValue: Boolean? = booleanValue
    private set
  val field: FieldName? = field

  init {
    // A given field overrides the passed field type with its own
    field?.let {
      // If the field's type is INT32, a passed FLOAT32 is replaced by INT32, and setFloatValue
      // then fails its check.
      this.fieldType = it.type
    }
  }

  /**
   * Sets the float value.  This will raise IllegalArgumentException if the fieldType is not [SchemaType.FLOAT32]
   */
  fun setFloatValue(floatValue: Float?) {
    val expected = SchemaType.FLOAT32
    require(fieldType == expected) {
      String.format("Trying to set the value with a type(%s) that doesn't match the field type(%s)", expected, fieldType)
    }
    this.floatValue = floatValue
  }

  /**
   * Sets the int value.  This will raise IllegalArgumentException if the fieldType is not [SchemaType.INT32]
   */
  fun setIntValue(intValue: Int?) {
    val expected = SchemaType.INT32
    require(fieldType == expected) {
      String.format("Trying to set the value with a type(%s) that doesn't match the field type(%s)", expected, fieldType)
    }
    this.intValue = intValue
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FitnessSessionDataValue) return false

    if (fieldType != other.fieldType) return false
    if (field != other.field) return false
    // The cast makes this compare boxed Floats with equals, so NaN matches NaN and 0.0f differs
    // from -0.0f, which keeps equals in step with hashCode.
    if (floatValue as Any? != other.floatValue) return false
    if (intValue != other.intValue) return false
    if (stringValue != other.stringValue) return false
    if (booleanValue != other.booleanValue) return false

    return true
  }

  override fun hashCode(): Int = ((((fieldType.hashCode() * 31 + field.hashCode()) * 31 + floatValue.hashCode()) * 31 + intValue.hashCode()) * 31 + stringValue.hashCode()) * 31 + booleanValue.hashCode()

  override fun toString(): String = "FitnessSessionDataValue(fieldType=$fieldType, field=$field, floatValue=$floatValue, intValue=$intValue, stringValue=$stringValue, booleanValue=$booleanValue)"

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    fieldType.let {
      dest.writeInt(if (it == null) 0 else 1)
      it?.let {
        // Enums travel by name and come back through valueOf, so a name that is missing from the
        // enum throws on read.
        dest.writeString(it.name)
      }
    }
    field.let {
      dest.writeInt(if (it == null) 0 else 1)
      it?.let {
        dest.writeString(it.name)
      }
    }
    floatValue.let {
      dest.writeInt(if (it == null) 0 else 1)
      it?.let {
        dest.writeFloat(it)
      }
    }
    intValue.let {
      dest.writeInt(if (it == null) 0 else 1)
      it?.let {
        dest.writeInt(it)
      }
    }
    dest.writeString(stringValue)
    booleanValue.let {
      dest.writeInt(if (it == null) 0 else 1)
      it?.let {
        dest.writeInt(if (it) 1 else 0)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FitnessSessionDataValue> = FitnessSessionDataValueCreator()
  }

  internal class FitnessSessionDataValueCreator : Parcelable.Creator<FitnessSessionDataValue> {
    override fun createFromParcel(source: Parcel) : FitnessSessionDataValue = FitnessSessionDataValue(
        if (source.readInt() == 0) null else SchemaType.valueOf(source.readString()!!),
        if (source.readInt() == 0) null else FieldName.valueOf(source.readString()!!),
        if (source.readInt() == 0) null else source.readFloat(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0
    )
    override fun newArray(size: Int): Array<FitnessSessionDataValue?> = arrayOfNulls(size)
  }
}
