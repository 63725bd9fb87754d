/*
 * Holds the videos block of an activity, filled by Gson from the "videos" key, and carries it
 * between Android components as a Parcelable. Equality, hashing and toString all rest on that one
 * field, and the video and thumbnail getters walk into the nested lists on each access rather than
 * caching.
 */
package io.uacf.fitnesssession.internal.model.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActivityMedia(
    @SerializedName("videos")
    @Expose
    val videos: ActivityVideoCollection?
): Parcelable {

    // First entry of each list, or null when the list is missing or empty
    val video get() = videos?.uaBrightcoveCollection?.takeIf { it.isNotEmpty() }?.get(0)
    val thumbnail get() = videos?.thumbnails?.takeIf { it.isNotEmpty() }?.get(0)
    // equals below this line
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityMedia) return false

        if (videos != other.videos) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Null videos hash as 0.
        return videos?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActivityMedia(videos=$videos)"
    }
    // parcelable below this line
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag marks whether a collection follows; the creator reads this flag first, so
        // writer and reader must keep this order.
        videos?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

    }

    class ActivityMediaCreator : Parcelable.Creator<ActivityMedia> {
        override fun newArray(size: Int) = arrayOfNulls<ActivityMedia>(size)
        override fun createFromParcel(parcel: Parcel): ActivityMedia {
            return ActivityMedia(
                if (parcel.readInt() == 0) null else ActivityVideoCollection.CREATOR.createFromParcel(parcel)
            )
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActivityMedia> = ActivityMediaCreator()
    }

}
