package unnamed

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.R.id as GymWorkoutsViewIds
import io.uacf.gymworkouts.ui.internal.util.applyStyles

/**
 * Shows a template's name, duration, equipment and description. The overview section is shown only
 * for the brand routine entry point.
 */
internal class PlanTitleAndNotesViewHolder(
	itemView: View,
	styleProvider: UacfStyleProvider?,
	private val routineDetailsMode: RoutineEntryPoint?,
	private val durationFormat: DurationFormat2,
	private val userProvider: UserProvider
) : RecyclerView.ViewHolder(itemView) {
	private val planName: TextView = itemView.findViewById(GymWorkoutsViewIds.planName)
	private val routineOverview: TextView = itemView.findViewById(GymWorkoutsViewIds.routineOverview)
	private val planDuration: TextView = itemView.findViewById(GymWorkoutsViewIds.planDuration)
	private val planEquipment: TextView = itemView.findViewById(GymWorkoutsViewIds.planEquipment)
	private val planDescription: TextView = itemView.findViewById(GymWorkoutsViewIds.planDescription)
	private val workoutInstructions: TextView = itemView.findViewById(GymWorkoutsViewIds.workoutInstructions)
	private val workoutDivider: View = itemView.findViewById(GymWorkoutsViewIds.workoutDivider)
	private val plansSpacer: View = itemView.findViewById(GymWorkoutsViewIds.plansSpacer)

	/**
	 * Styles are applied once, here. With a null provider the layout's own styles remain.
	 */
	init {
		// Style from the SDK supplied styleProvider
		styleProvider?.let { provider ->
			planName.applyStyles(provider.getTextStyle(UacfTextStyle.TextStyleKind.PLAN_ROUTINE_NAME))
			routineOverview.applyStyles(provider.getTextStyle(UacfTextStyle.TextStyleKind.PLAN_ROUTINE_OVERVIEW))
		}
	}

	fun bind(template: UacfBrandFitnessSessionTemplate) {
		planName.text = template.summary.title
		planDuration.text = DurationFormat2.formatDuration(durationFormat, template.estimatedDuration)
		planEquipment.text = template.equipmentDescription
		planDescription.text = template.summary.long

		// Plan routines only show the spacer, and brand routines decide the overview. Null or any other
		// mode is logged without changing visibility.
		when (routineDetailsMode) {
			RoutineEntryPoint.PLAN_ROUTINE_DETAILS -> plansSpacer.visibility = View.VISIBLE
			RoutineEntryPoint.BRAND_ROUTINE_DETAILS -> if (isRoutinePremiumAndUserNotPremium(template)) {
				// if the routine is premium and user is NOT premium, the details tree is restricted
				routineOverview.visibility = View.GONE
			} else if (isValidRoutineDetailsTree(template.segmentTree.instructions)){
				// if the routine is premium and user is premium or the routine is free, the details are
				// set only if the tree is valid
				routineOverview.visibility = View.VISIBLE
				routineOverview.text = itemView.context.getString(R.string.workout_overview)
				workoutInstructions.visibility = View.VISIBLE
				workoutInstructions.text = template.segmentTree.instructions
				workoutDivider.visibility = View.VISIBLE
			} else {
				// a missing or blank details tree hides the overview
				routineOverview.visibility = View.GONE
			}
			else -> Log.e(TAG, "Invalid RoutineDetailsMode: $routineDetailsMode")
		}
	}

	private fun isRoutinePremiumAndUserNotPremium(template: UacfBrandFitnessSessionTemplate): Boolean {
		return template.isPremium && userProvider.isUserPremium().not()
	}

	/**
	 * Null, empty and whitespace-only details all count as invalid.
	 */
	private fun isValidRoutineDetailsTree(treeDetails: String?): Boolean {
		return treeDetails != null && !treeDetails.isBlank()
	}

	companion object {
		private const val TAG: String = "PlanTitleAndNotesItem"
	}
}
