/*
 * A mutable builder for UacfTemplateSegment. The common fields (id, name, instructions, estimated
 * duration and the targets list) come from TemplateSegmentState, and this class adds an activity,
 * an activity id and one slot per stat target type, readable through StatTargetProvider. Callers
 * fill it either with setters or from an existing segment through applySegment, then call build.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfActiveTimeStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfDistanceStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSpeedStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment

class SegmentStatTargets : TemplateSegmentState(), StatTargetProvider {
    /**
     * Each typed slot holds at most one target of its kind; applySegment and the setters overwrite
     * it.
     */
    private var activeTimeStatTarget: UacfActiveTimeStatTarget? = null
    private var distanceStatTarget: UacfDistanceStatTarget? = null
    private var repetitionsStatTarget: UacfRepetitionsStatTarget? = null
    private var loadStatTarget: UacfLoadStatTarget? = null
    private var speedStatTarget: UacfSpeedStatTarget? = null

    /**
     * build needs at least one of activity and activityId, and the activity's own id takes
     * priority.
     */
    private var activity: UacfFitnessSessionActivity? = null
    private var activityId: String? = null
    /**
     * Written only by build, this keeps the list passed to the last built segment, or null.
     */
    private var statTargets: List<UacfStatTarget>? = null

    /**
     * Builds a UacfTemplateSegment object from all currently added properties.
     * A blank id is replaced by a newly generated one first.
     *
     * @return The built UacfTemplateSegment.
     * @throws FetchException if neither an activity nor an activityId is set
     */
    fun build(): UacfTemplateSegment {
        // The blank id is replaced before the activity check, so the error message already shows
        // the generated id. The new id stays in the builder, so later builds reuse it.
        if (id.isBlank()) {
            id = KeyBuilder.createUniqueKey(UacfTemplateSegment)
        }
        if (activity == null && activityId == null) {
            throw FetchException(
                "UacfTemplateSegment=$name\nid=$id\nUacfFitnessSessionTemplate activity ID cannot be empty"
            )
        }
        // build passes the inherited targets list, not the five typed slots, and turns an empty
        // list into null.
        statTargets = targets.let {
            if (it.isEmpty()) null else it
        }
        // If the activity has id "a1" and activityId is "b2", the segment gets "a1"; with no
        // activity it gets "b2". The empty string is used only when an activity is set but yields
        // no id and activityId is null.
        return UacfTemplateSegment(
            id,
            name,
            instructions,
            userEstimatedDurationSeconds,
            activity?.id ?: activityId ?: "",
            activity,
            statTargets
        )
    }

    /**
     * Populates builder state using an existing [UacfTemplateSegment].
     */
    fun applySegment(template: UacfTemplateSegment, applyAssignedId: Boolean) {
        // The inherited fields are copied first, then the activity and activity id are overwritten
        // from the template.
        copyFrom(template, applyAssignedId)
        activity = template.activity
        activityId = template.activityId
        // Targets are sorted into slots by runtime type, so with two targets of one type the last
        // one wins, and unlisted types are dropped. Slots are not cleared first, so a null list or
        // a missing type keeps the earlier value.
        template.statTargets?.forEach { target ->
            when (target) {
                is UacfActiveTimeStatTarget -> activeTimeStatTarget = target
                is UacfDistanceStatTarget -> distanceStatTarget = target
                is UacfSpeedStatTarget -> speedStatTarget = target
                is UacfRepetitionsStatTarget -> repetitionsStatTarget = target
                is UacfLoadStatTarget -> loadStatTarget = target
            }
        }
    }

    fun setActiveTimeStatTarget(activeTimeStatTarget: UacfActiveTimeStatTarget?) {
        this.activeTimeStatTarget = activeTimeStatTarget
    }

    /**
     * Setting the activity leaves activityId unchanged; build still prefers the activity's id.
     */
    fun setActivity(activity: UacfFitnessSessionActivity?) {
        this.activity = activity
    }

    fun setDistanceStatTarget(distanceStatTarget: UacfDistanceStatTarget?) {
        this.distanceStatTarget = distanceStatTarget
    }

    fun setLoadStatTarget(loadStatTarget: UacfLoadStatTarget?) {
        this.loadStatTarget = loadStatTarget
    }

    fun setRepetitionsStatTarget(repetitionsStatTarget: UacfRepetitionsStatTarget?) {
        this.repetitionsStatTarget = repetitionsStatTarget
    }

    fun setSpeedStatTarget(speedStatTarget: UacfSpeedStatTarget?) {
        this.speedStatTarget = speedStatTarget
    }

    /**
     * The getters return the typed slots as they are, so null means no target of that type is set.
     */
    override fun getRepetitionsTarget(): UacfRepetitionsStatTarget? = repetitionsStatTarget
    override fun getActiveTimeTarget(): UacfActiveTimeStatTarget? = activeTimeStatTarget
    override fun getDistanceTarget(): UacfDistanceStatTarget? = distanceStatTarget
    override fun getLoadTarget(): UacfLoadStatTarget? = loadStatTarget
    override fun getSpeedTarget(): UacfSpeedStatTarget? = speedStatTarget
}
