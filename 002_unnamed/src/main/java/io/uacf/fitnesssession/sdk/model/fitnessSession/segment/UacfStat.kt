/*
 * Base for the Parcelable stat wrappers. Each subclass gives a sensor type and a field, and the
 * shared dataValue, keyed by that field, holds the value that the subclass fills in its init
 * block. toStat converts the concrete subclass back to a server Stat by pairing a StatKind name
 * with data derived from dataValue.
 */
package io.uacf.fitnesssession.sdk.model.fitnessSession.segment

import android.os.Parcelable

import io.uacf.fitnesssession.internal.model.fitnesssession.segment.FitnessSessionDataValue
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.Stat

import unnamed.FieldName
import unnamed.NotificationFilterUtil
import unnamed.SensorType
import unnamed.StatKind

/**
 * toStat matches only five concrete subclasses. Any other subclass returns null, so a new stat
 * type needs its own branch to be converted.
 */
abstract class UacfStat(private val dataType: SensorType, private val dataField: FieldName) : Parcelable {
    /**
     * Base-class initializers run before subclass init blocks, so subclasses can write into this
     * value during their own construction.
     */
    internal val dataValue =
        FitnessSessionDataValue(field = dataField)

    /**
     * Convert this Uacf class back to the server backing class.
     */
    internal fun toStat(): Stat? = when (this) {
        is UacfRepetitionStat -> Stat(
            field = StatKind.REPETITIONS.toString(),
            value = NotificationFilterUtil.toStatData(dataValue)
        )
        is UacfSpeedStat -> Stat(
            field = StatKind.SPEED.toString(),
            value = NotificationFilterUtil.toStatData(dataValue)
        )
        is UacfDistanceStat -> Stat(
            field = StatKind.DISTANCE.toString(),
            value = NotificationFilterUtil.toStatData(dataValue)
        )
        is UacfActiveTimeStat -> Stat(
            field = StatKind.ACTIVE_TIME.toString(),
            value = NotificationFilterUtil.toStatData(dataValue)
        )
        is UacfLoadStat -> Stat(
            field = StatKind.LOAD.toString(),
            value = NotificationFilterUtil.toStatData(dataValue)
        )
        else -> null
    }
}
