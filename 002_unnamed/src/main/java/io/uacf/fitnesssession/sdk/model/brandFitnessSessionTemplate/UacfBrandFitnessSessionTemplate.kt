/*
 * Holds a branded fitness session template, built from the unnamed BrandFitnessSessionTemplate
 * model and passed between Android components as a Parcelable. The secondary constructor wraps the
 * images, summary and segment tree in their own Uacf types, substitutes an empty video collection
 * when the source has none, and keeps only the equipment's description. Nested objects are
 * parcelled by calling their writeToParcel directly and read back through their CREATOR, with no
 * class name or null marker. So the field order in writeToParcel and createFromParcel must match
 * exactly. The companion also acts as the EntityIdProvider for this type.
 */
package io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate

import android.os.Parcel
import android.os.Parcelable
import io.uacf.fitnesssession.internal.model.brandFitnessSessionTemplate.BrandTemplateVideoCollection
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import unnamed.BrandFitnessSessionTemplate
import unnamed.EntityIdProvider
import unnamed.PaidAccessLevel

data class UacfBrandFitnessSessionTemplate(
    val id: String,
    val createdDate: String,
    private val updatedDate: String,
    private val images: UacfBrandTemplateImages,
    val videos: BrandTemplateVideoCollection,
    val summary: UacfBrandTemplateSummary,
    val equipmentDescription: String,
    val estimatedDuration: Int,
    private val paidAccessLevel: List<PaidAccessLevel>,
    val segmentTree: UacfTemplateSegmentGroup
): Parcelable {
    constructor(brandFitnessSessionTemplate: BrandFitnessSessionTemplate): this(brandFitnessSessionTemplate.id,
        brandFitnessSessionTemplate.createdDate,
        brandFitnessSessionTemplate.updatedDate,
        UacfBrandTemplateImages(brandFitnessSessionTemplate.images),
        brandFitnessSessionTemplate.videos ?: BrandTemplateVideoCollection(listOf(), listOf(), listOf()),
        UacfBrandTemplateSummary(brandFitnessSessionTemplate.summary),
        brandFitnessSessionTemplate.equipment.description,
        brandFitnessSessionTemplate.estimatedDuration,
        brandFitnessSessionTemplate.paidAccessLevel.toMutableList(),
        UacfTemplateSegmentGroup(brandFitnessSessionTemplate.segmentTree))

    /**
     * Read on each access from the private images field, so callers get the key art URL without
     * the images object itself.
     */
    val keyArtUrl: String?
    get() = images.keyArtURLString

    /**
     * Computed once at construction: true when PREMIUM appears anywhere in paidAccessLevel,
     * whatever other levels are present.
     */
    val isPremium = paidAccessLevel.contains(PaidAccessLevel.PREMIUM)

    companion object : EntityIdProvider {
        // Fixed identifier this type reports through EntityIdProvider.
        override val entityId: String = "branded-fitness-session-template"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UacfBrandFitnessSessionTemplate> {
            override fun createFromParcel(parcel: Parcel): UacfBrandFitnessSessionTemplate {
                val id = parcel.readString()!!
                val createdDate = parcel.readString()!!
                val updatedDate = parcel.readString()!!
                // Nested objects are read with no presence flag, matching writeToParcel, which
                // always writes them because none of these fields is nullable.
                val images = UacfBrandTemplateImages.CREATOR.createFromParcel(parcel)
                val videos = BrandTemplateVideoCollection.CREATOR.createFromParcel(parcel)
                val summary = UacfBrandTemplateSummary.CREATOR.createFromParcel(parcel)
                val equipmentDescription: String = parcel.readString()!!
                val estimatedDuration: Int = parcel.readInt()
                val accessCount: Int = parcel.readInt()
                // 1..accessCount yields accessCount items: a count of 2 reads two names and a
                // count of 0 reads none. valueOf throws IllegalArgumentException for a name that
                // is no PaidAccessLevel constant.
                val paidAccessLevels: List<PaidAccessLevel> = (1..accessCount).map { PaidAccessLevel.valueOf(parcel.readString()!!) }

                val segmentTree = UacfTemplateSegmentGroup.CREATOR.createFromParcel(parcel)
                return UacfBrandFitnessSessionTemplate(id, createdDate, updatedDate, images, videos, summary, equipmentDescription, estimatedDuration,
                    paidAccessLevels, segmentTree)
            }

            override fun newArray(size: Int): Array<UacfBrandFitnessSessionTemplate?> {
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
        images.writeToParcel(dest, flags)
        videos.writeToParcel(dest, flags)
        summary.writeToParcel(dest, flags)
        dest.writeString(equipmentDescription)
        dest.writeInt(estimatedDuration)
        // Levels are stored by enum name, not ordinal, so reordering the PaidAccessLevel constants
        // does not change what is read back.
        dest.writeInt(paidAccessLevel.size)
        paidAccessLevel.forEach {
            dest.writeString(it.name)
        }
        // The segment tree goes last, matching the final read in createFromParcel.
        segmentTree.writeToParcel(dest, flags)
    }
}
