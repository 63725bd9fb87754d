/*
 * Builds the display data for one workout activity row from a template segment and its enclosing
 * groups, then turns it into the title, instructions and stat-target text the view shows. The
 * secondary constructor derives the rest and both-sides flags, the rounds border, the first video
 * id and the instructions once, at creation. The text methods then read those fields together with
 * the formatter. contiguousSetsStatTargets starts empty and mutable; any targets in it when
 * getStatTargetLines runs each become an extra line.
 */
package unnamed

import android.content.Context
import android.view.View

import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfActiveTimeStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentType
import io.uacf.gymworkouts.ui.R.string as StringIds

/**
 * The formatter and rollout manager are primary-constructor properties, so they take part in the
 * generated equals, hashCode and toString.
 */
data class ActivityViewHolderData(
    var isRest: Boolean,
    var isBothSides: Boolean = false,
    var isLast: Boolean = false,
    var activityVideoId: String? = null,
    var roundsBorderVisibility: Int = View.GONE,
    var videoId: String? = null,
    var videoThumbnailPlaceholder: String? = null,
    var segmentId: String,
    var instructions: String?,
    val activity: UacfFitnessSessionActivity?,
    val statTargets: List<UacfStatTarget>?,
    val contiguousSetsStatTargets: MutableList<UacfStatTarget>?,
    val parentGroups: List<UacfTemplateSegmentType>,
    private val gymWorkoutsFormatter: GymWorkoutsFormatter2,
    private val rolloutManager: GymWorkoutsRolloutManager
) : ActivityItemData {

    constructor(
        uacfTemplateSegment: UacfTemplateSegment,
        parentGroups: List<UacfTemplateSegmentType>,
        gymWorkoutsFormatter: GymWorkoutsFormatter2,
        rolloutManager: GymWorkoutsRolloutManager
    ) : this(
        isRest = uacfTemplateSegment.activity?.isRest == true,
        isBothSides = parentGroups.filterIsInstance<UacfTemplateIterationGroup>().any { it.iterationRule.side == SegmentIterationType.BOTH_SIDES },
        activityVideoId = uacfTemplateSegment.activity?.media?.videos?.uaBrightcoveCollection?.firstOrNull()?.id,
        videoId = uacfTemplateSegment.activity?.media?.videos?.uaBrightcoveCollection?.firstOrNull()?.id,
        segmentId = uacfTemplateSegment.id,
        instructions = getActivityInstructions(uacfTemplateSegment, parentGroups),
        statTargets = uacfTemplateSegment.statTargets?.filter {
            // Only targets that the formatter renders as non-blank are kept, so getStatTargetLines
            // never writes an empty value; a null statTargets on the segment stays null.
            gymWorkoutsFormatter.getTargetValueString(it).isNotBlank()
        },
        activity = uacfTemplateSegment.activity,
        contiguousSetsStatTargets = mutableListOf(),
        parentGroups = parentGroups,
        gymWorkoutsFormatter = gymWorkoutsFormatter,
        videoThumbnailPlaceholder  = uacfTemplateSegment.activity?.media?.thumbnail?.url,
        rolloutManager = rolloutManager
    ) {
        // The rounds border is shown as soon as one iteration group is not a both-sides group.
        if (parentGroups.filterIsInstance<UacfTemplateIterationGroup>().any { it.iterationRule.side != SegmentIterationType.BOTH_SIDES }) {
            // If one group is both-sides and another is a rounds group, both isBothSides and the
            // visible border apply.
            roundsBorderVisibility = View.VISIBLE
        }
    }

    companion object {
        /**
        Take the instruction from the segment, or if it doesn't exist, from the last parent group that has one.
         */
        private fun getActivityInstructions(
            uacfTemplateSegment: UacfTemplateSegment,
            parentGroups: List<UacfTemplateSegmentType>
        ): String? {
            // With segment instructions "  " and groups [A "Warm up", B null], the blank text is
            // skipped and findLast returns "Warm up"; if no group has text, the result is null.
            return uacfTemplateSegment.instructions?.takeIf { it.isNotBlank() } ?: parentGroups.findLast { It -> !It.instructions.isNullOrBlank() }?.instructions
        }
    }

    /**
    Return the instructions, or the "both sides" text if there are none and it applies.
     */
    fun getInstructions(context: Context): String? {
        // The local copy of the var property allows the smart cast after the blank check.
        val instructions = instructions
        if (!instructions.isNullOrBlank()) {
            return instructions
        }
        if (isBothSides) {
            return context.getString(StringIds.both_sides)
        }
        // This path is reached only when instructions are null or blank and the row is not
        // both-sides, so the value passes through unchanged.
        return instructions
    }

    fun getTitle(context: Context): String? {
        if (isRest) {
            // Only the first active-time target sets the rest length; without one, the plain rest
            // text is used.
            val seconds = (statTargets?.filterIsInstance<UacfActiveTimeStatTarget>()
                ?.firstOrNull()
                ?.getValue())
            return if (seconds != null) {
                // Rounds to the nearest whole second, so 29.6 shows as 30.
                context.getString(StringIds.seconds_rest, Math.round(seconds).toString())
            } else context.getString(StringIds.rest)
        }
        return activity?.primaryName
    }

    fun getStatTargetLines(): ArrayList<String>? {
        if (isRest) return null
        val statTargets = statTargets
        // Rows with no kept stat targets show no stat lines at all, not an empty list.
        if (statTargets.isNullOrEmpty()) return null
        val statTargetLines = arrayListOf<String>()
        val statTargetBuilder = StringBuilder()
        // All targets go on the first line as "<value> <unit>, <value> <unit>"; the comma is
        // skipped after the last one because index + 1 equals the size there.
        statTargets.forEachIndexed { index, uacfStatTarget ->
            statTargetBuilder.append(gymWorkoutsFormatter.getTargetValueString(uacfStatTarget), " ", gymWorkoutsFormatter.getUnitLabelForTarget(uacfStatTarget))
            if (index + 1 < statTargets.size) statTargetBuilder.append(", ")
        }
        statTargetLines.add(statTargetBuilder.toString())
        // Each contiguous-set target gets its own line after the combined one, with no separators.
        contiguousSetsStatTargets?.forEach { statTarget ->
            val statTargetLineBuilder = StringBuilder()
            statTargetLineBuilder.append(gymWorkoutsFormatter.getTargetValueString(statTarget), " ", gymWorkoutsFormatter.getUnitLabelForTarget(statTarget))
            statTargetLines.add(statTargetLineBuilder.toString())
        }
        return statTargetLines
    }

    fun hasNamedParentGroup(): Boolean {
        return parentGroups.any { !it.name.isNullOrBlank() }
    }

    /**
     * isLast is only ever set to true here and is never reset.
     */
    fun markLast() {
        isLast = true
    }
}
