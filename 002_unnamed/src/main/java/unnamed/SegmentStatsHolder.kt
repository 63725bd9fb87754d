/*
 * Keeps an activity, five kinds of recorded stat and five kinds of stat target in mutable fields,
 * on top of the base fields from SegmentBase. Data comes in through applySegment (base fields,
 * activity, targets and stats) or applyTemplate (template fields, activity and targets). It goes
 * out through three converters: toTemplateSegment turns recorded stats into targets, toSegment
 * turns targets into stats, and toStatSegment passes the recorded stats on unchanged. The getters
 * expose the stored targets through StatTargetProvider.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfActiveTimeStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfActiveTimeStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfDistanceStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfDistanceStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegment
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSpeedStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSpeedStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment

/**
 * Holds the activity, stats and stat targets of a segment while it is being edited.
 */
class SegmentStatsHolder : SegmentBase(), StatTargetProvider {
    /**
     * Each stat and target field stays null until an apply call finds a matching entry, and a null
     * field is left out by every converter.
     */
    private var activeTime: UacfActiveTimeStat? = null
    private var activeTimeStatTarget: UacfActiveTimeStatTarget? = null
    private var activity: UacfFitnessSessionActivity? = null
    /**
     * Each apply call replaces both activity and activityId, even with null; the converters prefer
     * activityId over the activity.
     */
    private var activityId: String? = null
    private var distance: UacfDistanceStat? = null
    private var distanceStatTarget: UacfDistanceStatTarget? = null
    private var load: UacfLoadStat? = null
    private var loadStatTarget: UacfLoadStatTarget? = null
    private var repetitions: UacfRepetitionStat? = null
    private var repetitionsStatTarget: UacfRepetitionsStatTarget? = null
    private var speed: UacfSpeedStat? = null
    private var speedStatTarget: UacfSpeedStatTarget? = null

    // The stats recorded so far become the stat targets of the template.
    fun toTemplateSegment(): UacfTemplateSegment {
        // A template id is requested from IdGenerator on each call instead of reusing entityId.
        val entityId = IdGenerator.generateId(UacfTemplateSegment.Companion)
        // Throws NullPointerException when no activityId was applied; unlike toSegment there is no
        // fallback to the activity here.
        val activityId = activityId!!
        val statTargets = mutableListOf<UacfStatTarget>()
        // Targets are added in a fixed order: active time, distance, speed, repetitions, load. For
        // example, a holder with only distance and load stats yields [UacfDistanceStatTarget,
        // UacfLoadStatTarget].
        activeTime?.let { statTargets.add(UacfActiveTimeStatTarget(it.dataValue.value)) }
        distance?.let { statTargets.add(UacfDistanceStatTarget(it.dataValue.value)) }
        speed?.let { statTargets.add(UacfSpeedStatTarget(it.dataValue.value)) }
        // Repetitions read countValue from the data value, where the other stats read value.
        repetitions?.let { statTargets.add(UacfRepetitionsStatTarget(it.dataValue.countValue)) }
        load?.let { statTargets.add(UacfLoadStatTarget(it.dataValue.value)) }
        return UacfTemplateSegment(
            entityId,
            name,
            instructions,
            userEstimatedDurationSeconds,
            activityId,
            statTargets = statTargets
        )
    }

    // The stats of the segment are seeded from the current stat targets.
    fun toSegment(): UacfSegment {
        val entityId = entityId
        val templateId = templateId
        val name = name
        val notes = notes
        val order: Int? = order
        val description = description
        val estimatedDuration: String? = userEstimatedDurationSeconds
        // When activityId is null, the activity's id is turned into a string instead.
        val activityId = activityId ?: activity?.id.toString()
        val stats = mutableListOf<UacfStat>()
        // Each target value becomes a stat through toFloat(), or toInt() for repetitions, and a
        // null anywhere in the value chain adds nothing. With only a repetitions target holding
        // 12, stats ends up as a single UacfRepetitionStat(12).
        activeTimeStatTarget?.value?.let { stats.add(UacfActiveTimeStat(it.toFloat())) }
        distanceStatTarget?.targetValue?.value?.let { stats.add(UacfDistanceStat(it.toFloat())) }
        speedStatTarget?.targetValue?.value?.let { stats.add(UacfSpeedStat(it.toFloat())) }
        repetitionsStatTarget?.statTargetValue?.let { stats.add(UacfRepetitionStat(it.toInt())) }
        loadStatTarget?.targetValue?.value?.let { stats.add(UacfLoadStat(it.toFloat())) }
        val instructions = instructions
        return UacfSegment(entityId, templateId, name, notes, null, description, estimatedDuration, order, activityId, null, instructions, stats)
    }

    /**
     * Only the first entry of each target and stat type is kept, stored as a copy() of it. A null
     * list, or a type missing from the segment, leaves that field's earlier value unchanged.
     */
    fun applySegment(segment: UacfSegment) {
        applyBase(segment)
        activity = segment.activity
        activityId = segment.activityId
        segment.statTargets?.filterIsInstance<UacfActiveTimeStatTarget>()?.firstOrNull()?.let {
            activeTimeStatTarget = it.copy()
        }
        segment.statTargets?.filterIsInstance<UacfDistanceStatTarget>()?.firstOrNull()?.let {
            distanceStatTarget = it.copy()
        }
        segment.statTargets?.filterIsInstance<UacfSpeedStatTarget>()?.firstOrNull()?.let {
            speedStatTarget = it.copy()
        }
        segment.statTargets?.filterIsInstance<UacfLoadStatTarget>()?.firstOrNull()?.let {
            loadStatTarget = it.copy()
        }
        segment.statTargets?.filterIsInstance<UacfRepetitionsStatTarget>()?.firstOrNull()?.let {
            repetitionsStatTarget = it.copy()
        }
        // Recorded stats are read the same way; toTemplateSegment and toStatSegment use them, but
        // toSegment does not.
        segment.stats?.filterIsInstance<UacfActiveTimeStat>()?.firstOrNull()?.let {
            activeTime = it.copy()
        }
        segment.stats?.filterIsInstance<UacfDistanceStat>()?.firstOrNull()?.let {
            distance = it.copy()
        }
        segment.stats?.filterIsInstance<UacfSpeedStat>()?.firstOrNull()?.let {
            speed = it.copy()
        }
        segment.stats?.filterIsInstance<UacfLoadStat>()?.firstOrNull()?.let {
            load = it.copy()
        }
        segment.stats?.filterIsInstance<UacfRepetitionStat>()?.firstOrNull()?.let {
            repetitions = it.copy()
        }
    }

    /**
     * Only targets come from the template; the stat fields are not touched, so stats set by an
     * earlier applySegment remain.
     */
    fun applyTemplate(segment: UacfTemplateSegment) {
        // The segment gets a newly requested entity id, while id takes the template's id.
        entityId = IdGenerator.generateId(UacfSegment.Companion)
        id = segment.id
        name = segment.name
        instructions = segment.instructions
        userEstimatedDurationSeconds = segment.userEstimatedDurationSeconds
        activity = segment.activity
        activityId = segment.activityId
        segment.statTargets?.filterIsInstance<UacfActiveTimeStatTarget>()?.firstOrNull()?.let {
            activeTimeStatTarget = it.copy()
        }
        segment.statTargets?.filterIsInstance<UacfDistanceStatTarget>()?.firstOrNull()?.let {
            distanceStatTarget = it.copy()
        }
        segment.statTargets?.filterIsInstance<UacfSpeedStatTarget>()?.firstOrNull()?.let {
            speedStatTarget = it.copy()
        }
        segment.statTargets?.filterIsInstance<UacfLoadStatTarget>()?.firstOrNull()?.let {
            loadStatTarget = it.copy()
        }
        segment.statTargets?.filterIsInstance<UacfRepetitionsStatTarget>()?.firstOrNull()?.let {
            repetitionsStatTarget = it.copy()
        }
    }

    /**
     * These getters hand out the stored target objects themselves, not copies.
     */
    override fun getRepetitionsTarget(): UacfRepetitionsStatTarget? {
        return repetitionsStatTarget
    }

    override fun getActiveTimeTarget(): UacfActiveTimeStatTarget? {
        return activeTimeStatTarget
    }

    override fun getDistanceTarget(): UacfDistanceStatTarget? {
        return distanceStatTarget
    }

    override fun getLoadTarget(): UacfLoadStatTarget? {
        return loadStatTarget
    }

    override fun getSpeedTarget(): UacfSpeedStatTarget? {
        return speedStatTarget
    }

    /**
     * listOfNotNull keeps the stored stats in the order active time, distance, speed, repetitions,
     * load and drops missing ones; with only speed and load set, stats is [speed, load].
     */
    fun toStatSegment(): UacfSegment {
        val entityId = entityId
        val templateId = templateId
        val name = name
        val notes = notes
        val order: Int? = order
        val description = description
        val estimatedDuration: String? = userEstimatedDurationSeconds
        val activityId = activityId ?: activity?.id.toString()
        val stats = listOfNotNull(activeTime, distance, speed, repetitions, load)
        val instructions = instructions

        return UacfSegment(entityId, templateId, name, notes, null, description, estimatedDuration, order, activityId, null, instructions, stats)
    }
}
