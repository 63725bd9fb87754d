/*
 * Wraps an activity name and its primary flag as a Parcelable, built either directly or from the
 * internal ActivityName. writeToParcel and the creator must handle the fields in the same order:
 * the string first, then the flag.
 */
package io.uacf.fitnesssession.sdk.model.activity

import android.os.Parcel
import android.os.Parcelable

import io.uacf.fitnesssession.internal.model.activity.ActivityName

data class UacfActivityName(val name: String,
                            val isPrimaryName: Boolean) : Parcelable {

    constructor(activity: ActivityName) : this(activity.name, activity.isPrimary)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The flag is stored as 1 or 0, and the creator reads any nonzero value as true.
        parcel.writeInt(if (isPrimaryName) 1 else 0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UacfActivityName> = ActivityNameCreator()
    }

    private class ActivityNameCreator : Parcelable.Creator<UacfActivityName> {
        override fun createFromParcel(parcel: Parcel) =
                UacfActivityName(parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<UacfActivityName?> = arrayOfNulls(size)
    }
}
