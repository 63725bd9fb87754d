package io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import kotlinx.parcelize.parcelableCreator
import io.uacf.fitnesssession.internal.model.sessiontemplate.segment.IterationRule
import unnamed.EntityIdProvider
import unnamed.NamedItem2
import unnamed.TemplateIterationGroup
import unnamed.TemplateSegment
import unnamed.TemplateSegmentGroup

/**
 * Represents the segment type for a group of segments.
 * The contents of the child may be a single segment or a group of segments.
 *
 * @property child The contents of the iteration
 * @property iterationRule The rule for repeating the child.
 *
 * @param id The ID for the iteration group.
 * @param name The name of this iteration.
 * @param instructions Instructions for user to follow while in the segment.
 * @param userEstimatedDurationSeconds The estimated time in seconds that the user will be in the segment.
 */
data class UacfTemplateIterationGroup(
        override val id: String,
        override val name: String?,
        override val instructions: String?,
        override val userEstimatedDurationSeconds: Int?,
        var child: UacfTemplateSegmentType,
        val iterationRule: IterationRule
) : UacfTemplateSegmentType, Parcelable {

    /** Constructor; accepts a TemplateIterationGroup. */
    constructor(segmentTree: TemplateIterationGroup) : this (
        segmentTree.id,
        segmentTree.name,
        segmentTree.instructions,
        segmentTree.userEstimatedDurationSeconds,
        childOf(segmentTree),
        segmentTree.iterationRule
    )

    /** Provides the entity identifier for this type of object. */
    companion object : NamedItem2, EntityIdProvider {

        /** Log tag. */
        private const val TAG = "UacfTemplateIterGroup"

        /** The entityId for this class of objects. */
        override val entityId: String = "fitness-session-iteration-group-template"

        /** NamedItem impl */
        override fun getLabel(): String = entityId

        // Builds the child from the tree node, choosing its type by the prefix of its entity id.
        // An unknown child type is logged and fails with a NullPointerException.
        private fun childOf(segmentTree: TemplateIterationGroup) : UacfTemplateSegmentType {
            // The segment-group prefix is tested before the segment prefix, so an entity id that
            // starts with both becomes a group.
            return if (segmentTree.child.entityId.startsWith(UacfTemplateSegmentGroup.entityId)) {
                UacfTemplateSegmentGroup(TemplateSegmentGroup(segmentTree.child))
            } else if (segmentTree.child.entityId.startsWith(UacfTemplateSegment.entityId)) {
                UacfTemplateSegment(TemplateSegment(segmentTree.child))
            } else {
                Log.e(TAG, "unknown child object type")
                throw NullPointerException()
            }
        }

        /** Parcelable.Creator<UacfTemplateIterationGroup> */
        @JvmField val CREATOR: Parcelable.Creator<UacfTemplateIterationGroup> = IterationGroupCreator
    }

    /**
     * Zero means no file descriptors or other special objects are carried.
     */
    override fun describeContents(): Int = 0

    /**
     * Returns a segment child of this group if it has an ID matching the value in the first parameter.
     *
     * @return The UacfTemplateSegment if found.
     */
    fun findSegmentById(id: String): UacfTemplateSegment? {
        // The list holds the direct child plus one extra level: a segment group's flattened
        // children, or a nested iteration group's child (flattened if it is itself a segment
        // group). Only plain segments are kept, and the first with a matching id wins, so list
        // order decides which of duplicate ids is returned.
        val allSegmentsTypes = mutableListOf<UacfTemplateSegmentType>()
        val child = this.child
        allSegmentsTypes.add(child)
        when (child) {
            is UacfTemplateSegmentGroup -> allSegmentsTypes.addAll(child.flattenChildren())
            is UacfTemplateIterationGroup -> {
                when (val c = child.child) {
                    is UacfTemplateSegmentGroup -> allSegmentsTypes.addAll(c.flattenChildren())
                    else -> allSegmentsTypes.add(c)
                }
            }
            else -> {}
        }
        val segments = mutableListOf<UacfTemplateSegment>()
        allSegmentsTypes.forEach {
            if (it is UacfTemplateSegment) segments.add(it)
        }
        return segments.firstOrNull { it.id == id }
    }

    /**
     * Field order here must match createFromParcel exactly, since a Parcel is read back by
     * position. A nullable Int is written as a flag followed by the value: 90 becomes 1, 90; null
     * becomes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(instructions)
        userEstimatedDurationSeconds
            ?.let { parcel.writeInt(1) ; parcel.writeInt(it) }
            ?: parcel.writeInt(0)
        // writeParcelable records the child's class, so readParcelable restores whichever concrete
        // segment type was stored.
        parcel.writeParcelable(child, flags)
        // The rule is written with no null flag and read back through IterationRule.CREATOR, so
        // the two must stay paired.
        iterationRule.writeToParcel(parcel, flags)
    }

    /** A Parcelable.Creator for UacfTemplateIterationGroup types. */
    object IterationGroupCreator : Parcelable.Creator<UacfTemplateIterationGroup> {
        override fun createFromParcel(parcel: Parcel): UacfTemplateIterationGroup {
            return UacfTemplateIterationGroup(
                id =                            parcel.readString()!!,
                name =                          parcel.readString(),
                instructions =                  parcel.readString(),
                userEstimatedDurationSeconds =  if (parcel.readInt() == 0) null else parcel.readInt(),
                child =                         parcel.readParcelable(UacfTemplateIterationGroup::class.java.classLoader)!!,
                iterationRule =                 parcelableCreator<IterationRule>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UacfTemplateIterationGroup?> =
                arrayOfNulls(size)
    }
}
