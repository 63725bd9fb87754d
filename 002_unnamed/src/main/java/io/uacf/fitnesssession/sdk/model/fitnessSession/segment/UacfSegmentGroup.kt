/*
 * Represents a node in a tree of segment types whose children are segments, nested groups or
 * iteration groups, built from a SegmentGroup model, from the server-side SegmentTypeTO tree or
 * from a Parcel. Both model constructors recurse down the tree, converting each child by its
 * runtime type or by which of its fields are set. flattenChildren walks the tree depth first, and
 * the segments property filters that walk down to UacfSegment objects. Parceling writes children
 * with their class names, so a mixed list comes back with each element's concrete type.
 */
package io.uacf.fitnesssession.sdk.model.fitnessSession.segment

import android.os.Parcel
import android.os.Parcelable
import unnamed.EntityIdProvider
import unnamed.Segment
import unnamed.SegmentGroup
import unnamed.SegmentTypeTO

/**
 * A UacfSegmentGroup groups child segment types, such as segments and nested groups.
 *
 * @property [childrenSegmentTypes] List of child segments
 */
data class UacfSegmentGroup(
        override val id: String,
        override val templateId: String?,
        override val name: String?,
        override val instructions: String?,
        override val notes: String? = null,
        override val startDate: String? = null,
        override val endDate: String? = null,
        override val userEstimatedDurationSeconds: Int? = null,
        var childrenSegmentTypes: List<UacfSegmentType>
) : UacfSegmentType, Parcelable {

    /**
     * Computed anew on every read from a full flatten, so it lists segments found at any depth,
     * and edits to the returned list do not reach the tree.
     */
    val segments: ArrayList<UacfSegment>
        get() = this.let {
            val segmentArray = ArrayList<UacfSegment>()
            flattenChildren().filterIsInstanceTo(segmentArray)

            segmentArray
        }

    companion object : EntityIdProvider {
        override val entityId = "fitness-session-segment-group"

        /**
         * The server's tree (SegmentTypeTO) read into SDK types: a child with an activity is a
         * segment, one with an iteration rule an iteration group, any other a group.
         */
        internal fun childrenOf(segmentTree: SegmentTypeTO): List<UacfSegmentType> =
            segmentTree.childrenSegmentGroup.orEmpty().map { child ->
                when {
                    // activityId is tested first, so a child carrying both an activity and an
                    // iteration rule becomes a segment. The TO's fields are passed positionally
                    // into Segment, so their order has to match its constructor.
                    child.activityId != null -> UacfSegment(Segment(child.id, child.templateId, child.activityId,
                            child.name, child.instructions, child.userEstimatedDurationSeconds, child.statTargets,
                            child.notes, child.startTime, child.endTime, child.statData))
                    // Iteration groups and plain groups both recurse into the child's own
                    // children, so the whole server tree is converted in one call. A null child
                    // list yields an empty one via orEmpty.
                    child.iterationRuleTarget != null -> UacfIterationGroup(child.id, child.templateId, child.name,
                            child.instructions, child.notes, child.startTime, child.endTime,
                            child.userEstimatedDurationSeconds, child.iterationRuleTarget, childrenOf(child))
                    else -> UacfSegmentGroup(child)
                }
            }

        @JvmField
        val CREATOR: Parcelable.Creator<UacfSegmentGroup> = object : Parcelable.Creator<UacfSegmentGroup> {
            override fun createFromParcel(source: Parcel): UacfSegmentGroup {
                val id = source.readString()
                val templateId = source.readString()
                val name = source.readString()
                val instructions = source.readString()
                val notes = source.readString()
                val startDate = source.readString()
                val endDate = source.readString()
                val userEstimatedDurationSeconds = source.readInt().takeIf { it != 0 }?.let { source.readInt() }
                // There is no presence flag here because the children list is never null; the
                // count written by writeToParcel comes right after the optional duration.
                val size = source.readInt()
                val childrenSegmentTypes: ArrayList<UacfSegmentType> = ArrayList(size)

                for (i in 0 until size) {
                    // readParcelable rebuilds each child as whatever concrete class was written,
                    // such as a segment or group, using this class's loader.
                    val child = source.readParcelable<UacfSegmentType>(UacfSegmentGroup::class.java.classLoader)
                    childrenSegmentTypes.add(child)
                }

                return UacfSegmentGroup(
                        id = id,
                        templateId = templateId,
                        name = name,
                        instructions = instructions,
                        notes = notes,
                        startDate = startDate,
                        endDate = endDate,
                        userEstimatedDurationSeconds = userEstimatedDurationSeconds,
                        childrenSegmentTypes = childrenSegmentTypes
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<UacfSegmentGroup>(size)
        }
    }

    constructor(segmentGroup: SegmentGroup): this(
            id = segmentGroup.id,
            templateId = segmentGroup.templateId,
            name = segmentGroup.name,
            instructions = segmentGroup.instructions,
            notes = segmentGroup.notes,
            startDate = segmentGroup.startDate,
            endDate = segmentGroup.endDate,
            userEstimatedDurationSeconds = segmentGroup.userEstimatedDurationSeconds,
            childrenSegmentTypes = segmentGroup.children.mapNotNull {
                // Children that are neither a SegmentGroup nor a Segment return null and are left
                // out by mapNotNull, so the result can be shorter than segmentGroup.children.
                val child = it
                when (child) {
                    is SegmentGroup -> UacfSegmentGroup(child)
                    is Segment -> UacfSegment(child)
                    else -> null
                }
            }
    )

    internal constructor(segmentTree: SegmentTypeTO): this(
            id = segmentTree.id,
            templateId = segmentTree.templateId,
            name = segmentTree.name,
            instructions = segmentTree.instructions,
            notes = segmentTree.notes,
            startDate = segmentTree.startTime,
            endDate = segmentTree.endTime,
            userEstimatedDurationSeconds = segmentTree.userEstimatedDurationSeconds,
            childrenSegmentTypes = childrenOf(segmentTree)
    )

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
        // Children go out as a count followed by parcelables with class names, matching the loop
        // in CREATOR. The fields before them follow the same order and 0/1 duration flag that
        // CREATOR expects.
        dest.writeInt(childrenSegmentTypes.size)
        for (c in childrenSegmentTypes) {
            dest.writeParcelable(c, flags)
        }
    }

    /**
     * Walks depth first, parent before descendants: for children [G, s2] where G holds [s1], the
     * result is [G, s1, s2]. Both kinds of group are kept themselves and followed by their
     * flattened children, while segments add only themselves.
     */
    fun flattenChildren(): ArrayList<UacfSegmentType> {
        val allChildren = ArrayList<UacfSegmentType>()

        childrenSegmentTypes.forEach {
            allChildren.add(it)
            if(it is UacfSegmentGroup) {
                allChildren.addAll(it.flattenChildren())
            } else if(it is UacfIterationGroup) {
                allChildren.addAll(it.flattenChildren())
            }
        }

        return allChildren
    }

    override fun describeContents() = 0
}
