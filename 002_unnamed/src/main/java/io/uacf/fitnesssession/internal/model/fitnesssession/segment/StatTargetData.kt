/*
 * Carries a target's type string and optional value, read by Gson from the type and value keys. As
 * a data class it gets equals, hashCode and toString from both fields, and it adds a two-string
 * parcel layout.
 */
package io.uacf.fitnesssession.internal.model.fitnesssession.segment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StatTargetData constructor(
  @field:SerializedName("type") @field:Expose private val type: String,
  @field:SerializedName("value") @field:Expose val value: String?) : Parcelable {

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
     * A null type read here throws at the assertion.
     */
    override fun createFromParcel(source: Parcel) : StatTargetData = StatTargetData(
      source.readString()!!,
      source.readString()
    )
    override fun newArray(size: Int): Array<StatTargetData?> = arrayOfNulls(size)
  }
}
