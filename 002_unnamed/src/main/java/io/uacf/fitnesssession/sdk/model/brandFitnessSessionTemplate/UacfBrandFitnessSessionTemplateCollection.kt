/*
 * Represents a branded collection of fitness session templates. It converts a
 * BrandFitnessSessionTemplateCollection by wrapping its summary and passing each template through
 * UacfBrandFitnessSessionTemplate's own constructor. To parcel, it writes the strings and summary,
 * then the template count followed by each template. createFromParcel reads them back in the same
 * order through the nested CREATORs.
 */
package io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate

import android.os.Parcel
import android.os.Parcelable
import unnamed.BrandFitnessSessionTemplateCollection

data class UacfBrandFitnessSessionTemplateCollection(
    val id: String,
    private val createdDate: String,
    private val updatedDate: String,
    val summary: UacfBrandCollectionSummary,
    val templates: List<UacfBrandFitnessSessionTemplate>
): Parcelable {
    constructor(collection: BrandFitnessSessionTemplateCollection) : this(collection.id,
        collection.createdDate,
        collection.updatedDate,
        UacfBrandCollectionSummary(collection.summary),
        collection.templates.map { UacfBrandFitnessSessionTemplate(it) }
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UacfBrandFitnessSessionTemplateCollection> {
            override fun createFromParcel(parcel: Parcel): UacfBrandFitnessSessionTemplateCollection {
                val id = parcel.readString()!!
                val createdDate = parcel.readString()!!
                val updatedDate = parcel.readString()!!
                val summary = UacfBrandCollectionSummary.CREATOR.createFromParcel(parcel)
                // The count drives the loop: 3 means three templates are read in turn, and 0 gives
                // an empty list.
                val arrSize: Int = parcel.readInt()
                val templates: List<UacfBrandFitnessSessionTemplate> = (0 until arrSize).map {
                    UacfBrandFitnessSessionTemplate.CREATOR.createFromParcel(parcel)
                }

                return UacfBrandFitnessSessionTemplateCollection(id, createdDate, updatedDate, summary, templates)
            }

            override fun newArray(size: Int): Array<UacfBrandFitnessSessionTemplateCollection?> {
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
        summary.writeToParcel(dest, flags)
        dest.writeInt(templates.size)
        templates.forEach {
            // Templates are written inline with no class names or null markers, so each must be
            // read back with UacfBrandFitnessSessionTemplate.CREATOR, as createFromParcel does.
            it.writeToParcel(dest, flags)
        }
    }
}
