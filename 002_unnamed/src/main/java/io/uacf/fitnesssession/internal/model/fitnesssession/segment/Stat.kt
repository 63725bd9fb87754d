/*
 * Pairs a field name with an optional value string, filled by Gson from the field and value keys
 * and parceled as two strings in that order.
 */
package io.uacf.fitnesssession.internal.model.fitnesssession.segment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Stat constructor(@field:SerializedName("field") @field:Expose val field: String,
                       @field:SerializedName("value") @field:Expose val value: String?) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Stat) return false

    if (field != other.field) return false
    if (value != other.value) return false

    return true
  }

  /**
   * A null value adds 0 to the hash.
   */
  override fun hashCode(): Int = field.hashCode() * 31 + value.hashCode()

  override fun toString(): String = "Stat(field=$field, value=$value)"

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The order here must match StatCreator, which reads the field first.
    dest.writeString(field)
    dest.writeString(value)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Stat> = StatCreator()
  }

  internal class StatCreator : Parcelable.Creator<Stat> {
    /**
     * The field must not be null on read, while the value is taken as written, null included.
     */
    override fun createFromParcel(source: Parcel) : Stat = Stat(
      source.readString()!!,
      source.readString()
    )
    override fun newArray(size: Int): Array<Stat?> = arrayOfNulls(size)
  }
}
