/*
 * Holds a video id and its aspect ratio as text, filled by Gson from the "id" and "aspect_ratio"
 * keys and carried as a Parcelable. It is the item type of the uaBrightcoveCollection list, whose
 * owner calls writeToParcel on each item directly.
 */
package io.uacf.fitnesssession.internal.model.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActivityVideo(
    @SerializedName("id")
    @Expose
    val id: String,
    @SerializedName("aspect_ratio")
    @Expose
    private val aspectRatio: String
): Parcelable {

    // equals below this line
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityVideo) return false

        if (id != other.id) return false
        if (aspectRatio != other.aspectRatio) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + aspectRatio.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityVideo(id=$id, aspectRatio=$aspectRatio)"
    }

    // parcelable below this line
    override fun describeContents() = 0
    /**
     * No presence flag is written, so both fields must be non-null; the creator reads exactly two
     * strings back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(aspectRatio)
    }

    class ActivityVideoCreator : Parcelable.Creator<ActivityVideo> {
        override fun newArray(size: Int) = arrayOfNulls<ActivityVideo>(size)
        override fun createFromParcel(parcel: Parcel): ActivityVideo {
            return ActivityVideo(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActivityVideo> = ActivityVideoCreator()
    }
}
