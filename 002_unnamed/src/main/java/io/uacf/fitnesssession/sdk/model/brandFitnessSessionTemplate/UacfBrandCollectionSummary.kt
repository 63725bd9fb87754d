/*
 * Holds a brand collection's title, long text and optional list of styled text links. It converts
 * these from the unnamed BrandCollectionSummary model and carries them across Android Parcels.
 * writeToParcel and CREATOR.createFromParcel must stay in step: two strings, a null flag, then a
 * count and that many parcelables.
 */
package io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate

import android.os.Parcel
import android.os.Parcelable
import unnamed.BrandCollectionSummary
import unnamed.LinkType

data class UacfBrandCollectionSummary(
    val title: String,
    val long: String,
    val links: List<UacfBrandTextStyle>?
): Parcelable {
    /**
     * The when has no else branch, so a new LinkType value will not compile until it is
     * mapped here.
     */
    constructor(summary: BrandCollectionSummary): this(summary.title, summary.long, summary.links?.map {
        // Both link kinds keep rangeStart and rangeLength. Only the target differs: urlString for
        // LINK and brightcoveId for VIDEO_LINK.
        when (it.type) {
            LinkType.LINK -> UacfBrandTextLink(urlString = it.urlString, rangeStart = it.rangeStart, rangeLength = it.rangeLength)
            LinkType.VIDEO_LINK -> UacfBrandTextBrightcoveVideoLink(brightcoveId = it.brightcoveId, rangeStart = it.rangeStart, rangeLength = it.rangeLength)
        }
    })

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UacfBrandCollectionSummary> {
            override fun createFromParcel(parcel: Parcel): UacfBrandCollectionSummary {
                // The !! throws if the parcel holds null here, so writeToParcel must always write
                // a non-null title first.
                val title = parcel.readString()!!
                val long = parcel.readString()!!
                // A zero flag marks a null list; otherwise the size follows
                val links: List<UacfBrandTextStyle>? =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val linkSize = parcel.readInt()
                        (0 until linkSize).map {
                            // This class's loader lets the concrete link classes be found. A null
                            // entry would make the cast throw.
                            parcel.readParcelable<UacfBrandTextStyle>(UacfBrandCollectionSummary::class.java.classLoader) as UacfBrandTextStyle
                        }
                    }

                return UacfBrandCollectionSummary(title, long, links)
            }

            override fun newArray(size: Int): Array<UacfBrandCollectionSummary?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(long)

        // For example, an empty list writes 1 then 0 and reads back as an empty list, not null.
        if (links == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(links.size)
            links.forEach {
                // writeParcelable records each element's class name before its fields, which is
                // what lets readParcelable rebuild the right subtype.
                dest.writeParcelable(it, flags)
            }
        }
    }
}
