/*
 * Renders a workout summary as a mixed RecyclerView list, where each SummaryItem picks its row
 * layout through viewType() and its content through the ordinal of its type. The same viewType
 * drives getItemViewType, onCreateViewHolder and onBindViewHolder, so the holder cast during
 * binding matches the inflated class. Values come from summaryData, which must be set before stat
 * rows are bound, and unit labels switch on UserManager.isMetric. Items are appended with addItem
 * or through the live list from getItems, and neither notifies the adapter.
 */
package app.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activity.viewholder.DividerViewHolder
import app.activity.viewholder.DeviceStatViewHolder
import app.activity.viewholder.StatViewHolder
import app.activity.viewholder.SummaryViewHolder
import app.activity.viewholder.TwoStatsViewHolder
import app.activity.viewholder.summary.SummaryItem
import app.model.summary.WorkoutSummary
import com.milenex.android2.R
import wear.units.ActivityTypeManager
import wear.units.UserManager

class SummaryAdapter(val context: Context, val userManager: UserManager, val activityTypeManager: ActivityTypeManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only by stat, device stat and two-stat rows whose ordinal matches a case; binding one
     * of those before this is assigned throws.
     */
    lateinit var summaryData: WorkoutSummary
    private val summaryItems = ArrayList<SummaryItem>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts depend on onCreateViewHolder having built the holder class for the same
        // viewType that getItemViewType returns for this position.
        val summaryHolder = holder as SummaryViewHolder
        val summaryItem = summaryItems[position]
        val viewType = summaryItem.viewType()

        // view types: 0 = stat, 1 = device stat, 2 = two stats, 3 = section divider
        if (viewType == 0) {
            val statHolder = summaryHolder as StatViewHolder
            // These defaults stand when the ordinal matches no case below, so the row shows a dash
            // with the plain duration label and icon.
            var value = "-"
            var labelId = R.string.duration
            var doubleLabelId = R.string.mph
            var hasUnits = false
            var iconId = R.drawable.ic_duration
            when (summaryItem.type.ordinal) {
                0 -> {
                    value = summaryData.duration
                    labelId = R.string.duration
                    iconId = R.drawable.ic_duration
                    hasUnits = false
                }
                1 -> {
                    value = summaryData.distance
                    labelId = R.string.distance
                    iconId = R.drawable.ic_distance
                    doubleLabelId = if (userManager.isMetric) R.string.km else R.string.mi
                    hasUnits = true
                }
                2 -> {

                    value = summaryData.avgSpeed
                    labelId = R.string.avg_speed
                    doubleLabelId = if (userManager.isMetric) R.string.kmph else R.string.mph
                    hasUnits = true
                    iconId = R.drawable.ic_pace_speed
                }
                3 -> {
                    value = summaryData.avgPace
                    labelId = R.string.avg_pace
                    doubleLabelId = if (userManager.isMetric) R.string.min_per_km else R.string.min_per_mile
                    hasUnits = true
                    iconId = R.drawable.ic_pace_speed
                }
                4 -> {
                    value = summaryData.calories
                    labelId = R.string.calories
                    iconId = R.drawable.ic_cal
                    hasUnits = false
                }
                5 -> {
                    value = summaryData.totalSteps
                    labelId = R.string.steps
                    iconId = R.drawable.ic_steps
                    hasUnits = false
                }
            }
            statHolder.valueText.text = value
            // When hasUnits is set, the units string is passed as the format argument of the
            // label; for ordinal 1 with isMetric true, the km string is formatted into the
            // distance label, while ordinals 0, 4 and 5 use their label as is.
            val label: String = if (hasUnits) {
                val units = context.getString(doubleLabelId)
                context.getString(labelId, units)
            } else {
                context.getString(labelId)
            }
            statHolder.labelText.text = label
            statHolder.icon.setImageDrawable(context.getDrawable(iconId))
        } else if (viewType == 1) {
            val deviceStatHolder = summaryHolder as DeviceStatViewHolder
            var value = "-"
            var labelId = R.string.steps_per_min
            when (summaryItem.type.ordinal) {
                7 -> {
                    value = summaryData.avgCadence
                    // Cadence is labelled revolutions per minute for bike activities and steps per
                    // minute otherwise; any ordinal other than 7 leaves a dash under the
                    // steps-per-minute label.
                    labelId = if (activityTypeManager.activityType.isBike) R.string.rev_per_min else R.string.steps_per_min
                }
            }
            deviceStatHolder.valueText.text = value
            val label = context.getString(labelId)
            deviceStatHolder.labelText.text = context.getString(R.string.avg_cadence, label)
        } else if (viewType == 2) {
            val twoStatHolder = summaryHolder as TwoStatsViewHolder
            var value1 = "-"
            var value2 = "-"
            // Only ordinal 9 fills both heart rate values; the two labels below are fixed whatever
            // the item.
            when (summaryItem.type.ordinal) {
                9 -> {
                    value1 = summaryData.avgHr
                    value2 = summaryData.maxHr
                }
            }
            twoStatHolder.valueText.text = value1
            twoStatHolder.value2Text.text = value2
            twoStatHolder.labelText.text = context.getString(R.string.avg_hr_cd)
            twoStatHolder.label2Text.text = context.getString(R.string.max_hr)
        } else if (viewType == 3) {
            val dividerHolder = summaryHolder as DividerViewHolder
            var labelId = R.string.cardio
            var iconId = R.drawable.ic_hr_red
            // Ordinal 6 gives the form section with the cadence icon; every other ordinal keeps
            // the cardio label and the red heart icon.
            when (summaryItem.type.ordinal) {
                6 -> {
                    labelId = R.string.form
                    iconId = R.drawable.ic_cadence
                }
            }
            dividerHolder.icon.setImageDrawable(context.getDrawable(iconId))
            dividerHolder.labelText.text = context.getText(labelId)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: SummaryViewHolder
        if (viewType == 0) {
            val rootView = LayoutInflater.from(context)
                .inflate(R.layout.layout_main_stat, parent, false)
            viewHolder = StatViewHolder(rootView)
        } else if (viewType == 1) {
            val rootView = LayoutInflater.from(context)
                .inflate(R.layout.layout_device_stat, parent, false)
            viewHolder = DeviceStatViewHolder(rootView)
        } else if (viewType == 2) {
            val rootView = LayoutInflater.from(context)
                .inflate(R.layout.layout_device_two_stats, parent, false)
            viewHolder = TwoStatsViewHolder(rootView)
        } else if (viewType == 3) {
            val rootView = LayoutInflater.from(context)
                .inflate(R.layout.layout_summary_section_divider, parent, false)
            viewHolder = DividerViewHolder(rootView)
        } else {
            val rootView = LayoutInflater.from(context)
                .inflate(R.layout.layout_main_stat, parent, false)
            viewHolder = StatViewHolder(rootView)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return summaryItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return summaryItems[position].viewType()

    }

    /**
     * Returns the backing list itself, so changes made through it alter the rows directly, and the
     * caller must notify the adapter for them to show.
     */
    fun getItems(): MutableList<SummaryItem> = summaryItems

    /**
     * Appends without notifying, so call it before attaching the adapter or follow it with a
     * notify call.
     */
    fun addItem(item: SummaryItem) {
        summaryItems.add(item)
    }
}
