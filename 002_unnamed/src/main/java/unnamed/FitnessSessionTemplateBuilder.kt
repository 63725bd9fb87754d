/*
 * Collects the parts of a UacfFitnessSessionTemplate in mutable fields and a SegmentGroupBuilder
 * root, then assembles the template in build. It can be seeded from a saved template with
 * applyTemplate or from a brand template with applyBrandTemplate, then edited through the setters
 * and segment methods. Name and instructions are written both to fields and to the root group, and
 * only the root group carries them into the built template. build needs an owner id and assigns
 * the template id on first use.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentType

class FitnessSessionTemplateBuilder {
    private var createdDate: String? = null
    private var instructions: String? = null
    private var lastTouchedDate: String? = null
    private var name: String? = null
    private var originalTemplateId: String? = null
    private var ownerId: String? = null
    private var segmentTreeId: String? = null
    private var updatedDate: String? = null
    /**
     * An empty id means none is assigned yet; build then creates one and keeps it, so later builds
     * reuse it.
     */
    private var id: String = ""
    /**
     * applyTemplate parses the template's text back with valueOf, which throws
     * IllegalArgumentException for a name that is not a constant.
     */
    private var privacyLevel: PrivacyLevel = PrivacyLevel.FRIENDS
    private var rootSegmentGroup: SegmentGroupBuilder = SegmentGroupBuilder()

    fun addSegmentGroup(group: UacfTemplateSegmentGroup) {
        rootSegmentGroup.appendToGroup(group)
    }

    fun build(): UacfFitnessSessionTemplate {
        var id: String? = this.id.takeIf { it.isNotEmpty() }
        if (id == null) {
            id = KeyBuilder.Companion.createUniqueKey(UacfFitnessSessionTemplate.Companion)
        }
        this.id = id
        val originalTemplateId = this.originalTemplateId
        var s: String? = null
        // A template is never recorded as its own origin. If applyTemplate with keepId true fell
        // back to template.id, the two match here and the origin becomes null.
        if (originalTemplateId != id) {
            s = originalTemplateId
        }
        this.originalTemplateId = s
        // The missing-owner exception is thrown after id and originalTemplateId have already been
        // updated on the builder.
        val owner = ownerId ?: throw FetchException(
            "UacfFitnessSessionTemplate=$name\nid=${this.id}\n=originalTemplateId=$s\nUacfFitnessSessionTemplate owner ID cannot be empty"
        )
        return UacfFitnessSessionTemplate(
            this.id, createdDate, updatedDate, this.originalTemplateId,
            lastTouchedDate, owner, privacyLevel.toString(), rootSegmentGroup.buildGroup()
        )
    }

    /**
     * Searches the tree produced by buildGroup.
     */
    fun findSegmentGroup(groupId: String): UacfTemplateSegmentGroup? {
        return rootSegmentGroup.buildGroup().findGroupById(groupId)
    }

    fun getId(): String {
        return id
    }

    fun getInstructions(): String? {
        return instructions
    }

    fun getName(): String? {
        return name
    }

    fun getPrivacyLevel(): PrivacyLevel {
        return privacyLevel
    }

    fun getSegments(): List<*> {
        return rootSegmentGroup.getChildrenTemplateSegmentTypes()
    }

    /**
     * Gets a fresh segmentTreeId, records the brand template as origin and expands its segment
     * tree with false, where applyTemplate passes true. The id, owner, dates and privacy level
     * keep their current values.
     */
    fun applyBrandTemplate(template: UacfBrandFitnessSessionTemplate) {
        segmentTreeId = KeyBuilder.Companion.createUniqueKey(UacfTemplateSegmentGroup.Companion)
        setName(template.segmentTree.name)
        originalTemplateId = template.id
        setInstructions(template.segmentTree.instructions)
        val group = SegmentGroupBuilder()
        group.expandChildren(template.segmentTree, false)
        rootSegmentGroup = group
    }

    fun applyTemplate(template: UacfFitnessSessionTemplate, keepId: Boolean) {
        // Passing false keeps the builder's current id, which build then either keeps or replaces
        // with a new one when empty.
        if (keepId) {
            id = template.id
        }
        createdDate = template.createdDate
        updatedDate = template.updatedDate
        var originalId: String? = template.originalTemplateId
        // A null or blank origin falls back to the template's own id; for template "t1" with
        // origin "" the result is "t1".
        if (originalId != null) {
            if (originalId.isBlank()) {
                originalId = null
            }
            if (originalId == null) {
                originalId = template.id
            }
        } else {
            originalId = template.id
        }
        originalTemplateId = originalId
        lastTouchedDate = template.lastTouchedDate
        segmentTreeId = template.segmentTree.id
        setName(template.segmentTree.name)
        setInstructions(template.segmentTree.instructions)
        ownerId = template.ownerId
        privacyLevel = PrivacyLevel.valueOf(template.privacyLevel)
        val group = SegmentGroupBuilder()
        group.expandChildren(template.segmentTree, true)
        rootSegmentGroup = group
    }

    /**
     * Sets both copies so getInstructions and the root group agree.
     */
    fun setInstructions(value: String?) {
        rootSegmentGroup.instructions = value
        instructions = value
    }

    fun setLastTouchedDate(lastTouchedDate: String?) {
        this.lastTouchedDate = lastTouchedDate
    }

    fun setName(value: String?) {
        rootSegmentGroup.name = value
        name = value
    }

    fun setOwnerId(ownerId: String?) {
        this.ownerId = ownerId
    }

    fun setPrivacyLevel(privacyLevel: PrivacyLevel) {
        this.privacyLevel = privacyLevel
    }

    /**
     * The duration is kept only on the root group and reaches the template through buildGroup.
     */
    fun setDuration(integer: Int?) {
        rootSegmentGroup.userEstimatedDurationSeconds = integer
    }

    /**
     * Puts the given segment or group in the place of the one with its id, anywhere in the tree.
     */
    fun replaceSegment(segment: UacfTemplateSegmentType) {
        val group = rootSegmentGroup.buildGroup()
        group.replaceSegment(segment)
        // The root is replaced by a builder expanded from the edited tree, with the same true flag
        // that applyTemplate uses.
        rootSegmentGroup = SegmentGroupBuilder().expandChildren(group, true)
    }

    fun addSegmentOfType(type: UacfTemplateSegmentType) {
        rootSegmentGroup.addChildType(type)
    }
}
