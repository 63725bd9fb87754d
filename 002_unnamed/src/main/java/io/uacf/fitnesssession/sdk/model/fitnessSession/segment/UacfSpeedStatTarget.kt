/*
 * Holds an optional speed target as a Parcelable. At construction the Float goes into the
 * inherited targetValue, and the target type is fixed to VALUE's raw type string. A Parcel
 * round-trip writes a 0/1 presence flag followed by the float.
 */
package io.uacf.fitnesssession.sdk.model.fitnessSession.segment

import android.os.Parcel
import android.os.Parcelable

import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTarget

import unnamed.StatKind
import unnamed.TargetType

data class UacfSpeedStatTarget internal constructor(
    private val statTarget: Float?
) : UacfStatTarget(StatKind.SPEED) {
    /**
     * toFloatOrNull turns a missing or non-numeric target string into null rather than throwing.
     */
    internal constructor(statTarget: StatTarget) : this(statTarget.target.value?.toFloatOrNull())

    init {
        targetValue.setFloatValue(statTarget)
        // targetTypeRawValue is lateinit in the base class, so it must be set here. Reading it
        // unset, as resolveTargetType does, would throw.
        targetTypeRawValue = TargetType.VALUE.type
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (statTarget == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(statTarget)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UacfSpeedStatTarget> = SpeedStatTargetCreator()
    }

    class SpeedStatTargetCreator internal constructor() : Parcelable.Creator<UacfSpeedStatTarget> {
        override fun createFromParcel(src: Parcel) = UacfSpeedStatTarget(
            if (src.readInt() == 0) {
                null
            } else {
                src.readFloat()
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<UacfSpeedStatTarget>(size)
    }
}
