/*
 * Holds a template's title, short and long text, plus an optional list of styled ranges, and makes
 * them Parcelable. The secondary constructor builds it from a BrandTemplateSummary, mapping each
 * incoming style to a text link or a video link by its LinkType. A null styles list stays null
 * rather than becoming empty. writeToParcel and createFromParcel must stay in step: three strings,
 * a presence flag, then a count and that many parcelables.
 */
package io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate

import android.os.Parcel
import android.os.Parcelable

import unnamed.BrandTemplateSummary
import unnamed.LinkType

data class UacfBrandTemplateSummary(
    val title: String,
    val short: String,
    val long: String,
    val links: List<UacfBrandTextStyle>?
) : Parcelable {

    constructor(summary: BrandTemplateSummary) : this(
        summary.title,
        summary.short,
        summary.long,
        summary.styles?.map { link ->
            when(link.type) {
                LinkType.LINK -> {
                    UacfBrandTextLink(
                        rangeLength = link.rangeLength,
                        rangeStart = link.rangeStart,
                        urlString = link.urlString
                    )
                }
                LinkType.VIDEO_LINK -> {
                    UacfBrandTextBrightcoveVideoLink(
                        rangeLength = link.rangeLength,
                        rangeStart = link.rangeStart,
                        brightcoveId = link.brightcoveId
                    )
                }
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(short)
        parcel.writeString(long)
        // Writes 0 for a null list, or 1 followed by the size for a present one. An empty list,
        // written as 1 then 0, is therefore told apart from null on reading.
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            links.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<UacfBrandTemplateSummary> {
        override fun createFromParcel(parcel: Parcel): UacfBrandTemplateSummary {
            return UacfBrandTemplateSummary(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    MutableList(size) {
                        // Each element is read with this class's loader, so the concrete link
                        // classes that writeParcelable recorded can be resolved.
                        parcel.readParcelable<UacfBrandTextStyle>(UacfBrandTemplateSummary::class.java.classLoader)
                    } as List<UacfBrandTextStyle>
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<UacfBrandTemplateSummary?> {
            return arrayOfNulls(size)
        }
    }
}
