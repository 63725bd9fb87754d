/*
 * Wraps a MuscleGroup with its optional list of names and picks one name for display. It writes
 * itself to a Parcel, and its creator reads the fields back in the same order.
 */
package io.uacf.fitnesssession.sdk.model.muscleGroup

import android.os.Parcel
import android.os.Parcelable

import unnamed.MuscleGroup

data class UacfMuscleGroup internal constructor(

    val id: String,
    private val names: List<UacfMuscleGroupName>?

) : Parcelable {

    constructor(muscleGroup: MuscleGroup) : this(
        id = muscleGroup.id,
        names = muscleGroup.muscleGroupNames?.map {
            UacfMuscleGroupName(it)
        }
    )

    /**
     * Returns the name marked as primary, or else the first name.
     */
    fun getPrimaryName(): String? {
        // Example: names [Chest, Pectorals marked primary] give Pectorals; with no primary name
        // the result is Chest; a null or empty list gives null.
        return names?.firstOrNull { it.isPrimary() }?.name ?: names?.firstOrNull()?.name
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The layout is id, a 0/1 null flag, then the count and each name written inline with no
        // class name, matching createFromParcel.
        if (names == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(names.size)
            names.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UacfMuscleGroup> = UacfMuscleGroupCreator()
    }

    class UacfMuscleGroupCreator : Parcelable.Creator<UacfMuscleGroup> {
        override fun createFromParcel(parcel: Parcel): UacfMuscleGroup {
            return UacfMuscleGroup(
                parcel.readString()!!,
                when (parcel.readInt()) {
                    0 -> null
                    else -> (0 until parcel.readInt()).map { UacfMuscleGroupName.CREATOR.createFromParcel(parcel) }
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UacfMuscleGroup>(size)
    }
}
