/*
 * Groups video lists from two sources, keyed ua_brightcove and cloudinary in JSON, with a
 * thumbnail list, and parcels them for passing between Android components. Each list may be null.
 * writeToParcel encodes each list as a presence flag, then a size, then every element inline, and
 * the creator reads the three blocks back in that same order. A null list and an empty list stay
 * distinct across a round trip.
 */
package io.uacf.fitnesssession.internal.model.brandFitnessSessionTemplate

import android.os.Parcel
import android.os.Parcelable

import io.uacf.fitnesssession.internal.model.activity.ActivityThumbnail

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class BrandTemplateVideoCollection constructor(@field:SerializedName("ua_brightcove") @field:Expose val uaBrightcoveCollection: List<BrandTemplateVideo>?,
                                               @field:SerializedName("cloudinary") @field:Expose private val cloudinaryCollection: List<BrandTemplateVideo>?,
                                               @field:SerializedName("thumbnail") @field:Expose private val thumbnails: List<ActivityThumbnail>?) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BrandTemplateVideoCollection) return false

    if (uaBrightcoveCollection != other.uaBrightcoveCollection) return false
    if (cloudinaryCollection != other.cloudinaryCollection) return false
    if (thumbnails != other.thumbnails) return false

    return true
  }

  /**
   * Kotlin's nullable hashCode gives 0 for a null list, which matches equals treating two null
   * lists as equal.
   */
  override fun hashCode(): Int = (uaBrightcoveCollection.hashCode() * 31 + cloudinaryCollection.hashCode()) * 31 + thumbnails.hashCode()

  override fun toString(): String = "BrandTemplateVideoCollection(uaBrightcoveCollection=$uaBrightcoveCollection, cloudinaryCollection=$cloudinaryCollection, thumbnails=$thumbnails)"

  override fun describeContents() = 0

  /**
   * For two Brightcove videos, a null cloudinary list and an empty thumbnail list, this writes 1,
   * 2, both videos, then 0, then 1, 0.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    uaBrightcoveCollection.let {
      dest.writeInt(if (it == null) 0 else 1)
      if (it != null) {
        dest.writeInt(it.size)
        it.forEach {
          // Elements are written without a type tag, so the reader must know the element type from
          // its position alone.
          it.writeToParcel(dest, flags)
        }
      }
    }
    cloudinaryCollection.let {
      dest.writeInt(if (it == null) 0 else 1)
      if (it != null) {
        dest.writeInt(it.size)
        it.forEach {
          it.writeToParcel(dest, flags)
        }
      }
    }
    thumbnails.let {
      dest.writeInt(if (it == null) 0 else 1)
      if (it != null) {
        dest.writeInt(it.size)
        it.forEach {
          it.writeToParcel(dest, flags)
        }
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BrandTemplateVideoCollection> = BrandTemplateVideoCollectionCreator()
  }

  internal class BrandTemplateVideoCollectionCreator : Parcelable.Creator<BrandTemplateVideoCollection> {
    /**
     * Each list comes back as an ArrayList, and because List equality compares elements, the copy
     * equals the original whatever list type it held.
     */
    override fun createFromParcel(source: Parcel) : BrandTemplateVideoCollection = BrandTemplateVideoCollection(
      if (source.readInt() == 0) null else
        ArrayList<BrandTemplateVideo>().apply {
          val size = source.readInt()
          for (i in 0 until size) add(BrandTemplateVideo.CREATOR.createFromParcel(source))
        },
      if (source.readInt() == 0) null else
        ArrayList<BrandTemplateVideo>().apply {
          val size = source.readInt()
          for (i in 0 until size) add(BrandTemplateVideo.CREATOR.createFromParcel(source))
        },
      if (source.readInt() == 0) null else
        ArrayList<ActivityThumbnail>().apply {
          val size = source.readInt()
          for (i in 0 until size) add(ActivityThumbnail.CREATOR.createFromParcel(source))
        }
    )
    override fun newArray(size: Int): Array<BrandTemplateVideoCollection?> = arrayOfNulls(size)
  }
}
