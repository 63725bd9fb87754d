/*
 * Carries the routine-details screen settings and lets them travel through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. Nullable
 * values go through the private extension helpers, which put a presence flag before the value,
 * while the three plain booleans become 1 or 0 ints. The nested PrivacyDialogConfig is written
 * last and read back from the same parcel position by its own CREATOR.
 */
package io.uacf.gymworkouts.ui.config.screen

import android.os.Parcel
import android.os.Parcelable

data class RoutineDetailsConfig(
    var actionBarTitle: Int?,
    var clearButtonResourceId: Int?,
    private var saveResourceId: Int?,
    var statLabelsAllCaps: Boolean?,
    var exerciseMoreMenuResource: Int?,
    var isUserLoggedIn: Boolean? = false,
    var isRoutineShareAvailable: Boolean,
    val showPrivacyOption: Boolean,
    private val modifyStatsEnabled: Boolean,
    val privacyDialogConfig: PrivacyDialogConfig
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes, so moving one step in only one of them
     * shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readNullableBoolean(),
        parcel.readNullableInt(),
        parcel.readNullableBoolean(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        PrivacyDialogConfig.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullableInt(actionBarTitle)
        parcel.writeNullableInt(clearButtonResourceId)
        parcel.writeNullableInt(saveResourceId)
        parcel.writeNullableBoolean(statLabelsAllCaps)
        parcel.writeNullableInt(exerciseMoreMenuResource)
        parcel.writeNullableBoolean(isUserLoggedIn)
        parcel.writeInt(if (isRoutineShareAvailable) 1 else 0)
        parcel.writeInt(if (showPrivacyOption) 1 else 0)
        parcel.writeInt(if (modifyStatsEnabled) 1 else 0)
        // Must stay last, matching the constructor, which hands the remaining parcel data to
        // PrivacyDialogConfig's CREATOR.
        privacyDialogConfig.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RoutineDetailsConfig> {
        override fun createFromParcel(parcel: Parcel) = RoutineDetailsConfig(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RoutineDetailsConfig>(size)
    }
}

// Nullable values are written as a presence flag (0 or 1) followed by the value.
private fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

private fun Parcel.writeNullableBoolean(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}

/**
 * A flag of 0 yields null and consumes one int, while a flag of 1 followed by 42 yields 42.
 */
private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() == 0) null else readInt() != 0
