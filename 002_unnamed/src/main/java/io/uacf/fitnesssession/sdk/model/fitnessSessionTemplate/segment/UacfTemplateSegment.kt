package io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment

import android.os.Parcel
import android.os.Parcelable
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget
import unnamed.EntityIdProvider
import unnamed.NamedItem2
import unnamed.TemplateSegment

/**
 * Represents the UI version of a segment defined in a template.
 *
 * @param id ID for the segment.
 * @param name The name of this segment.
 * @param instructions Instructions for user to follow.
 * @param userEstimatedDurationSeconds The estimated time in seconds that the user will be in the segment.
 * @param activityId The ID of the activity.
 * @param activity a UacfFitnessSessionActivity object describing the activity.
 * @param statTargets The stat targets of the segment.
 */
data class UacfTemplateSegment(
        override val id: String,
        override val name: String?,
        override val instructions: String?,
        override val userEstimatedDurationSeconds: Int? = null,
        val activityId: String,
        var activity: UacfFitnessSessionActivity? = null,
        val statTargets: List<UacfStatTarget>?
) : UacfTemplateSegmentType, Parcelable {

    /** Convenience constructor which accepts the internal type, TemplateSegment. */
    constructor(segmentType: TemplateSegment) : this (
            segmentType.id,
            segmentType.name,
            segmentType.instructions,
            segmentType.userEstimatedDurationSeconds,
            segmentType.activityId,
            segmentType.activity,
            segmentType.statTargets?.mapNotNull { it.toUacfStatTarget() }
    )

    /**
     * UacfTemplateIterationGroup matches this entity id as a prefix to recognise segment children,
     * so changing it changes how those children are typed.
     */
    companion object : NamedItem2, EntityIdProvider {

        /** The entityId for this class of objects. */
        override val entityId = "fitness-session-segment-template"

        /** NamedItem impl */
        override fun getLabel(): String = entityId

        /** Parcelable.Creator<UacfTemplateSegment> */
        @JvmField val CREATOR: Parcelable.Creator<UacfTemplateSegment> = SegmentCreator
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are read back by position, so this order and each 0/1 presence flag must match
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(instructions)
        userEstimatedDurationSeconds
                ?.let { parcel.writeInt(1) ; parcel.writeInt(it) }
                ?: parcel.writeInt(0)
        parcel.writeString(activityId)
        // The activity is written inline without its class name, so it can only be read back
        // through UacfFitnessSessionActivity.CREATOR.
        activity
                ?.let { parcel.writeInt(1) ; it.writeToParcel(parcel, flags) }
                ?: parcel.writeInt(0)
        // A list is written as a presence flag, its size, then each target: two targets give 1, 2,
        // target, target; null gives only 0. An empty list writes 1, 0 and reads back as empty,
        // not null.
        statTargets
                ?.let { val size = it.size; parcel.writeInt(1) ; parcel.writeInt(size) ; it.forEach { aTarget -> parcel.writeParcelable(aTarget, flags) } }
                ?: parcel.writeInt(0)
    }

    /** A Parcelable.Creator for UacfTemplateSegment types. */
    object SegmentCreator : Parcelable.Creator<UacfTemplateSegment> {
        /**
         * The list is built as List<UacfStatTarget?> and cast to non-null elements; the cast is
         * unchecked because generic types are erased at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UacfTemplateSegment {
            return UacfTemplateSegment(
                    id =                            parcel.readString()!!,
                    name =                          parcel.readString(),
                    instructions =                  parcel.readString(),
                    userEstimatedDurationSeconds =  if (parcel.readInt() == 0) null else parcel.readInt(),
                    activityId =                    parcel.readString()!!,
                    activity =                      if (parcel.readInt() == 0) null else UacfFitnessSessionActivity.CREATOR.createFromParcel(parcel),
                    statTargets =                   if (parcel.readInt() == 0) null else List<UacfStatTarget?>(parcel.readInt()) { parcel.readParcelable(UacfTemplateSegment::class.java.classLoader) } as List<UacfStatTarget>
            )
        }

        override fun newArray(size: Int): Array<UacfTemplateSegment?> =
                arrayOfNulls(size)
    }
}
