package io.uacf.fitnesssession.sdk.model.fitnessSession.segment

import android.os.Parcel
import android.os.Parcelable
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.Stat
import unnamed.FieldName
import unnamed.SensorType

/**
 * Repetition count; the nullable count is written into the inherited dataValue on construction.
 */
data class UacfRepetitionStat(private val stat: Int?) :
        UacfStat(SensorType.REPETITIONS, FieldName.REPETITIONS) {

    init {
        dataValue.setIntValue(stat)
    }

    /**
     * A null Stat or null value gives a null count, not zero.
     */
    internal constructor(stat: Stat?) : this(stat?.value?.toFloat()?.toInt())

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UacfRepetitionStat> {
            override fun createFromParcel(parcel: Parcel): UacfRepetitionStat {
                return UacfRepetitionStat(
                        stat = if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<UacfRepetitionStat>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (stat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stat)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
