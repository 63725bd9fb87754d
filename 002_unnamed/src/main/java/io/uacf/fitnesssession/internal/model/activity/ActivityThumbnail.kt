/*
 * Holds a thumbnail url and its aspect ratio as text, filled by Gson from the "url" and
 * "aspect_ratio" keys and carried as a Parcelable. Equality and hashing use both fields, and the
 * aspect ratio is private, so other code only sees it through toString.
 */
package io.uacf.fitnesssession.internal.model.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActivityThumbnail(
    @SerializedName("url")
    @Expose
    val url: String,
    @SerializedName("aspect_ratio")
    @Expose
    private val aspectRatio: String
): Parcelable {

    // equals below this line
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityThumbnail) return false

        if (url != other.url) return false
        if (aspectRatio != other.aspectRatio) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes with a multiplier of 31, so equal url and aspectRatio pairs
        // always give equal hashes, matching equals.
        var result = url.hashCode()
        result = 31 * result + aspectRatio.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityThumbnail(url=$url, aspectRatio=$aspectRatio)"
    }

    // parcelable below this line
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(aspectRatio)
    }

    class ActivityThumbnailCreator : Parcelable.Creator<ActivityThumbnail> {
        override fun newArray(size: Int) = arrayOfNulls<ActivityThumbnail>(size)
        override fun createFromParcel(parcel: Parcel): ActivityThumbnail {
            // Reads the two strings in the order they were written; a null string in the parcel
            // throws through the !! check.
            return ActivityThumbnail(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActivityThumbnail> = ActivityThumbnailCreator()
    }
}
