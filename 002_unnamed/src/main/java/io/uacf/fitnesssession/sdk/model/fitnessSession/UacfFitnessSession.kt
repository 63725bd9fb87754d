/*
 * Wraps a stored fitness session in a parcelable model and derives totals from its top-level
 * segments. It is built either from a FitnessSessionEntity, whose segment tree becomes a
 * UacfSegmentGroup, or from a Parcel through CREATOR, which must read fields in the same order
 * writeToParcel writes them. The duration, load and distance estimates each walk
 * segmentTree.segments and use only the first stat target of the needed class in each segment, so
 * later targets of that class are ignored.
 */
package io.uacf.fitnesssession.sdk.model.fitnessSession

import android.os.Parcel
import android.os.Parcelable
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfActiveTimeStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfDistanceStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentGroup
import unnamed.EntityIdProvider
import unnamed.FitnessSessionEntity

data class UacfFitnessSession internal constructor(
    val id: String,
    val createdDate: String? = null,
    val updatedDate: String? = null,
    val templateId: String? = null,
    val originalTemplateId: String? = null,
    val ownerId: String,
    var privacyLevel: String,
    val segmentTree: UacfSegmentGroup,
    val contextIds: List<String>
) : Parcelable {
    /**
     * Copies each entity field across unchanged except the segment tree, which is converted into a
     * UacfSegmentGroup so the estimators can read typed stat targets.
     */
    internal constructor(
        fitnessSession: FitnessSessionEntity
    ) : this(
        id = fitnessSession.id,
        createdDate = fitnessSession.createdDate,
        updatedDate = fitnessSession.updatedDate,
        templateId = fitnessSession.templateId,
        originalTemplateId = fitnessSession.originalTemplateId,
        ownerId = fitnessSession.ownerId,
        privacyLevel = fitnessSession.privacyLevel,
        segmentTree = UacfSegmentGroup(fitnessSession.segmentTree),
        contextIds = fitnessSession.contextIds
    )

    /* Returns the user's estimated duration when it is positive,
     * otherwise an estimate built from the segments. */
    val duration: Double
        /**
         * A user estimate of 0 or below counts as missing: 0 falls through to estimateDuration,
         * while 900 is returned as 900.0.
         */
        @SuppressWarnings("MagicNumber")
        get() = segmentTree.userEstimatedDurationSeconds?.takeIf { it > 0 }?.toDouble() ?: estimateDuration()

    // Active time per segment, else 5 per repetition (60 when unknown), plus 60 for every segment after the first
    fun estimateDuration(): Double {
        var estimatedTime = 0.0
        var fitnessTimeDurationSum = 0.0

        // Seconds charged per repetition; a repetition value of 1 or less, or a null value, is
        // charged a flat 60 instead.
        val rep_estimate = 5

        segmentTree.segments.forEach { segment ->
            val fitnessTime = segment.statTargets?.filterIsInstance<UacfActiveTimeStatTarget>()?.firstOrNull()?.getValue()
            when {
                fitnessTime != null && fitnessTime > 0 -> fitnessTimeDurationSum += fitnessTime
                else -> fitnessTimeDurationSum += segment.statTargets
                    ?.filterIsInstance<UacfRepetitionsStatTarget>()
                    ?.firstOrNull()
                    ?.let { it.statTargetValue?.let { if (it > 1) it * rep_estimate else 60 } }
                    ?: 60
            }
            estimatedTime += 60
        }
        // estimatedTime holds 60 per segment, so subtracting 60 drops the first segment's share,
        // and with no segments the result is 0.0. Example: segments of 120 active seconds and of
        // 10 repetitions give 120 + 50 + 60 = 230.0.
        if (estimatedTime < 60) {
            fitnessTimeDurationSum += estimatedTime
        } else {
            fitnessTimeDurationSum += estimatedTime - 60
        }
        return fitnessTimeDurationSum
    }

    /**
     * Multiplies each segment's first load target by its first repetition value and sums the
     * products. A missing, zero or negative repetition value counts as 1, and a segment without a
     * load target adds nothing. Example: 8 repetitions at load 20 add 160, and load 20 with no
     * repetition target adds 20.
     */
    fun computeTotalLoad(): Double {
        var totalLoad = 0.0
        segmentTree.segments.forEach {
            val stepCount = it.statTargets
                ?.filterIsInstance<UacfRepetitionsStatTarget>()
                ?.firstOrNull()
                ?.statTargetValue
                ?.let { steps -> if (steps < 1) 1 else steps } ?: 1

            val load = it.statTargets
                ?.filterIsInstance<UacfLoadStatTarget>()
                ?.firstOrNull()?.targetValue?.floatValue

            load?.let { l ->
                totalLoad += stepCount * l
            }
        }

        return totalLoad
    }

    val name: String
        get() = segmentTree.name.orEmpty()

    /** Sums the segments' distance targets; a segment without one adds nothing. */
    fun estimateDistance(): Double = segmentTree.segments.sumOf {
        it.statTargets?.filterIsInstance<UacfDistanceStatTarget>()?.firstOrNull()?.targetValue?.floatValue?.toDouble() ?: 0.0
    }

    /** No segment stat target carries elevation, so a session built from segments climbs nothing. */
    fun estimateElevationGain(): Double = 0.0

    companion object : EntityIdProvider {
        override val entityId = "fitness-session"

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<UacfFitnessSession> {
            override fun createFromParcel(parcel: Parcel): UacfFitnessSession {
                // Reads fields in exactly the order writeToParcel writes them; id, ownerId,
                // privacyLevel and contextIds are asserted non-null, so a null read for any of
                // them throws a NullPointerException.
                return UacfFitnessSession(
                    id = parcel.readString()!!,
                    createdDate = parcel.readString(),
                    updatedDate = parcel.readString(),
                    templateId = parcel.readString(),
                    originalTemplateId = parcel.readString(),
                    ownerId = parcel.readString()!!,
                    privacyLevel = parcel.readString()!!,
                    segmentTree = UacfSegmentGroup.CREATOR.createFromParcel(parcel),
                    contextIds = parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<UacfFitnessSession>(size)
        }
    }

    /**
     * The segment tree is written by UacfSegmentGroup itself, so any change to the field order
     * here must be repeated in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdDate)
        parcel.writeString(updatedDate)
        parcel.writeString(templateId)
        parcel.writeString(originalTemplateId)
        parcel.writeString(ownerId)
        parcel.writeString(privacyLevel)
        segmentTree.writeToParcel(parcel, flags)
        parcel.writeStringList(contextIds)
    }

    override fun describeContents(): Int {
        return 0
    }
}
