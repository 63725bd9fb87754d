/*
 * Holds one brand template video as four strings (id, description, aspect ratio, url) that Gson
 * fills from the JSON keys named in the annotations, and passes it between Android components as a
 * Parcelable. writeToParcel and BrandTemplateVideoCreator must keep the same field order, because
 * the parcel carries no field names.
 */
package io.uacf.fitnesssession.internal.model.brandFitnessSessionTemplate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BrandTemplateVideo constructor(@field:SerializedName("id") @field:Expose val id: String,
                                     @field:SerializedName("description") @field:Expose private val description: String,
                                     @field:SerializedName("aspect_ratio") @field:Expose private val aspectRatio: String,
                                     @field:SerializedName("url") @field:Expose private val url: String) : Parcelable {


  /**
   * Two videos are equal only when all four strings match, and hashCode mixes the same four
   * fields, so equal objects always hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BrandTemplateVideo) return false

    if (id != other.id) return false
    if (description != other.description) return false
    if (aspectRatio != other.aspectRatio) return false
    if (url != other.url) return false

    return true
  }

  override fun hashCode(): Int = ((id.hashCode() * 31 + description.hashCode()) * 31 + aspectRatio.hashCode()) * 31 + url.hashCode()

  override fun toString(): String = "BrandTemplateVideo(id=$id, description=$description, aspectRatio=$aspectRatio, url=$url)"

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(description)
    dest.writeString(aspectRatio)
    dest.writeString(url)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BrandTemplateVideo> = BrandTemplateVideoCreator()
  }

  internal class BrandTemplateVideoCreator : Parcelable.Creator<BrandTemplateVideo> {
    /**
     * Reads the four strings back in the order writeToParcel wrote them, and a null string read
     * here throws at the non-null assertion.
     */
    override fun createFromParcel(source: Parcel) : BrandTemplateVideo = BrandTemplateVideo(
      source.readString()!!,
      source.readString()!!,
      source.readString()!!,
      source.readString()!!
    )
    override fun newArray(size: Int): Array<BrandTemplateVideo?> = arrayOfNulls(size)
  }
}
