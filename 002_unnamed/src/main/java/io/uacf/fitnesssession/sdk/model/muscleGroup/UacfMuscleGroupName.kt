/*
 * Holds one muscle group name and whether it is the primary one, and writes both to a Parcel.
 */
package io.uacf.fitnesssession.sdk.model.muscleGroup

import android.os.Parcel
import android.os.Parcelable

import unnamed.MuscleGroupName

data class UacfMuscleGroupName internal constructor(

    val name: String,
    val isPrimaryName: Boolean = false

) : Parcelable {

    constructor(muscleGroupName: MuscleGroupName) : this(
        name = muscleGroupName.name,
        isPrimaryName = muscleGroupName.isPrimary == true
    )

    fun isPrimary(): Boolean {
        return isPrimaryName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Stored as 1 or 0, and the creator treats any nonzero int as true; it reads the name
        // first to match this order.
        parcel.writeInt(if (isPrimaryName) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UacfMuscleGroupName> = UacfMuscleGroupNameCreator()
    }

    class UacfMuscleGroupNameCreator : Parcelable.Creator<UacfMuscleGroupName> {
        override fun createFromParcel(parcel: Parcel) = UacfMuscleGroupName(
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<UacfMuscleGroupName>(size)
    }
}
