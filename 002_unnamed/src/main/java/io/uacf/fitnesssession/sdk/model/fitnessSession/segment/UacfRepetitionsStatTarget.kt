package io.uacf.fitnesssession.sdk.model.fitnessSession.segment

import android.os.Parcel
import android.os.Parcelable
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTarget
import unnamed.StatKind
import unnamed.TargetType

/**
 * Repetitions target; targetValue is filled from the constructor count and the mode is always set
 * to VALUE.
 */
data class UacfRepetitionsStatTarget(val statTargetValue: Int?) :
        UacfStatTarget(StatKind.REPETITIONS) {

    init {
        targetValue.setIntValue(statTargetValue)
        targetTypeRawValue = TargetType.VALUE.type
    }

    /**
     * A missing or non-numeric value becomes null instead of throwing.
     */
    internal constructor(statTarget: StatTarget) : this(statTarget.target.value?.toFloatOrNull()?.toInt())

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UacfRepetitionsStatTarget> {
            override fun createFromParcel(parcel: Parcel): UacfRepetitionsStatTarget {
                return UacfRepetitionsStatTarget(
                        statTargetValue = if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<UacfRepetitionsStatTarget>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (statTargetValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statTargetValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
