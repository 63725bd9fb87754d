/*
 * Wraps a nullable active-time target as a UacfStatTarget of kind ACTIVE_TIME, storing it in the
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

data class UacfActiveTimeStatTarget(private val statTarget: Float?) :
        UacfStatTarget(StatKind.ACTIVE_TIME) {

    init {
        targetValue.setFloatValue(statTarget)
        targetTypeRawValue = TargetType.VALUE.type
    }

    /**
     * The target value is parsed from a string, so text that is not a number becomes a null target
     * rather than an error.
     */
    internal constructor(statTarget: StatTarget) : this(statTarget.target.value?.toFloatOrNull())

    companion object {
        internal fun copy(statTarget: UacfActiveTimeStatTarget) =
                UacfActiveTimeStatTarget(statTarget.statTarget)

        @JvmField
        val CREATOR = object : Parcelable.Creator<UacfActiveTimeStatTarget> {
            override fun createFromParcel(parcel: Parcel): UacfActiveTimeStatTarget {
                return UacfActiveTimeStatTarget(
                        statTarget = if (parcel.readInt() == 0) null else parcel.readFloat())
            }

            override fun newArray(size: Int) = arrayOfNulls<UacfActiveTimeStatTarget>(size)
        }
    }

    /**
     * UacfFitnessSession.estimateDuration reads this and treats a null or non-positive result as
     * no active time.
     */
    fun getValue(): Float? {
        return targetValue.floatValue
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
