/*
 * Load stat holding an optional float, copied into the inherited dataValue; it parcels a presence
 * flag (1 or 0) followed by the float only when there is one.
 */
package io.uacf.fitnesssession.sdk.model.fitnessSession.segment

import android.os.Parcel
import android.os.Parcelable
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.Stat
import unnamed.FieldName
import unnamed.SensorType

/**
 * Load reading; the nullable value is written into the inherited dataValue on construction.
 */
data class UacfLoadStat(private val stat: Float?) :
        UacfStat(SensorType.LOAD, FieldName.LOAD) {

    init {
        dataValue.setFloatValue(stat)
    }

    /**
     * A null Stat or a null value gives a null load; otherwise the value is narrowed to Float.
     */
    internal constructor(stat: Stat?) : this(stat?.value?.toFloat())

    companion object {
        internal fun copy(stat: UacfLoadStat) = UacfLoadStat(stat.stat)

        @JvmField
        val CREATOR = object : Parcelable.Creator<UacfLoadStat> {
            override fun createFromParcel(parcel: Parcel): UacfLoadStat {
                return UacfLoadStat(
                        stat = if (parcel.readInt() == 0) null else parcel.readFloat())
            }

            override fun newArray(size: Int) = arrayOfNulls<UacfLoadStat>(size)
        }
    }

    /**
     * Must mirror createFromParcel: 12.5 writes 1 then 12.5, and null writes only 0.
     */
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
