/*
 * RecyclerView adapter with one switch per ordered stat field of the group's first flattened
 * segment, tracking the selected field names. Construction seeds the selection from that segment's
 * stat targets, or from the activity's default stat fields when there are none, and snapshots it
 * for hasChanges. Rows read the selection when bound; toggleStatTarget flips a field's membership
 * and passes the live list to the registered listener. A null group or null segment data yields no
 * rows and an empty selection.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import io.uacf.fitnesssession.sdk.model.activity.UacfField
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import androidx.core.content.ContextCompat

class StatTargetAdapter(private val segmentGroup: UacfTemplateSegmentGroup?, val styleProvider: UacfStyleProvider) : RecyclerView.Adapter<StatTargetAdapter.StatTargetViewHolder>() {

    /**
     * Ordered list of selected field names; bind reads it to set each row's checked state.
     */
    private val toggledStatTargets: MutableList<FieldName> = ArrayList()
    private val originallyToggled: Set<FieldName>
    private var statTargetsUpdateListener: ((List<FieldName>) -> Unit)? = null

    init {
        val statTargets = segmentGroup?.flattenedSegments?.first()?.statTargets ?: emptyList()
        if (statTargets.isEmpty()) {
            val defaultStatFields = segmentGroup?.flattenedSegments?.first()?.activity?.defaultStatFields ?: emptyList()
            defaultStatFields.forEach { field ->
                toggledStatTargets.add(field.field)
            }
        } else {
            (segmentGroup?.flattenedSegments?.first()?.statTargets ?: emptyList()).mapNotNull { statTarget -> statTarget.targetValue.field }.forEach {
                toggledStatTargets.add(it)
            }
        }
        // Snapshot of the initial selection, compared against in hasChanges()
        originallyToggled = setOf(*toggledStatTargets.toTypedArray())
    }

    class StatTargetViewHolder(private val adapter: StatTargetAdapter, private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder and reused each time the holder is rebound.
         */
        private val modifyStatsItemToggle: Switch = view.findViewById(GymWorkoutsViewIds.modifyStatsItemToggle)

        companion object {
            const val DEFAULT_FLAGS = 0
        }

        init {
            val textStyle = adapter.styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.MODIFY_STATS_ITEM)
            if (textStyle != null) {
                modifyStatsItemToggle.applyTextStyle(textStyle)
            }

            val buttonStyle = adapter.styleProvider.buttonStyle
            if (buttonStyle != null) {
                val context = modifyStatsItemToggle.context
                // ColorStateList matches states in order, so the checked entry comes first:
                // checked uses the button style background, unchecked uses dark gray.
                val colors: IntArray = intArrayOf(ContextCompat.getColor(context, buttonStyle.backgroundColor), ContextCompat.getColor(context, GymWorkoutsColorIds.ua_dark_gray))
                val states: Array<IntArray> = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
                val trackStateList = ColorStateList(states, colors)
                modifyStatsItemToggle.trackDrawable.setTintList(trackStateList)

                // The thumb uses the same checked color, with light gray when unchecked.
                val thumbColors: IntArray = intArrayOf(ContextCompat.getColor(context, buttonStyle.backgroundColor), ContextCompat.getColor(context, GymWorkoutsColorIds.ua_light_gray))
                val thumbStates: Array<IntArray> = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
                val thumbStateList = ColorStateList(thumbStates, thumbColors)
                modifyStatsItemToggle.thumbDrawable.setTintList(thumbStateList)
            }
        }

        fun bind(field: UacfField) {
            modifyStatsItemToggle.text = field.field.name
            // Clearing the listener before setting isChecked keeps a recycled row's state restore
            // from firing a toggle; a fresh listener for this field is attached afterwards.
            modifyStatsItemToggle.setOnCheckedChangeListener(null)
            modifyStatsItemToggle.isChecked = adapter.toggledStatTargets.contains(field.field)
            modifyStatsItemToggle.setOnCheckedChangeListener(UacfFieldCheckListener(adapter, field))
        }

    }

    fun toggleStatTarget(field: UacfField) {
        // Because membership is checked first, toggling never adds a field twice; remove drops
        // only the first occurrence.
        if (toggledStatTargets.contains(field.field)) {
            toggledStatTargets.remove(field.field)
        } else {
            toggledStatTargets.add(field.field)
        }

        // The listener receives the mutable list itself, so later toggles change what it holds.
        statTargetsUpdateListener?.invoke(toggledStatTargets)
    }

    fun hasChanges(): Boolean {
        // Compared as sets, so order does not count: switching a field off and back on makes this
        // false again.
        return toggledStatTargets.toSet() != originallyToggled
    }

    fun setStatTargetsUpdateListener(callback: (List<FieldName>) -> Unit) {
        statTargetsUpdateListener = callback
    }

    fun selectedStatTargets(): List<FieldName> {
        // Returns the backing list, not a copy.
        return toggledStatTargets
    }

    /**
     * Recomputed on every access, so item count and binding follow the segment group's current
     * data.
     */
    val segmentFields: List<UacfField>
        get() {
            val segment = segmentGroup?.flattenedSegments?.first()
            return segment?.activity?.orderedStatFields ?: emptyList()
        }

    override fun getItemCount(): Int {
        return segmentFields.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatTargetViewHolder {
        return StatTargetViewHolder(this, LayoutInflater.from(parent.context).inflate(GymWorkoutsLayoutIds.modify_stats_item, parent, false))
    }

    override fun onBindViewHolder(holder: StatTargetViewHolder, position: Int) {
        holder.bind(segmentFields[position])
    }

    /**
     * Alternates name and state, so two fields give four entries: name1, "on", name2, "off".
     */
    fun buildToggleSummary(): ArrayList<String> {
        val result = ArrayList<String>()
        segmentFields.forEach { field ->
            result.add(field.field.name)
            result.add(if (toggledStatTargets.contains(field.field)) "on" else "off")
        }
        return result
    }
}
