/*
 * Models a workout template as Gson-mapped fields. It is built either from a stored entity plus a
 * separately supplied segment group, or from an SDK template whose segment tree is wrapped in a
 * new TemplateSegmentGroup. Equality and hashing cover all eight fields, including the whole
 * segment tree.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

/**
 * Fields marked Expose(serialize = false) are read from JSON but left out when writing, and this
 * holds only for a Gson built with excludeFieldsWithoutExposeAnnotation. The id and the three
 * dates are read-only in this way, while originalTemplateId, ownerId, privacyLevel and segmentTree
 * are written as well as read.
 */
class FitnessSessionTemplate(
    @field:SerializedName(value = "id")
    @field:Expose(serialize = false)
    var id: String,
    @field:SerializedName(value = "created")
    @field:Expose(serialize = false)
    val createdDate: String?,
    @field:SerializedName(value = "updated")
    @field:Expose(serialize = false)
    val updatedDate: String?,
    @field:SerializedName(value = "original_template_id")
    @field:Expose
    var originalTemplateId: String? = null,
    @field:SerializedName(value = "last_touched")
    @field:Expose(serialize = false)
    val lastTouchedDate: String?,
    @field:SerializedName(value = "owner_id")
    @field:Expose
    var ownerId: String,
    @field:SerializedName(value = "privacy")
    @field:Expose
    var privacyLevel: String,
    @field:SerializedName(value = "segment_tree")
    @field:Expose
    var segmentTree: TemplateSegmentGroup
) {
    /**
     * The segment tree comes from the second argument and not from the entity, so the caller
     * chooses which tree goes with the entity's other fields.
     */
    constructor(fitnessSession: FitnessSessionTemplateEntity, templateSegmentGroup: TemplateSegmentGroup) :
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
     * Converts the SDK model and rebuilds its segment tree through the TemplateSegmentGroup
     * constructor.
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

    override fun hashCode(): Int {
        // ownerId, privacyLevel and segmentTree are non-null, so they are hashed directly. The
        // nullable dates and the original template id add 0 when null.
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
