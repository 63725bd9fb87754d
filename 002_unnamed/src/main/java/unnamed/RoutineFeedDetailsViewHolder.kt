/*
 * Shows one routine segment row in a feed list by inflating its item layout into the parent
 * without attaching it.
 */
package unnamed

import android.text.Html
import android.view.ViewGroup
import android.widget.TextView

internal class RoutineFeedDetailsViewHolder(parent: ViewGroup) : BaseViewHolder(
    parent.inflaterFor().inflate(GymWorkoutsLayoutIds.layout_routine_feed_details_item, parent, false)
) {
    private val repsNumber: TextView = itemView.findViewById(GymWorkoutsViewIds.routine_feed_details_item_exercise_reps_number)
    private val reps: TextView = itemView.findViewById(GymWorkoutsViewIds.routine_feed_details_item_exercise_reps)

    fun bind(segment: RoutineSegmentRow) {
        repsNumber.text = segment.repsNumber.toString()
        // Flag 0 selects legacy HTML parsing mode.
        reps.text = Html.fromHtml(segment.html, 0)
    }
}
