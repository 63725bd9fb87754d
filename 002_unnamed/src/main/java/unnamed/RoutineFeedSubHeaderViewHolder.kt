/*
 * Shows a routine-feed subtitle row, hiding the text view when the title is null or empty.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class RoutineFeedSubHeaderViewHolder(parent: ViewGroup) : BaseViewHolder3(
    parent.inflater().inflate(
        R.layout.layout_routine_feed_sub_header_item, parent, false
    )
) {
    private val subTitleText: TextView = itemView.findViewById(R.id.sub_title_text)

    fun bind(item: TitleHolder) {
        // Both branches set visibility, so a recycled holder never keeps a stale state.
        if (item.title.isNullOrEmpty()) {
            subTitleText.visibility = View.GONE;
        } else {
            subTitleText.visibility = View.VISIBLE
            subTitleText.text = item.title
        }
    }
}
