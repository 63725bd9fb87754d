/*
 * Summarises a branded template collection: its id, dates, template count, images and text
 * summary, converted from BrandFitnessSessionTemplateCollectionSummary. It carries no templates,
 * only the count given by the source. Parcelling writes the fields in declaration order, and
 * createFromParcel reads them back by position.
 */
package io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate

import android.os.Parcel
import android.os.Parcelable
import unnamed.BrandFitnessSessionTemplateCollectionSummary

data class UacfBrandFitnessSessionTemplateCollectionSummary(
    val id: String,
    private val createdDate: String,
    private val updatedDate: String,
    val templateCount: Int,
    val images: UacfBrandTemplateImages,
    val summary: UacfBrandCollectionSummary
): Parcelable {
    constructor(summary: BrandFitnessSessionTemplateCollectionSummary) : this(summary.id,
        summary.createdDate,
        summary.updatedDate,
        summary.templateCount,
        UacfBrandTemplateImages(summary.images),
        UacfBrandCollectionSummary(summary.summary)
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UacfBrandFitnessSessionTemplateCollectionSummary> {
            override fun createFromParcel(parcel: Parcel): UacfBrandFitnessSessionTemplateCollectionSummary {
                // Arguments are evaluated left to right, so the reads follow the order of the
                // writes in writeToParcel. Reordering the parameters would misread the parcel.
                return UacfBrandFitnessSessionTemplateCollectionSummary(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    UacfBrandTemplateImages.CREATOR.createFromParcel(parcel),
                    UacfBrandCollectionSummary.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<UacfBrandFitnessSessionTemplateCollectionSummary?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(createdDate)
        dest.writeString(updatedDate)
        dest.writeInt(templateCount)
        images.writeToParcel(dest, flags)
        // summary writes its links with UacfBrandCollectionSummary's null flag and count, so the
        // reader must use that class's CREATOR.
        summary.writeToParcel(dest, flags)
    }
}
