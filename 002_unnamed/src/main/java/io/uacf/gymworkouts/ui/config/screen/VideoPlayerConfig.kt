/*
 * Wraps a single loading-indicator int for the video player so it can pass through a Parcel,
 * writing and reading that one int with no flag or nesting.
 */
package io.uacf.gymworkouts.ui.config.screen

import android.os.Parcel
import android.os.Parcelable

data class VideoPlayerConfig(val loadingIndicatorRes: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written with no presence flag because the value is a non-null Int.
        parcel.writeInt(loadingIndicatorRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoPlayerConfig> {
        override fun createFromParcel(parcel: Parcel) = VideoPlayerConfig(parcel)

        override fun newArray(size: Int): Array<VideoPlayerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
