/*
 * Collects a fitness session's ids, owner, privacy level, context ids and segment tree, then turns
 * them into a UacfFitnessSession or UacfFitnessSessionTemplate. State comes from one load or init
 * method and the setters, and a build method then reads it. Each load or init call replaces root
 * with a fresh SegmentGroupConverter, so earlier tree edits are lost. Session builds fill in a
 * missing id and context id, and throw FetchException when no non-blank owner id is set.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

class FitnessSessionBuilder {

    private var templateId: String? = null
    private var originalTemplateId: String? = null
    private var ownerId: String? = null
    private var originalOwnerId: String? = null
    /**
     * This is the default until something is loaded. The load methods use PrivacyLevel.valueOf,
     * which throws for a string that matches no constant.
     */
    private var privacyLevel = PrivacyLevel.FRIENDS
    /**
     * An empty value means no id yet. The session builds then generate an id and store it here, so
     * later builds reuse it.
     */
    private var id: String = ""
    private var root: SegmentGroupConverter = SegmentGroupConverter()
    private var contextIds = arrayListOf<String>()
    private var createdDate: String? = null

    /**
     * Stores the generated id and context id in the builder, so repeated calls return the same
     * ids. A null or blank owner such as "  " reaches the throw.
     */
    fun buildSession(): UacfFitnessSession {
        id = id.takeIf { it.isNotBlank() } ?: KeyBuilder.createUniqueKey(
            UacfFitnessSession.Companion)

        if (contextIds.isEmpty()) {
            contextIds.add(KeyBuilder.createUniqueKey(AudienceOption.Companion))
        }

        ownerId?.takeIf { it.isNotBlank() }?.let {
            return UacfFitnessSession(
                id,
                createdDate,
                null,
                templateId,
                originalTemplateId,
                it,
                privacyLevel.toString(),
                root.buildFlatSegmentGroup(),
                contextIds
            )
        }

        throw FetchException("UacfFitnessSession=${root.describe()}\nid=$id\n=templateId=$templateId\nUacfFitnessSession owner ID cannot be empty")
    }

    /**
     * Works like buildSession but passes null for createdDate and uses root.buildSegmentGroup in
     * place of the flattened group.
     */
    fun buildSessionCopy(): UacfFitnessSession {
        if (id.isBlank()) id =
            KeyBuilder.createUniqueKey(UacfFitnessSession.Companion)
        if (contextIds.isEmpty()) contextIds.add(
            KeyBuilder.createUniqueKey(
                AudienceOption.Companion
            )
        )

        ownerId?.takeIf { it.isNotBlank() }?.let {
            return UacfFitnessSession(
                id,
                null,
                null,
                templateId,
                originalTemplateId,
                it,
                privacyLevel.toString(),
                root.buildSegmentGroup(),
                contextIds
            )
        }
        throw FetchException("UacfFitnessSession=${root.describe()}\nid=$id\n=templateId=$templateId\nUacfFitnessSession owner ID cannot be empty")
    }

    /**
     * Each call makes a new template key. ownerId!! throws when no owner was set, but a blank
     * owner still passes.
     */
    fun buildTemplate(): UacfFitnessSessionTemplate {
        return UacfFitnessSessionTemplate(
            KeyBuilder.createUniqueKey(UacfFitnessSessionTemplate.Companion),
            null,
            null,
            null,
            null,
            ownerId!!,
            privacyLevel.toString(),
            root.buildTemplateGroup()
        )
    }

    /**
     * The brand template's id goes only into originalTemplateId. templateId, id and contextIds
     * keep the values they already had.
     */
    fun initFromBrandTemplate(
        template: UacfBrandFitnessSessionTemplate, ownerId: String, privacyLevel: PrivacyLevel
    ) {
        originalTemplateId = template.id
        this.ownerId = ownerId
        this.privacyLevel = privacyLevel
        root = SegmentGroupConverter().apply { loadFromTemplateGroup(template.segmentTree) }
    }

    fun loadFromSession(
        session: UacfFitnessSession, ownerId: String
    ) {
        id = session.id
        templateId = session.templateId
        // Falls back to the session's templateId when its originalTemplateId is null or blank.
        originalTemplateId =
            session.originalTemplateId?.takeIf { it.isNotBlank() } ?: session.templateId
        // The caller's owner becomes the owner of later builds. The session's own owner is kept in
        // originalOwnerId.
        this.ownerId = ownerId
        originalOwnerId = session.ownerId
        privacyLevel = PrivacyLevel.valueOf(session.privacyLevel)
        // Copies the list, so a generated context id added later does not change the session's
        // list.
        contextIds = ArrayList(session.contextIds)
        root = SegmentGroupConverter().apply { loadFromSegmentGroup(session.segmentTree) }
    }

    /**
     * Leaves id, contextIds and createdDate as they were, so a session built afterwards uses those
     * earlier values.
     */
    fun loadFromTemplate(
        template: UacfFitnessSessionTemplate, ownerId: String
    ) {
        templateId = template.id
        originalTemplateId =
            template.originalTemplateId?.takeIf { it.isNotBlank() } ?: template.id
        this.ownerId = ownerId
        originalOwnerId = template.ownerId
        privacyLevel = PrivacyLevel.valueOf(template.privacyLevel)
        root = SegmentGroupConverter().apply { loadFromTemplateGroup(template.segmentTree) }
    }

    fun setSegmentValue(s: String) {
        root.setNotes(s)
    }

    fun setSegmentDuration(i: Int?) {
        root.setUserEstimatedDurationSeconds(i)
    }

    fun setCreatedDate(createdDate: String?) {
        this.createdDate = createdDate
    }

    fun setOwnerId(ownerId: String) {
        this.ownerId = ownerId
    }

    fun setRootText(s: String) {
        root.setName(s)
    }

    /**
     * For each segment in a freshly built flat group, finds the template segment whose id equals
     * the segment's templateId and copies its activity and id. When there is no match, both become
     * null.
     */
    fun syncSegmentIds(template: UacfFitnessSessionTemplate) {
        val templateSegments = template.segmentTree.getFlattenedSegments()
        val sessionSegments = root.buildFlatSegmentGroup().segments
        for (segment in sessionSegments) {
            val s = templateSegments.find { it.id == segment.templateId }
            segment.activity = s?.activity
            segment.templateId = s?.id
        }
    }


}
