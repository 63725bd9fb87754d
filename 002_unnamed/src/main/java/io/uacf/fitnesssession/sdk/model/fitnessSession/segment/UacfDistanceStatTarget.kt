/*
 * Wraps a nullable distance target as a UacfStatTarget of kind DISTANCE, storing it in the
 * inherited targetValue and marking the target type as VALUE during init. A parcel carries a
 * presence flag, then the float when present. Reading goes back through the primary constructor,
 * so both inherited fields are set again.
 */
package io.uacf.fitnesssession.sdk.model.fitnessSession.segment

import android.os.Parcel
import android.os.Parcelable
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTarget
import unnamed.StatKind
import unnamed.TargetType

data class UacfDistanceStatTarget(private val statTarget: Float?) :
        UacfStatTarget(StatKind.DISTANCE) {

    init {
        targetValue.setFloatValue(statTarget)
        targetTypeRawValue = TargetType.VALUE.type
    }

    /**
     * The target value is parsed from a string, so text that is not a number becomes a null
     * target, which UacfFitnessSession.estimateDistance counts as 0.0.
     */
    internal constructor(statTarget: StatTarget) : this(statTarget.target.value?.toFloatOrNull())

    companion object {
        internal fun copy(statTarget: UacfDistanceStatTarget) =
                UacfDistanceStatTarget(statTarget.statTarget)

        @JvmField
        val CREATOR = object : Parcelable.Creator<UacfDistanceStatTarget> {
            override fun createFromParcel(parcel: Parcel): UacfDistanceStatTarget {
                return UacfDistanceStatTarget(
                        statTarget = if (parcel.readInt() == 0) null else parcel.readFloat())
            }

            override fun newArray(size: Int) = arrayOfNulls<UacfDistanceStatTarget>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (statTarget == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(statTarget)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
