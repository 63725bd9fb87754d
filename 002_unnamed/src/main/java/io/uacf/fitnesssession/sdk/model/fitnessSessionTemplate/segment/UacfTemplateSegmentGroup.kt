/*
 * Models a template segment group as a tree of segments, nested groups and iteration groups, built
 * from a TemplateSegmentGroup and passed around as a Parcelable. Every lookup rests on
 * flattenChildren, which lists all descendants depth first, so each call walks the whole tree
 * again. replaceSegment edits the tree in place by id at any depth. writeToParcel and the nested
 * creator must keep the same field order: id, name, instructions, duration flag and value, child
 * count, then each child.
 */
package io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment

import android.os.Parcel
import android.os.Parcelable

import unnamed.EntityIdProvider
import unnamed.ParcelFieldWriter
import unnamed.TemplateIterationGroup
import unnamed.TemplateSegmentGroup
import unnamed.TemplateSegment

data class UacfTemplateSegmentGroup(

    override val id: String,
    override val name: String?,
    override val instructions: String?,
    override var userEstimatedDurationSeconds: Int? = null,
    var childrenSegmentGroup: List<UacfTemplateSegmentType>

) : UacfTemplateSegmentType, Parcelable {

    /**
     * Source children of any other subtype are dropped by mapNotNull, so the copy can hold fewer
     * children than the source.
     */
    constructor(segmentTree: TemplateSegmentGroup) : this(
        id = segmentTree.id,
        name = segmentTree.name,
        instructions = segmentTree.instructions,
        userEstimatedDurationSeconds = segmentTree.userEstimatedDurationSeconds,
        childrenSegmentGroup = segmentTree.children.mapNotNull {
            when (it) {
                is TemplateSegmentGroup -> UacfTemplateSegmentGroup(it)
                is TemplateSegment -> UacfTemplateSegment(it)
                is TemplateIterationGroup -> UacfTemplateIterationGroup(it)
                else -> null
            }
        }
    )

    /**
     * Falls back to the activity of the first child segment when the group has no name.
     */
    fun getDisplayName(): String? {
        // A blank name, such as three spaces, counts as missing, the same as null.
        return if (!name.isNullOrBlank()) {
            name
        } else {
            // Only the first child is checked, so if it is a group or iteration group the result
            // is null even when a later child is a segment.
            if (childrenSegmentGroup.isNotEmpty() && childrenSegmentGroup.first() is UacfTemplateSegment) {
                (childrenSegmentGroup.first() as UacfTemplateSegment).activity?.primaryName
            } else {
                null
            }
        }
    }

    /**
     * Collects groups at every depth, including those inside iteration groups, but never this
     * group itself.
     */
    fun getChildGroups(): ArrayList<UacfTemplateSegmentGroup> {
        return ArrayList(flattenChildren().filterIsInstance<UacfTemplateSegmentGroup>())
    }

    /**
     * All descendants, depth first, including the children of iteration groups.
     */
    fun flattenChildren(): List<UacfTemplateSegmentType> {
        return mutableListOf<UacfTemplateSegmentType>().apply {
            childrenSegmentGroup.forEach { segmentType ->
                add(segmentType)
                // Each node is added before its descendants, and an iteration group is followed by
                // its child; the walk goes deeper only when that child is a group.
                when (segmentType) {
                    is UacfTemplateSegmentGroup -> addAll(segmentType.flattenChildren())
                    is UacfTemplateIterationGroup -> {
                        val child = segmentType.child
                        add(segmentType.child)
                        if (child is UacfTemplateSegmentGroup) {
                            addAll(child.flattenChildren())
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun getFlattenedSegments(): List<UacfTemplateSegment> {
        return flattenChildren().filterIsInstance<UacfTemplateSegment>()
    }

    /**
     * Returns the first match in depth-first order, or null if no segment has that id.
     */
    fun findSegmentById(segmentId: String) = getFlattenedSegments().find { it.id == segmentId }

    /**
     * Searches descendants only, so passing this group's own id yields null.
     */
    fun findGroupById(groupId: String) = getChildGroups().find { it.id == groupId }

    /**
     * Every node whose id equals segment.id is swapped for segment at any depth, and a matched
     * node's subtree is replaced whole without being searched. Nested groups change in place, and
     * because childrenSegmentGroup is a constructor var, equals and hashCode change too.
     */
    fun replaceSegment(segment: UacfTemplateSegmentType) {
        val children = ArrayList<UacfTemplateSegmentType>(childrenSegmentGroup.size)
        childrenSegmentGroup.forEach {
            val child = when {
                it.id == segment.id -> segment
                it is UacfTemplateSegmentGroup -> {
                    it.replaceSegment(segment)
                    it
                }
                it is UacfTemplateIterationGroup -> {
                    val child = it.child
                    // The iteration group is mutated in place: its child is replaced on a direct
                    // id match, and a child group is searched like any nested group.
                    it.child = if (child.id == segment.id) {
                        segment
                    } else {
                        if (child is UacfTemplateSegmentGroup) child.replaceSegment(segment)
                        child
                    }
                    it
                }
                else -> it
            }
            children.add(child)
        }
        // A fresh list is assigned, so a list read earlier from childrenSegmentGroup still holds
        // the old direct children.
        childrenSegmentGroup = children.toMutableList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(instructions)
        val duration = userEstimatedDurationSeconds
        // A leading 0 marks a missing duration; the creator reads any other int as a flag and then
        // reads the duration as a second int.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            ParcelFieldWriter.writeFlagged(parcel, 1, duration)
        }
        parcel.writeInt(childrenSegmentGroup.size)
        childrenSegmentGroup.forEach {
            // writeParcelable stores each child's class name, which the creator uses with this
            // class loader to rebuild the right subtype.
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object : EntityIdProvider {

        @JvmField
        val CREATOR: Parcelable.Creator<UacfTemplateSegmentGroup> = UacfTemplateSegmentGroupCreator()

        override val entityId = "fitness-session-segment-group-template"
    }

    class UacfTemplateSegmentGroupCreator : Parcelable.Creator<UacfTemplateSegmentGroup> {
        override fun createFromParcel(parcel: Parcel): UacfTemplateSegmentGroup {
            return UacfTemplateSegmentGroup(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                parcel.readInt().let { size ->
                    ArrayList<UacfTemplateSegmentType>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable(UacfTemplateSegmentGroup::class.java.classLoader))
                        }
                    }
                }
            )
        }

        override fun newArray(i: Int) = arrayOfNulls<UacfTemplateSegmentGroup>(i)
    }
}
