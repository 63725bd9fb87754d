/*
 * Base for the Parcelable stat-target wrappers. A StatKind supplies the field that keys the shared
 * targetValue, and subclasses set both that value and targetTypeRawValue during construction.
 * toStatTarget rebuilds the server StatTarget from those two by resolving the raw type string into
 * a TargetType. It tags the result with the StatKind of the concrete subclass and returns null for
 * subclasses it does not list.
 */
package io.uacf.fitnesssession.sdk.model.fitnessSession.segment

import android.os.Parcelable

import io.uacf.fitnesssession.internal.model.fitnesssession.segment.FitnessSessionDataValue
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTarget
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTargetData

import unnamed.NotificationFilterUtil
import unnamed.StatKind
import unnamed.TargetType

abstract class UacfStatTarget(statTargetType: StatKind) : Parcelable {

    /**
     * lateinit: if a subclass does not assign it during construction, resolveTargetType and
     * toStatTarget throw when they read it.
     */
    lateinit var targetTypeRawValue: String

    private val dataType = statTargetType.dataType

    /**
     * Built from the StatKind's dataField before subclass init blocks run, so they can store their
     * target value here.
     */
    internal val targetValue = FitnessSessionDataValue(field = statTargetType.dataField)

    /**
     * Compares the raw string with each constant's toString() and takes the first match, falling
     * back to UNKNOWN when none match. toStatTarget then sends the resolved constant's type.
     */
    internal fun resolveTargetType(): TargetType {
        return TargetType.values().firstOrNull {
            it.toString() == targetTypeRawValue
        } ?: TargetType.UNKNOWN
    }

    /** Convert UacfStatTarget back to the server version */
    internal fun toStatTarget(): StatTarget? = when (this) {
        is UacfDistanceStatTarget -> StatTarget(
            target = StatTargetData(
                type = resolveTargetType().type,
                value = NotificationFilterUtil.toStatData(targetValue)
            ),
            field = StatKind.DISTANCE.toString()
        )
        is UacfActiveTimeStatTarget -> StatTarget(
            target = StatTargetData(
                type = resolveTargetType().type,
                value = NotificationFilterUtil.toStatData(targetValue)
            ),
            field = StatKind.ACTIVE_TIME.toString()
        )
        is UacfSpeedStatTarget -> StatTarget(
            target = StatTargetData(
                type = resolveTargetType().type,
                value = NotificationFilterUtil.toStatData(targetValue)
            ),
            field = StatKind.SPEED.toString()
        )
        is UacfLoadStatTarget -> StatTarget(
            target = StatTargetData(
                type = resolveTargetType().type,
                value = NotificationFilterUtil.toStatData(targetValue)
            ),
            field = StatKind.LOAD.toString()
        )
        is UacfRepetitionsStatTarget -> StatTarget(
            target = StatTargetData(
                type = resolveTargetType().type,
                value = NotificationFilterUtil.toStatData(targetValue)
            ),
            field = StatKind.REPETITIONS.toString()
        )
        else -> null
    }
}
