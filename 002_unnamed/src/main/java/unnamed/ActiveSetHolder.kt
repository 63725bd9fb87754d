/*
 * bind builds one cell per stat. A tap on a cell goes to the owner's applyActiveStat, and the
 * owner later rebinds with selectedStat set. The selected cell is cleared, gets a
 * LeadingDotTextWatcher and is handed to callback for the keyboard. Typing updates the StatData's
 * target in place. The delete button dismisses the keyboard and asks the owner to remove the set,
 * and markAsLast hides the divider.
 */
package unnamed

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.RoutinesKeyboardView
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import io.uacf.gymworkouts.ui.internal.util.applyStyles

/**
 * An editable set row: its number, one field per stat target and a delete button. Tapping a field
 * selects that stat; the selected stat's field ([selectedStat]) is handed to [callback], which
 * gives it the routine keyboard, and what is typed there becomes the stat's target.
 */
internal class ActiveSetHolder(
    private val keyboard: RoutinesKeyboardView,
    override var segment: UacfTemplateSegment,
    val stats: MutableList<RoutineDetailsFragmentViewModel.StatData>,
    private val styleProvider: UacfStyleProvider,
    private val viewModel: RoutineDetailsFragmentViewModel,
    private val setNumber: Int,
    private val callback: TextInputHandler
) : AdapterItem(), SegmentItem {
    /**
     * Returns the same list as stats, so changes to targets show through both.
     */
    override val statDataList: List<RoutineDetailsFragmentViewModel.StatData> get() = stats
    /**
     * When this is null, no cell is selected and no field is handed to callback.
     */
    var selectedStat: RoutineDetailsFragmentViewModel.SelectedStatData? = null
    private var last = false

    override fun getLayoutResId(): Int = R.layout.gym_workouts_active_set_item

    override fun bind(holder: SectionedViewHolder) {
        val number = holder.itemView.findViewById<TextView>(R.id.setNumber)
        val container = holder.itemView.findViewById<LinearLayout>(R.id.setStats)
        val delete = holder.itemView.findViewById<ImageView>(R.id.deleteSet)
        number.text = setNumber.toString()
        number.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT_LABEL))
        // The view holder may be reused, so cells from an earlier bind are removed first.
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        stats.forEachIndexed { index, stat ->
            val cell = inflater.inflate(R.layout.gym_workouts_set_stat_cell, container, false) as TextInputEditText
            cell.setText(viewModel.gymWorkoutsFormatter.getTargetValueString(stat.statTarget, true))
            // The tag lets onStatTyped find the stat its field belongs to.
            cell.tag = stat
            cell.isSelected = selectedStat?.statPosition == index
            cell.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT_ENTRY))
            cell.setOnClickListener { onStatSelected(index) }
            container.addView(cell)
            // The selected cell shows its old value as a hint and starts empty, so typing replaces
            // the value instead of adding to it.
            if (cell.isSelected) {
                cell.hint = cell.text
                cell.setText("")
                cell.addTextChangedListener(LeadingDotTextWatcher(cell, ::onStatTyped))
                callback(cell)
            }
        }
        delete.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_DELETE_SET))
        delete.setOnClickListener {
            keyboard.dismiss()
            // The group is the first item of this set's section. If that is not a
            // RoutineGroupItem, nothing is removed.
            val group = (segmentSection() as? ItemSection)?.getItem(0) as? RoutineGroupItem ?: return@setOnClickListener
            callback.owner.removeSet(group.group.id, SetItem(group.group.id, segment))
        }
        holder.itemView.findViewById<View>(R.id.setDivider).visibility = if (last) View.GONE else View.VISIBLE
    }

    private fun onStatSelected(statIndex: Int) {
        val position = callback.owner.getPositionOf(this)
        // The row is this holder's place within its group, found from the holder's overall
        // position.
        val row = callback.owner.getGroupAt(position).itemPositionIn(this)
        callback.owner.applyActiveStat(RoutineDetailsFragmentViewModel.SelectedStatData(segment, stats[statIndex], position, row, statIndex), true)
    }

    /** The typed number, in the unit the field shows, is the stat's new target. */
    private fun onStatTyped(field: TextInputEditText, text: Editable?) {
        val stat = field.tag as RoutineDetailsFragmentViewModel.StatData
        // Empty or non-numeric text counts as 0, so clearing the field sets the target to 0.
        val value = text.toString().toFloatOrNull() ?: 0f
        // A repetitions target is truncated, so 7.9 becomes 7. A load is converted from pounds to
        // kilograms when the display is imperial, otherwise it is stored as typed. Any other
        // target is kept unchanged.
        stat.statTarget = when (stat.statTarget) {
            is UacfRepetitionsStatTarget -> UacfRepetitionsStatTarget(value.toInt())
            is UacfLoadStatTarget -> UacfLoadStatTarget(if (viewModel.gymWorkoutsFormatter.getDisplayMeasurementSystem() == MeasurementSystem.IMPERIAL) UnitConversions.lbToKg(value) else value)
            else -> stat.statTarget
        }
    }

    /**
     * True when a stat follows the selected one. With 3 stats, position 1 gives 1 < 2, so true,
     * and position 2 gives false. With nothing selected the check is 3 < 2, so false.
     */
    fun hasNextStat(): Boolean = (selectedStat?.statPosition ?: stats.size) < stats.size - 1

    /** The last set of its exercise draws no divider under it. */
    fun markAsLast() {
        // Takes effect at the next bind.
        last = true
    }
}
