/*
 * Binds one exercise group's header row and keeps a drag flag that the adapter sets and clears
 * around a move. In bind, the menu and the drag handle are shown in turn, from the entry point and
 * that flag. setDragging and endDrag also fold and unfold the group's section when
 * segmentSection() returns an ItemSection. updateGroup swaps in the group that the next bind and
 * any later click read, and it does not notify the adapter itself.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel
import io.uacf.gymworkouts.ui.internal.util.applyStyles

/**
 * The header row of an exercise (a segment group): its name opens the instructions, its menu
 * button the item menu. While the list is dragged the sets are folded under their headers.
 */
internal class RoutineGroupItem(
    private val adapter: RoutineDetailsAdapter,
    group: UacfTemplateSegmentGroup,
    private val styleProvider: UacfStyleProvider?,
    private val openMode: RoutineEntryPoint,
    private val callback: RoutineDetailsViewModel,
    private val rolloutManager: GymWorkoutsRolloutManager,
    private val instructionsClickedListener: (UacfTemplateSegmentGroup) -> Unit,
    private val itemMenuClickListener: () -> Unit
) : AdapterItem() {
    /**
     * Replaced only through updateGroup. The click lambdas in bind read this property when they
     * run, so a click after an update acts on the new group.
     */
    var group: UacfTemplateSegmentGroup = group
        private set
    /**
     * Starts false. bind reads it, so a row shows its drag state only once it is bound again.
     */
    private var dragging = false

    override fun getLayoutResId(): Int = R.layout.gym_workouts_routine_group_item

    override fun bind(holder: SectionedViewHolder) {
        val name = holder.itemView.findViewById<TextView>(R.id.exerciseName)
        val menu = holder.itemView.findViewById<ImageView>(R.id.exerciseMenu)
        val dragHandle = holder.itemView.findViewById<ImageView>(R.id.dragHandle)
        name.text = group.getDisplayName()
        name.applyStyles(styleProvider?.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_EXERCISE_HEADER))
        name.setOnClickListener { instructionsClickedListener(group) }
        // For example, ROUTINE_DETAILS is read-only, so both the menu and the handle are GONE
        // whatever the drag flag. In an editable mode the menu shows when not dragging, and the
        // handle shows during a drag.
        val editable = openMode !in READ_ONLY_ENTRY_POINTS
        menu.visibility = if (editable && !dragging) View.VISIBLE else View.GONE
        menu.setOnClickListener {
            // The group id is set on the view model before the menu listener runs, so the menu
            // opens for this group.
            callback.setSelectedSegmentGroupId(group.id)
            itemMenuClickListener()
        }
        dragHandle.visibility = if (editable && dragging) View.VISIBLE else View.GONE
    }

    fun updateGroup(group: UacfTemplateSegmentGroup) {
        this.group = group
    }

    fun setDragging() {
        // If the section is not an ItemSection, the flag still changes but nothing folds.
        dragging = true
        (segmentSection() as? ItemSection)?.expanded = false
    }

    fun endDrag() {
        dragging = false
        (segmentSection() as? ItemSection)?.expanded = true
    }

    companion object {
        /** The entry points the adapter lists its groups read-only in: no menu, no moving. */
        val READ_ONLY_ENTRY_POINTS = listOf(
            RoutineEntryPoint.ROUTINE_DETAILS,
            RoutineEntryPoint.BRAND_ROUTINE_DETAILS,
            RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE
        )
    }
}
