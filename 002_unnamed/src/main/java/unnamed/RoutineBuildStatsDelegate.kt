/*
 * Binds the routine-details stats row. It builds the adapter's current template, derives total
 * load, estimated duration and estimated energy from it, and writes them through the adapter's
 * formatters. It then toggles the duration-edit affordance, optionally uppercases the three stat
 * labels and applies adapter-provided text styles. Every bind rebuilds the template, so the
 * numbers follow the builder's latest contents.
 */
package unnamed

import android.view.View
import android.widget.TextView
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles

internal class RoutineBuildStatsDelegate(
    private val adapter: RoutineDetailsAdapter,
    private val estimatedDurationClickListener: () -> Unit,
    private val gymWorkoutsRolloutManager: GymWorkoutsRolloutManager,
) : AdapterItem() {
    override fun getLayoutResId() = R.layout.gym_workouts_build_stats_item

    override fun bind(holder: SectionedViewHolder) {
        val totalVolume = holder.itemView.findViewById<TextView>(R.id.totalVolume)
        val estimatedDuration = holder.itemView.findViewById<TextView>(R.id.estimatedDuration)
        val estimatedCalories =
            holder.itemView.findViewById<TextView>(R.id.estimatedCalories)
        val estimatedCaloriesLabel =
            holder.itemView.findViewById<TextView>(R.id.estimatedCaloriesLabel)
        val durationEdit = holder.itemView.findViewById<View>(R.id.durationEdit)
        val estimatedDurationCell = holder.itemView.findViewById<View>(R.id.estimatedDurationCell)

        val build = adapter.getFitnessSessionTemplateBuilder().build()
        // Total load is computed on a session, so a fresh FitnessSessionBuilder is loaded from the
        // built template with the template's owner id, and its session is built.
        totalVolume.text = adapter.weightFormat.format(
            FitnessSessionBuilder().apply { loadFromTemplate(build, build.ownerId) }.buildSession().computeTotalLoad(),
        )

        // True when the segment tree has no child segment groups; it is passed as
        // formatShortTime's second argument.
        val hasSegments = build.segmentTree.childrenSegmentGroup.isEmpty()
        estimatedDuration.text = adapter.durationFormat.formatShortTime(
            build.estimateDuration().toInt(),
            hasSegments,
        )

        // The estimate uses the adapter's user weight and is converted to Long, dropping any
        // fraction before formatting.
        estimatedCalories.text = adapter.caloriesFormat.formatEnergy(
            build.estimateCalories(adapter.getUserWeight()).toLong(),
            false,
        )
        val c = estimatedCaloriesLabel.context
        // The label follows the same useJoules flag the formatter uses, so the unit text matches
        // the value.
        estimatedCaloriesLabel.text = if (adapter.caloriesFormat.useJoules) {
            c.getString(R.string.est_kilojoules)
        } else {
            c.getString(R.string.est_calories)
        }
        // The edit icon and tap target appear only when the rollout allows it and the screen was
        // opened to edit an existing routine or to build a new one.
        if (gymWorkoutsRolloutManager.shouldShowEditDuration() &&
            listOf(
                RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT,
                RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE,
            ).contains(
                adapter.entryPoint,
            )
        ) {
            durationEdit.visibility = View.VISIBLE
            // The click listener is set only in the visible branch; the hidden branch clears any
            // listener already on a recycled cell.
            estimatedDurationCell.setOnClickListener {
                estimatedDurationClickListener.invoke()
            }
        } else {
            durationEdit.visibility = View.GONE
            estimatedDurationCell.setOnClickListener(null)
            // setOnClickListener marks a view clickable even for a null listener, so clickability
            // is turned off after that call.
            estimatedDurationCell.isClickable = false
        }

        // Runs only when both the config and its flag are non-null and the flag is true. The
        // calorie label's text was set above, so this step must come after it for that label to be
        // uppercased.
        adapter.routineConfig?.statLabelsAllCaps?.let {
            if (it) {
                val totalVolLabel = holder.itemView.findViewById<TextView>(R.id.totalVolumeLabel)
                val estDurLabel = holder.itemView.findViewById<TextView>(R.id.estimatedDurationLabel)
                val estCalLabel = holder.itemView.findViewById<TextView>(R.id.estimatedCaloriesLabel)

                totalVolLabel.text = totalVolLabel.text.toString().uppercase()
                estDurLabel.text = estDurLabel.text.toString().uppercase()
                estCalLabel.text = estCalLabel.text.toString().uppercase()
            }
        }

        // Without a style provider the views keep whatever styling they already have. Labels and
        // values each get one shared style kind.
        adapter.style?.let { styleProvider ->
            val totalVolLabel = holder.itemView.findViewById<TextView>(R.id.totalVolumeLabel)
            val estDurLabel = holder.itemView.findViewById<TextView>(R.id.estimatedDurationLabel)
            val estCalLabel = holder.itemView.findViewById<TextView>(R.id.estimatedCaloriesLabel)
            val totalVol = holder.itemView.findViewById<TextView>(R.id.totalVolume)
            val estDur = holder.itemView.findViewById<TextView>(R.id.estimatedDuration)
            val estCal = holder.itemView.findViewById<TextView>(R.id.estimatedCalories)

            val statLabelStyle = styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT_LABEL)
            totalVolLabel.applyStyles(statLabelStyle)
            estDurLabel.applyStyles(statLabelStyle)
            estCalLabel.applyStyles(statLabelStyle)

            val statValueStyle = styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT)
            totalVol.applyStyles(statValueStyle)
            estDur.applyStyles(statValueStyle)
            estCal.applyStyles(statValueStyle)
        }
    }
}
