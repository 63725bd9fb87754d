/*
 * Wraps an optional speed reading as a Parcelable stat. The nullable Float is copied into the
 * inherited dataValue at construction. Parceling writes a presence flag and then the value, and
 * the nested creator reads them back in the same order.
 */
package io.uacf.fitnesssession.sdk.model.fitnessSession.segment

import android.os.Parcel
import android.os.Parcelable

import io.uacf.fitnesssession.internal.model.fitnesssession.segment.Stat

import unnamed.FieldName
import unnamed.SensorType

data class UacfSpeedStat internal constructor(
    private val stat: Float?
) : UacfStat(SensorType.SPEED, FieldName.SPEED) {
    /**
     * A null Stat or a null value gives a stat with no value.
     */
    internal constructor(stat: Stat?) : this(stat?.value?.toFloat())

    init {
        dataValue.setFloatValue(stat)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0/1 flag comes before the float, and createFromParcel must read them in this order.
        if (stat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(stat)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UacfSpeedStat> = SpeedStatCreator()
    }

    class SpeedStatCreator internal constructor() : Parcelable.Creator<UacfSpeedStat> {
        override fun createFromParcel(src: Parcel) = UacfSpeedStat(
            if (src.readInt() == 0) {
                null
            } else {
                src.readFloat()
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<UacfSpeedStat>(size)
    }
}
