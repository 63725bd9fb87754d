package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

/**
 * All eight constructor fields are covered by equals, hashCode and toString, so a new field must
 * be added to all three.
 */
class FitnessSessionTemplate(
    @field:v2b(value = "id")
    @field:y24(serialize = false)
    var id: String,
    @field:v2b(value = "created")
    @field:y24(serialize = false)
    val createdDate: String?,
    @field:v2b(value = "updated")
    @field:y24(serialize = false)
    val updatedDate: String?,
    @field:v2b(value = "original_template_id")
    @field:y24
    var originalTemplateId: String? = null,
    @field:v2b(value = "last_touched")
    @field:y24(serialize = false)
    val lastTouchedDate: String?,
    @field:v2b(value = "owner_id")
    @field:y24
    var ownerId: String,
    @field:v2b(value = "privacy")
    @field:y24
    var privacyLevel: String,
    @field:v2b(value = "segment_tree")
    @field:y24
    var segmentTree: TemplateSegmentGroup
) {
    /**
     * The segment tree comes from the caller, not from fitnessSession. Every other field is taken
     * from the session.
     */
    constructor(fitnessSession: FitnessSession, templateSegmentGroup: TemplateSegmentGroup) :
            this(
                fitnessSession.id,
                fitnessSession.createdDate,
                fitnessSession.updatedDate,
                fitnessSession.originalTemplateId,
                fitnessSession.lastTouchedDate,
                fitnessSession.ownerId,
                fitnessSession.privacyLevel,
                templateSegmentGroup
            )

    /**
     * Wraps the SDK template's segment tree in a new TemplateSegmentGroup. The other seven fields
     * are passed straight through.
     */
    constructor(fitnessSession: UacfFitnessSessionTemplate) :
            this(
                fitnessSession.id,
                fitnessSession.createdDate,
                fitnessSession.updatedDate,
                fitnessSession.originalTemplateId,
                fitnessSession.lastTouchedDate,
                fitnessSession.ownerId,
                fitnessSession.privacyLevel,
                TemplateSegmentGroup(fitnessSession.segmentTree)
            )


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FitnessSessionTemplate) return false

        if (id != other.id) return false
        if (createdDate != other.createdDate) return false
        if (updatedDate != other.updatedDate) return false
        if (originalTemplateId != other.originalTemplateId) return false
        if (lastTouchedDate != other.lastTouchedDate) return false
        if (ownerId != other.ownerId) return false
        if (privacyLevel != other.privacyLevel) return false
        if (segmentTree != other.segmentTree) return false

        return true
    }

    /**
     * id, ownerId, privacyLevel and segmentTree are non-null and hashed directly, while null dates
     * add 0. Several fields are vars, so reassigning one changes the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (updatedDate?.hashCode() ?: 0)
        result = 31 * result + (originalTemplateId?.hashCode() ?: 0)
        result = 31 * result + (lastTouchedDate?.hashCode() ?: 0)
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + privacyLevel.hashCode()
        result = 31 * result + segmentTree.hashCode()
        return result
    }

    override fun toString(): String {
        return "FitnessSessionTemplate(id=$id, createdDate=$createdDate, updatedDate=$updatedDate, " +
                "originalTemplateId=$originalTemplateId, lastTouchedDate=$lastTouchedDate, " +
                "ownerId=$ownerId, privacyLevel=$privacyLevel, segmentTree=$segmentTree)"
    }
}
