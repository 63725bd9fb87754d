package unnamed

import android.view.View
import android.widget.TextView
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle

class RoutineBuildStatsDelegate(
    private val adapter: RoutineDetailsAdapter,
    private val estimatedDurationClickListener: () -> Unit,
    private val gymWorkoutsRolloutManager: RolloutManager2,
) : AdapterDelegate() {
    override fun getLayoutId() = GymWorkoutsLayoutIds.gym_workouts_build_stats_item

    override fun bindViewHolder(holder: BuildStatsHolder) {
        val totalVolume = holder.itemView.findViewById<TextView>(GymWorkoutsViewIds.totalVolume)
        val estimatedDuration = holder.itemView.findViewById<TextView>(GymWorkoutsViewIds.estimatedDuration)
        val estimatedCalories =
            holder.itemView.findViewById<TextView>(GymWorkoutsViewIds.estimatedCalories)
        val estimatedCaloriesLabel =
            holder.itemView.findViewById<TextView>(GymWorkoutsViewIds.estimatedCaloriesLabel)
        val durationEdit = holder.itemView.findViewById<View>(GymWorkoutsViewIds.durationEdit)
        val estimatedDurationCell = holder.itemView.findViewById<View>(GymWorkoutsViewIds.estimatedDurationCell)

        // The template is built again on every bind, so the stats always reflect the builder's
        // current contents.
        val build = adapter.fitnessSessionTemplateBuilder.build()
        totalVolume.text = adapter.weightFormat.format(
            build.elevationGain,
        )

        val hasSegments = build.segmentTree.segments.isEmpty()
        estimatedDuration.text = adapter.durationFormat.format(
            build.duration.toInt(),
            hasSegments,
        )

        estimatedCalories.text = adapter.caloriesFormat.format(
            build.estimateCalories(adapter.userWeight),
            false,
        )
        val c = estimatedCaloriesLabel.context
        // The label follows the formatter's unit, so it always matches the value formatted just
        // above.
        estimatedCaloriesLabel.text = if (adapter.caloriesFormat.usesKilojoules()) {
            c.getString(StringIds.est_kilojoules)
        } else {
            c.getString(StringIds.est_calories)
        }
        // The edit affordance appears only when the rollout flag is on and the routine is being
        // edited or newly built.
        if (gymWorkoutsRolloutManager.shouldShowEditDuration() &&
            listOf(
                RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT,
                RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE,
            ).contains(
                adapter.openMode,
            )
        ) {
            durationEdit.visibility = View.VISIBLE
            // The click listener is set only in the visible branch; the hidden branch leaves any
            // listener already on a recycled cell untouched.
            estimatedDurationCell.setOnClickListener {
                estimatedDurationClickListener.invoke()
            }
        } else {
            durationEdit.visibility = View.GONE
        }

        // A null config or a false flag leaves the labels as laid out. Uppercasing reads the
        // current text, and repeating it on rebind gives the same result.
        adapter.config?.statLabelsAllCaps?.let {
            if (it) {
                val totalVolLabel = holder.itemView.findViewById<TextView>(GymWorkoutsViewIds.totalVolumeLabel)
                val estDurLabel = holder.itemView.findViewById<TextView>(GymWorkoutsViewIds.estimatedDurationLabel)
                val estCalLabel = holder.itemView.findViewById<TextView>(GymWorkoutsViewIds.estimatedCaloriesLabel)

                totalVolLabel.text = totalVolLabel.text.toString().uppercase()
                estDurLabel.text = estDurLabel.text.toString().uppercase()
                estCalLabel.text = estCalLabel.text.toString().uppercase()
            }
        }

        // This runs after uppercasing, so styling applies to the final label text. With no style
        // provider, the views keep their layout styling.
        adapter.styleProvider?.let { styleProvider ->
            val totalVolLabel = holder.itemView.findViewById<TextView>(GymWorkoutsViewIds.totalVolumeLabel)
            val estDurLabel = holder.itemView.findViewById<TextView>(GymWorkoutsViewIds.estimatedDurationLabel)
            val estCalLabel = holder.itemView.findViewById<TextView>(GymWorkoutsViewIds.estimatedCaloriesLabel)
            val totalVol = holder.itemView.findViewById<TextView>(GymWorkoutsViewIds.totalVolume)
            val estDur = holder.itemView.findViewById<TextView>(GymWorkoutsViewIds.estimatedDuration)
            val estCal = holder.itemView.findViewById<TextView>(GymWorkoutsViewIds.estimatedCalories)

            val statLabelStyle = styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT_LABEL)
            TextStyler.applyStyle(totalVolLabel, statLabelStyle)
            TextStyler.applyStyle(estDurLabel, statLabelStyle)
            TextStyler.applyStyle(estCalLabel, statLabelStyle)

            val statValueStyle = styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT)
            TextStyler.applyStyle(totalVol, statValueStyle)
            TextStyler.applyStyle(estDur, statValueStyle)
            TextStyler.applyStyle(estCal, statValueStyle)
        }
    }
}
