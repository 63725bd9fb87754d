/*
 * Groups an activity's video list and thumbnail list, each parsed by Gson and each possibly
 * missing, and carries both across Android components as a Parcelable. writeToParcel emits, for
 * each list in turn, a presence flag, then a size and the items one after another;
 * createFromParcel replays that same sequence to rebuild the lists. Equality and hashing treat a
 * null list as distinct from an empty one, since both fields are compared as nullable values.
 */
package io.uacf.fitnesssession.internal.model.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActivityVideoCollection(
    @SerializedName("ua_brightcove")
    @Expose
    val uaBrightcoveCollection: List<ActivityVideo>?,
    @SerializedName("thumbnail")
    @Expose
    val thumbnails: List<ActivityThumbnail>?
): Parcelable {

    // equals below this line
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityVideoCollection) return false

        if (uaBrightcoveCollection != other.uaBrightcoveCollection) return false
        if (thumbnails != other.thumbnails) return false

        return true
    }

    override fun hashCode(): Int {
        // Null lists hash as 0, so a collection with both lists null hashes to 0.
        var result = uaBrightcoveCollection?.hashCode() ?: 0
        result = 31 * result + (thumbnails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivityVideoCollection(uaBrightcoveCollection=$uaBrightcoveCollection, thumbnails=$thumbnails)"
    }

    // parcelable below this line
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: two videos produce 1, 2, then each video's two strings; a null list produces
        // just 0, and an empty list produces 1, 0.
        uaBrightcoveCollection?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { itt ->
                itt.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        thumbnails?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { itt ->
                itt.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    class ActivityVideoCollectionCreator : Parcelable.Creator<ActivityVideoCollection> {
        override fun newArray(size: Int) = arrayOfNulls<ActivityVideoCollection>(size)
        override fun createFromParcel(parcel: Parcel): ActivityVideoCollection {
            return ActivityVideoCollection(
                if (parcel.readInt() == 0) null else {
                    // The count sizes the ArrayList up front and fixes how many items are read
                    // before the thumbnail flag, so it must match what was written.
                    val count = parcel.readInt()
                    val list = ArrayList<ActivityVideo>(count)
                    (0 until count).forEach { _ ->
                        list.add(ActivityVideo.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    val list = ArrayList<ActivityThumbnail>(count)
                    (0 until count).forEach { _ ->
                        list.add(ActivityThumbnail.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActivityVideoCollection> = ActivityVideoCollectionCreator()
    }
}
