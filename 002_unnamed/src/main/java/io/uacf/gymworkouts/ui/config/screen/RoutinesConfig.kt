/*
 * Holds the routines screen settings, a feedback prompt config plus a sharing flag, and flattens
 * them into a Parcel. The nested config is written first and read first through its CREATOR. The
 * flag follows as a 1 or 0 int, so both directions must keep that order.
 */
package io.uacf.gymworkouts.ui.config.screen

import android.os.Parcel
import android.os.Parcelable

data class RoutinesConfig(
    var feedbackPromptConfig: FeedbackPromptConfig,
    var isRoutineShareEnabled: Boolean)
    : Parcelable {

    constructor(parcel: Parcel) : this(
        FeedbackPromptConfig.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        feedbackPromptConfig.writeToParcel(parcel, flags)
        parcel.writeInt(if (isRoutineShareEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoutinesConfig> {
        override fun createFromParcel(parcel: Parcel): RoutinesConfig {
            return RoutinesConfig(parcel)
        }

        override fun newArray(size: Int): Array<RoutinesConfig?> {
            return arrayOfNulls(size)
        }
    }

}
