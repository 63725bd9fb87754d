package io.uacf.fitnesssession.internal.model.fitnesssession.segment

import android.os.Parcel
import android.os.Parcelable

import unnamed.Exposed
import unnamed.JsonField

/**
 * Being a data class, equals, hashCode and toString come from the constructor properties,
 * including the private type.
 */
data class StatTargetData constructor(
  @field:JsonField("type") @field:Exposed private val type: String,
  @field:JsonField("value") @field:Exposed val value: String?) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(type)
    dest.writeString(value)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StatTargetData> = StatTargetDataCreator()
  }

  internal class StatTargetDataCreator : Parcelable.Creator<StatTargetData> {
    /**
     * Reads type then value, the order writeToParcel writes them; a null type fails the !! check.
     */
    override fun createFromParcel(source: Parcel) : StatTargetData = StatTargetData(
      source.readString()!!,
      source.readString()
    )
    override fun newArray(size: Int): Array<StatTargetData?> = arrayOfNulls(size)
  }
}
