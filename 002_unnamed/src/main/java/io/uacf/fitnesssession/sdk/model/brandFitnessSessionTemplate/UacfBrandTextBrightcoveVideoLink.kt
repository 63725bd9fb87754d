/*
 * Marks a character range of a text as a link to a video identified by the nullable brightcoveId.
 * It flattens to a Parcel as length, start, then id, and createFromParcel reads the same three
 * values in that order. The two methods must therefore change together.
 */
package io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate

import android.os.Parcel
import android.os.Parcelable

data class UacfBrandTextBrightcoveVideoLink(
    override val rangeLength: Int,
    override val rangeStart: Int,
    val brightcoveId: String?
) : UacfBrandTextStyle, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rangeLength)
        parcel.writeInt(rangeStart)
        parcel.writeString(brightcoveId)
    }

    companion object CREATOR : Parcelable.Creator<UacfBrandTextBrightcoveVideoLink> {
        override fun createFromParcel(parcel: Parcel): UacfBrandTextBrightcoveVideoLink {
            return UacfBrandTextBrightcoveVideoLink(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UacfBrandTextBrightcoveVideoLink?> {
            return arrayOfNulls(size)
        }
    }
}
