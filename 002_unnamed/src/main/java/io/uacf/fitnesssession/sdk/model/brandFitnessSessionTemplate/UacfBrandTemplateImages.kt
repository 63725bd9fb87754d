/*
 * Carries one optional key-art image URL across Android Parcel boundaries. The secondary
 * constructor copies it out of a BrandTemplateImageURLs. writeToParcel and createFromParcel then
 * move that single nullable string in matching order.
 */
package io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate

import android.os.Parcel
import android.os.Parcelable

import unnamed.BrandTemplateImageURLs

data class UacfBrandTemplateImages(val keyArtURLString: String?) : Parcelable {

    constructor(images: BrandTemplateImageURLs) : this(images.keyArt)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyArtURLString)
    }

    companion object CREATOR : Parcelable.Creator<UacfBrandTemplateImages> {
        override fun createFromParcel(parcel: Parcel): UacfBrandTemplateImages {
            return UacfBrandTemplateImages(parcel.readString())
        }

        override fun newArray(size: Int): Array<UacfBrandTemplateImages?> {
            return arrayOfNulls(size)
        }
    }
}
