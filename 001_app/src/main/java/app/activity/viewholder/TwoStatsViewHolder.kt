/*
 * A summary row holder for two stats side by side, caching both value and label TextView pairs,
 * first and second, at creation.
 */
package app.activity.viewholder

import android.view.View
import android.widget.TextView
import com.milenex.android2.R

class TwoStatsViewHolder(itemView: View) : SummaryViewHolder(itemView) {
    val valueText: TextView = itemView.findViewById(R.id.stat_value)
    val labelText: TextView = itemView.findViewById(R.id.stat_label)
    val value2Text: TextView = itemView.findViewById(R.id.stat_value_2)
    val label2Text: TextView = itemView.findViewById(R.id.stat_label_2)
}
