/*
 * Holds one segment of a fitness session, built either from a Segment model or from a Parcel, and
 * carries its stats, stat targets and optional linked activity. The Segment constructor turns each
 * raw Stat into a typed stat subclass through convertStat, keyed on the stat's field string.
 * writeToParcel and CREATOR share one field order: seven strings, then a presence flag before each
 * nullable non-string field, so any change to one side needs the same change to the other.
 */
package io.uacf.fitnesssession.sdk.model.fitnessSession.segment

import android.os.Parcel
import android.os.Parcelable
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.Stat
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import unnamed.EntityIdProvider
import unnamed.Segment
import unnamed.StatKind

/**
 * A UacfSegment is an entity with data that represents a single amount of activity over some structure. This
 * sort of data can look like 1 mile or 100 active time seconds or 5 reps.
 *
 * @property [statTargets] List of stat targets
 * @property [activityId] Unique activity identifier
 * @property [activity] Linked activity
 * @property [stats] Stat information
 */
data class UacfSegment(
        override val id: String,
        override var templateId: String?,
        override val name: String?,
        override val instructions: String?,
        override val notes: String? = null,
        override val startDate: String? = null,
        override val endDate: String? = null,
        override val userEstimatedDurationSeconds: Int? = null,
        val activityId: String,
        var activity: UacfFitnessSessionActivity? = null,
        var statTargets: List<UacfStatTarget>? = null,
        val stats: List<UacfStat>? = null
) : UacfSegmentType, Parcelable {

    companion object : EntityIdProvider {
        override val entityId = "fitness-session-segment"

        /**
         * Picks the StatKind whose toString equals stat.field and wraps the stat in the matching
         * subclass. first throws NoSuchElementException when no kind matches, so one unknown field
         * aborts the whole Segment conversion. The when is an expression, so a new StatKind
         * constant needs a branch here before this compiles.
         */
        private fun convertStat(stat: Stat): UacfStat {
            return StatKind.values().first { it.toString() == stat.field }.let {
                when (it) {
                    StatKind.ACTIVE_TIME -> {
                        UacfActiveTimeStat(stat)
                    }
                    StatKind.DISTANCE -> {
                        UacfDistanceStat(stat)
                    }
                    StatKind.LOAD -> {
                        UacfLoadStat(stat)
                    }
                    StatKind.SPEED -> {
                        UacfSpeedStat(stat)
                    }
                    StatKind.REPETITIONS -> {
                        UacfRepetitionStat(stat)
                    }
                }
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UacfSegment> = object : Parcelable.Creator<UacfSegment> {
            override fun createFromParcel(source: Parcel): UacfSegment {
                val id = source.readString()
                val templateId = source.readString()
                val name = source.readString()
                val instructions = source.readString()
                val notes = source.readString()
                val startTime = source.readString()
                val endTime = source.readString()
                // A flag of 0 means null, and any non-zero flag means the next int is the value.
                // For 90 seconds the writer emits 1 then 90 and this reads both; for null it emits
                // only 0.
                val userEstimatedDurationSeconds = source.readInt().takeIf { it != 0 }?.let { source.readInt() }
                val activityId = source.readString()
                // The activity was written inline without a class name, so it is read straight
                // through the activity's own CREATOR rather than through readParcelable.
                val activity = source.readInt().takeIf { it != 0 }?.let { UacfFitnessSessionActivity.CREATOR.createFromParcel(source) }
                // After the presence flag come a count and that many parcelables. readParcelable
                // uses the recorded class name and this class loader to rebuild each concrete
                // target type.
                val targets = source.readInt().takeIf { it != 0 }?.let {
                    val size = source.readInt()
                    val members = ArrayList<UacfStatTarget>(size)
                    for (i in 0 until size) {
                        val statTarget = source.readParcelable<UacfStatTarget>(UacfSegment::class.java.classLoader)
                        members.add(statTarget)
                    }
                    members
                }
                // Stats come back as their concrete subclasses, such as a distance or load stat,
                // because writeParcelable stored each class name.
                val stats = source.readInt().takeIf { it != 0 }?.let {
                    val size = source.readInt()
                    val members = ArrayList<UacfStat>(size)
                    for (i in 0 until size) {
                        val stat = source.readParcelable<UacfStat>(UacfSegment::class.java.classLoader)
                        members.add(stat)
                    }
                    members
                }

                return UacfSegment(
                        id = id,
                        templateId = templateId,
                        name = name,
                        instructions = instructions,
                        notes = notes,
                        startDate = startTime,
                        endDate = endTime,
                        userEstimatedDurationSeconds = userEstimatedDurationSeconds,
                        activityId = activityId,
                        activity = activity,
                        statTargets = targets,
                        stats = stats
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<UacfSegment>(size)
        }
    }

    /**
     * Activity is not taken from the Segment and stays null until it is set on the var. Stat
     * targets that toUacfStatTarget maps to null are dropped, while stats go through convertStat
     * one for one.
     */
    constructor(segment: Segment) : this(
            id = segment.id,
            templateId = segment.templateId,
            name = segment.name,
            instructions = segment.instructions,
            notes = segment.notes,
            startDate = segment.startTime,
            endDate = segment.endTime,
            userEstimatedDurationSeconds = segment.userEstimatedDurationSeconds,
            activityId = segment.activityId,
            stats = segment.statData?.map { convertStat(it) },
            statTargets = segment.statTargets?.mapNotNull { it.toUacfStatTarget() })

    /**
     * Writes fields in exactly the order CREATOR reads them. A presence int of 0 or 1 precedes the
     * duration, the activity and both lists, and each list also carries its size before its
     * elements.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(templateId)
        dest.writeString(name)
        dest.writeString(instructions)
        dest.writeString(notes)
        dest.writeString(startDate)
        dest.writeString(endDate)
        if (userEstimatedDurationSeconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userEstimatedDurationSeconds)
        }
        dest.writeString(activityId)
        if (activity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            activity!!.writeToParcel(dest, flags)
        }
        if (statTargets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is there because statTargets is a var, which Kotlin cannot smart-cast after
            // the null check.
            dest.writeInt(statTargets!!.size)
            for (t in statTargets!!) {
                dest.writeParcelable(t, flags)
            }
        }
        if (stats == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stats.size)
            for (s in stats) {
                dest.writeParcelable(s, flags)
            }
        }
    }

    override fun describeContents() = 0
}
