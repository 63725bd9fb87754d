/*
 * Wraps a nullable active-time float as a UacfStat with the active-time sensor and field, and
 * stores it in the inherited dataValue when built. A parcel holds only a presence flag, 0 for null
 * and 1 otherwise, followed by the float when present. CREATOR rebuilds through the primary
 * constructor, so init sets dataValue again.
 */
package io.uacf.fitnesssession.sdk.model.fitnessSession.segment

import android.os.Parcel
import android.os.Parcelable
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.Stat
import unnamed.FieldName
import unnamed.SensorType

data class UacfActiveTimeStat(private val stat: Float?) :
        UacfStat(SensorType.ACTIVE_TIME, FieldName.ACTIVE_TIME) {

    init {
        dataValue.setFloatValue(stat)
    }

    /**
     * A null Stat, or a null value inside it, yields a null float.
     */
    internal constructor(stat: Stat?) : this(stat?.value?.toFloat())

    companion object {
        internal fun copy(stat: UacfActiveTimeStat) = UacfActiveTimeStat(stat.stat)

        @JvmField
        val CREATOR = object : Parcelable.Creator<UacfActiveTimeStat> {
            override fun createFromParcel(parcel: Parcel): UacfActiveTimeStat {
                return UacfActiveTimeStat(
                        stat = if (parcel.readInt() == 0) null else parcel.readFloat())
            }

            override fun newArray(size: Int) = arrayOfNulls<UacfActiveTimeStat>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (stat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(stat)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
