/*
 * Marks a character range of a text as a link to the URL held in the nullable urlString.
 * writeToParcel stores length, start, then the URL. createFromParcel reads them back in that same
 * order, matching the positional constructor parameters.
 */
package io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate

import android.os.Parcel
import android.os.Parcelable

data class UacfBrandTextLink(
    override val rangeLength: Int,
    override val rangeStart: Int,
    val urlString: String?
) : UacfBrandTextStyle, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rangeLength)
        parcel.writeInt(rangeStart)
        parcel.writeString(urlString)
    }

    companion object CREATOR : Parcelable.Creator<UacfBrandTextLink> {
        override fun createFromParcel(parcel: Parcel): UacfBrandTextLink {
            return UacfBrandTextLink(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UacfBrandTextLink?> {
            return arrayOfNulls(size)
        }
    }
}
