package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.RoutinesKeyboardView
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel2
import io.uacf.gymworkouts.ui.internal.util.applyStyles

/**
 * An editable set row: its number, one cell per stat target and a delete button. Tapping a cell
 * selects that stat for the routine keyboard; [selectedStat] is the cell being edited.
 */
internal class ActiveSetHolder(
    private val keyboard: RoutinesKeyboardView,
    override var segment: UacfTemplateSegment,
    val stats: MutableList<RoutineDetailsViewModel2.StatData>,
    private val styleProvider: UacfStyleProvider,
    private val viewModel: RoutineDetailsViewModel2,
    private val setNumber: Int,
    private val callback: ActiveSetCallback
) : AdapterItem(), SegmentItem {
    override val statDataList: List<RoutineDetailsViewModel2.StatData> get() = stats
    var selectedStat: RoutineDetailsViewModel2.SelectedStatData? = null
    private var last = false

    override fun getLayoutResId(): Int = R.layout.gym_workouts_active_set_item

    override fun bind(holder: RoutineViewHolder2) {
        val number = holder.itemView.findViewById<TextView>(R.id.setNumber)
        val container = holder.itemView.findViewById<LinearLayout>(R.id.setStats)
        val delete = holder.itemView.findViewById<ImageView>(R.id.deleteSet)
        number.text = setNumber.toString()
        number.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT_LABEL))
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        stats.forEachIndexed { index, stat ->
            val cell = inflater.inflate(R.layout.gym_workouts_set_stat_cell, container, false) as TextView
            cell.text = viewModel.gymWorkoutsFormatter.getTargetValueString(stat.statTarget, true)
            cell.tag = stat
            cell.isSelected = selectedStat?.statPosition == index
            cell.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT_ENTRY))
            cell.setOnClickListener { callback.onStatSelected(this, index) }
            container.addView(cell)
        }
        delete.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_DELETE_SET))
        delete.setOnClickListener {
            keyboard.dismiss()
            callback.onDeleteSet(this)
        }
        holder.itemView.findViewById<View>(R.id.setDivider).visibility = if (last) View.GONE else View.VISIBLE
    }

    fun hasNextStat(): Boolean = (selectedStat?.statPosition ?: stats.size) < stats.size - 1

    /** The last set of its exercise draws no divider under it. */
    fun markAsLast() {
        last = true
    }
}
