/*
 * Holds one fitness session's data, set from separate values or from a FitnessSessionDto. The two
 * dates are vals and the rest have private setters, which nothing here calls after construction.
 * Equality, hashing and the string form cover all nine properties.
 */
package unnamed

class FitnessSessionEntity(
    id: String,
    createdDate: String?,
    updatedDate: String?,
    templateId: String?,
    originalTemplateId: String?,
    ownerId: String,
    privacyLevel: String,
    segmentTree: SegmentTypeTO,
    contextIds: List<String>
) {
    var id : String
        private set

    val createdDate: String?

    val updatedDate: String?

    var templateId: String?
        private set

    var originalTemplateId: String?
        private set

    var ownerId: String
        private set

    var privacyLevel: String
        private set

    var segmentTree: SegmentTypeTO
        private set

    var contextIds: List<String>
        private set

    /**
     * The primary constructor parameters are not properties, so each is assigned here; Kotlin
     * requires every property to be set before construction ends.
     */
    init {
        this.id = id
        this.createdDate = createdDate
        this.updatedDate = updatedDate
        this.templateId = templateId
        this.originalTemplateId = originalTemplateId
        this.ownerId = ownerId
        this.privacyLevel = privacyLevel
        this.segmentTree = segmentTree
        this.contextIds = contextIds
    }

    /**
     * Maps a DTO onto the primary constructor by name, so the init block still assigns every
     * property.
     */
    constructor(fitnessSession: FitnessSessionDto) : this(
        id = fitnessSession.id,
        createdDate = fitnessSession.createdDate,
        updatedDate = fitnessSession.updatedDate,
        templateId = fitnessSession.templateId,
        originalTemplateId = fitnessSession.originalTemplateId,
        ownerId = fitnessSession.ownerId,
        privacyLevel = fitnessSession.privacyLevel,
        segmentTree = fitnessSession.segmentTree,
        contextIds = fitnessSession.contextIds
    )

    /**
     * Entities are equal only when all nine properties match; nullable ones match when both are
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FitnessSessionEntity) return false

        if (id != other.id) return false
        if (createdDate != other.createdDate) return false
        if (updatedDate != other.updatedDate) return false
        if (templateId != other.templateId) return false
        if (originalTemplateId != other.originalTemplateId) return false
        if (ownerId != other.ownerId) return false
        if (privacyLevel != other.privacyLevel) return false
        if (segmentTree != other.segmentTree) return false
        if (contextIds != other.contextIds) return false

        return true
    }

    /**
     * Folds property hashes with the multiply-by-31 scheme in declaration order, using 0 for null,
     * so equal entities hash alike; for example, with all four nullable values null, the result
     * after those steps is id.hashCode() times 31 to the fourth power, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (updatedDate?.hashCode() ?: 0)
        result = 31 * result + (templateId?.hashCode() ?: 0)
        result = 31 * result + (originalTemplateId?.hashCode() ?: 0)
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + privacyLevel.hashCode()
        result = 31 * result + segmentTree.hashCode()
        result = 31 * result + contextIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "FitnessSessionEntity(id=$id, createdDate=$createdDate, updatedDate=$updatedDate, templateId=$templateId, originalTemplateId=$originalTemplateId, ownerId=$ownerId, privacyLevel=$privacyLevel, segmentTree=$segmentTree, contextIds=$contextIds)"
    }
}
