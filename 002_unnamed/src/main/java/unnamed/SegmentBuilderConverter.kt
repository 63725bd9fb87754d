/*
 * Copies a segment's fields into this converter's mutable state through one of the two load calls,
 * then builds new segment objects from that state. A build before any load gives a segment with
 * null fields and an empty activity id. buildSegment may write a generated key back into the
 * state, which later builds reuse.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegment
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment

/**
 * Converts a segment between its session and template forms. A segment loaded from a template
 * gets no key (a new one is made when it is built) and keeps the template segment's id as its
 * template id; a template built from a session segment gets a new id.
 */
class SegmentBuilderConverter {
    /**
     * Blank means no key yet, and buildSegment then makes one and stores it here.
     */
    private var key = ""
    private var templateId: String? = null
    private var name: String? = null
    private var instructions: String? = null
    private var notes: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var userEstimatedDurationSeconds: Int? = null
    private var activityId = ""
    private var activity: UacfFitnessSessionActivity? = null
    private var statTargets: List<UacfStatTarget>? = null
    private var stats: List<UacfStat>? = null

    fun loadFromSegment(segment: UacfSegment) {
        key = segment.id
        templateId = segment.templateId
        name = segment.name
        instructions = segment.instructions
        notes = segment.notes
        startDate = segment.startDate
        endDate = segment.endDate
        userEstimatedDurationSeconds = segment.userEstimatedDurationSeconds
        activityId = segment.activityId
        activity = segment.activity
        statTargets = segment.statTargets
        stats = segment.stats
    }

    /**
     * Only the fields a template segment has are set. Notes, dates and stats keep whatever an
     * earlier load left, and are null on a fresh converter.
     */
    fun loadFromTemplateSegment(segment: UacfTemplateSegment) {
        key = ""
        templateId = segment.id
        name = segment.name
        instructions = segment.instructions
        userEstimatedDurationSeconds = segment.userEstimatedDurationSeconds
        activityId = segment.activityId
        activity = segment.activity
        statTargets = segment.statTargets
    }

    fun buildSegment(): UacfSegment {
        // The generated key is stored, so building twice after a template load yields the same id
        // both times.
        if (key.isBlank()) {
            key = KeyBuilder.createUniqueKey(UacfSegment.Companion)
        }
        return UacfSegment(key, templateId, name, instructions, notes, startDate, endDate,
                userEstimatedDurationSeconds, activityId, activity, statTargets, stats)
    }

    /**
     * Gives the same result as buildSegment, including the key it stores.
     */
    fun buildFlatSegment(): UacfSegment = buildSegment()

    /**
     * Each call makes a fresh id, so two calls give two distinct template segments. The key,
     * template id, notes, dates and stats are not carried over.
     */
    fun buildTemplateSegment(): UacfTemplateSegment =
        UacfTemplateSegment(KeyBuilder.createUniqueKey(EntityIdGenerator(UacfTemplateSegment.entityId)), name, instructions,
                userEstimatedDurationSeconds, activityId, activity, statTargets)
}
