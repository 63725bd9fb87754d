/*
 * Holds the editable fields of one segment group or iteration group. The four copyFrom methods
 * fill them from a session group or a template group through the private copy, the setters change
 * some of them, and the getters hand them to whatever builds the group again. Children are left
 * out of copy, so loading a group replaces every other field but keeps the current child list.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentGroup
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentType
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup

/**
 * The fields of a session segment group (or iteration group) while it is loaded, changed and
 * built again. A group loaded from a template gets no key (a new one is made when it is built)
 * and keeps the template group's id as its template id.
 */
open class BaseSegmentGroupBuilder {
    /**
     * Empty until a session group is copied in or setKey is called, and loading a template group
     * sets it back to empty.
     */
    private var key = ""
    /**
     * Holds a template id: copy puts a session group's templateId here, or a template group's own
     * id.
     */
    private var segmentGroupId: String? = null
    private var name: String? = null
    private var instructions: String? = null
    private var notes: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var userEstimatedDurationSeconds: Int? = null
    /**
     * Starts as an empty list, and setChildren keeps the caller's list itself, so later changes
     * made through either reference are seen here.
     */
    private var children: MutableList<UacfSegmentType> = ArrayList()

    fun getKey() = key
    fun setKey(key: String) { this.key = key }
    fun getSegmentGroupId() = segmentGroupId
    fun getName() = name
    fun setName(name: String?) { this.name = name }
    fun getInstructions() = instructions
    fun getNotes() = notes
    fun setNotes(notes: String?) { this.notes = notes }
    fun getStartDate() = startDate
    fun getEndDate() = endDate
    fun getUserEstimatedDurationSeconds() = userEstimatedDurationSeconds
    fun setUserEstimatedDurationSeconds(seconds: Int?) { userEstimatedDurationSeconds = seconds }
    /**
     * Returns the live list, so adding to it changes this builder's children.
     */
    fun getChildren(): MutableList<UacfSegmentType> = children
    fun setChildren(children: MutableList<UacfSegmentType>) { this.children = children }

    /**
     * The session group's id becomes the key and its templateId becomes segmentGroupId.
     */
    fun copyFromSegmentGroup(group: UacfSegmentGroup) {
        copy(group.id, group.templateId, group.name, group.instructions, group.notes, group.startDate, group.endDate, group.userEstimatedDurationSeconds)
    }

    fun copyFromIterationGroup(group: UacfIterationGroup) {
        copy(group.id, group.templateId, group.name, group.instructions, group.notes, group.startDate, group.endDate, group.userEstimatedDurationSeconds)
    }

    /**
     * Template groups carry no notes or dates, so those fields become null and the key becomes
     * empty. For example, a builder holding key "s9" that loads a template group with id "t1" ends
     * with key "" and segmentGroupId "t1".
     */
    fun copyFromTemplateGroup(group: UacfTemplateSegmentGroup) {
        copy("", group.id, group.name, group.instructions, null, null, null, group.userEstimatedDurationSeconds)
    }

    fun copyFromTemplateIterationGroup(group: UacfTemplateIterationGroup) {
        copy("", group.id, group.name, group.instructions, null, null, null, group.userEstimatedDurationSeconds)
    }

    /**
     * Overwrites every field except children in one step, so nothing from a previously loaded
     * group survives but its child list.
     */
    private fun copy(key: String, segmentGroupId: String?, name: String?, instructions: String?, notes: String?,
                     startDate: String?, endDate: String?, userEstimatedDurationSeconds: Int?) {
        this.key = key
        this.segmentGroupId = segmentGroupId
        this.name = name
        this.instructions = instructions
        this.notes = notes
        this.startDate = startDate
        this.endDate = endDate
        this.userEstimatedDurationSeconds = userEstimatedDurationSeconds
    }

    /**
     * For key "", template id "t1", name "Warmup" and three children this gives "key=,
     * templateId=t1, name=Warmup, children=3".
     */
    fun describe() = "key=$key, templateId=$segmentGroupId, name=$name, children=${children.size}"
}
