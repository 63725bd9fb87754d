/*
 * Holds the persisted fields of a session template as a data class, so equality, hashing and
 * copies use all eight constructor fields; the secondary constructor fills it from a live
 * FitnessSessionTemplate.
 */
package unnamed

/**
 * Stored form of a [FitnessSessionTemplate].
 */
data class FitnessSessionTemplateEntity(
        var id: String,

        val createdDate: String?,

        val updatedDate: String?,

        var originalTemplateId: String?,

        val lastTouchedDate: String?,

        var ownerId: String,

        var privacyLevel: String,

        var segmentTree: TemplateSegmentGroup
    ) {

    /**
     * Arguments are positional, so their order here must match the primary constructor's field
     * order.
     */
    constructor(fitnessSessionTemplate: FitnessSessionTemplate) :
            this(
                    fitnessSessionTemplate.id,
                    fitnessSessionTemplate.createdDate,
                    fitnessSessionTemplate.updatedDate,
                    fitnessSessionTemplate.originalTemplateId,
                    fitnessSessionTemplate.lastTouchedDate,
                    fitnessSessionTemplate.ownerId,
                    fitnessSessionTemplate.privacyLevel,
                    fitnessSessionTemplate.segmentTree)
}
