package unnamed

import android.widget.TextView
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles

/**
 * The read-only summary of an exercise's sets (routine and brand routine details): the number of
 * sets and the first set's targets.
 */
internal class SetBrandTitle(
    private val group: UacfTemplateSegmentGroup,
    private val formatter: GymWorkoutsFormatter2,
    private val styleProvider: UacfStyleProvider?
) : AdapterItem() {
    override fun getLayoutResId(): Int = R.layout.gym_workouts_set_brand_title_item

    override fun bind(holder: RoutineViewHolder2) {
        val summary = holder.itemView.findViewById<TextView>(R.id.setsSummary)
        val sets = group.childrenSegmentGroup.filterIsInstance<UacfTemplateSegment>()
        val targets = sets.firstOrNull()?.statTargets.orEmpty()
            .map { formatter.getTargetValueString(it, true) }
            .filter { it.isNotEmpty() }
        val count = summary.resources.getQuantityString(R.plurals.gym_workouts_set_count, sets.size, sets.size)
        summary.text = (listOf(count) + targets).joinToString(" \u00b7 ")
        summary.applyStyles(styleProvider?.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT))
    }
}
