/*
 * Binds one section header row: it shows or hides the divider, the upper-cased section name, the
 * instructions and a rounds count, depending on the segment. Styling from the optional provider is
 * applied to the name view once, at construction. bind then runs again for every row the holder is
 * reused for.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateIterationGroup
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.R.id as GymWorkoutsViewIds
import io.uacf.gymworkouts.ui.R.string as StringIds
import io.uacf.gymworkouts.ui.internal.util.applyStyles
import java.util.Locale

class SectionHeaderViewHolder(
    itemView: View,
    styleProvider: UacfStyleProvider?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * All six views are looked up once and must exist in the item layout, since they are held as
     * non-null properties.
     */
    private val sectionName: TextView = itemView.findViewById(GymWorkoutsViewIds.sectionName)
    private val headerDividers: View = itemView.findViewById(GymWorkoutsViewIds.headerDividers)
    private val headerLayout: View = itemView.findViewById(GymWorkoutsViewIds.headerLayout)
    private val sectionInstructions: TextView = itemView.findViewById(GymWorkoutsViewIds.sectionInstructions)
    private val sectionRounds: TextView = itemView.findViewById(GymWorkoutsViewIds.sectionRounds)
    private val sectionRoundsLayout: View = itemView.findViewById(GymWorkoutsViewIds.sectionRoundsLayout)

    init {
        styleProvider?.let {
            sectionName.applyStyles(it.getTextStyle(UacfTextStyle.TextStyleKind.PLAN_SECTION_TITLE))
        }
    }

    fun bind(uacfSegmentConfig: SectionHeaderItem, groupNum: Int) {
        // Every check below sets visibility in both directions, so a recycled holder never keeps
        // the state of its previous row.
        val segment = uacfSegmentConfig.segment

        // if this is first group (groupNum == 1) then hide the dividers
        if (groupNum == 1) {
            headerDividers.visibility = View.GONE
        } else {
            headerDividers.visibility = View.VISIBLE
        }

        // section name
        val sectionNameText = segment.name
        // A null or blank name hides the whole header layout and leaves the old text in
        // sectionName. A present name is upper-cased with the device's default locale.
        if (sectionNameText.isNullOrBlank()) {
            headerLayout.visibility = View.GONE
        } else {
            sectionName.text = sectionNameText.uppercase(Locale.getDefault())
            headerLayout.visibility = View.VISIBLE
        }

        // instructions
        val instructionsText = segment.instructions
        if (instructionsText.isNullOrBlank()) {
            sectionInstructions.visibility = View.GONE
        } else {
            sectionInstructions.text = instructionsText
            sectionInstructions.visibility = View.VISIBLE
        }

        // sections with rounds
        if (segment is UacfTemplateIterationGroup) {
            // Only iteration-group segments show rounds. For example, a repeat count of 3 is
            // passed as "3" into the roundCount string resource.
            val roundsText = segment.iterationRule.repeatCount.toString()
            sectionRounds.text = itemView.context.getString(StringIds.roundCount, roundsText)
            sectionRoundsLayout.visibility = View.VISIBLE
        } else {
            sectionRoundsLayout.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "SectionHeaderItem"
    }
}
