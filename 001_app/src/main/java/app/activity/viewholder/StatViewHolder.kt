/*
 * A one-stat summary row holder, caching its value and label TextViews and its icon ImageView,
 * looked up once when the row is created.
 */
package app.activity.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.milenex.android2.R

class StatViewHolder(itemView: View) : SummaryViewHolder(itemView) {
    val valueText: TextView = itemView.findViewById(R.id.stat_value)
    val labelText: TextView = itemView.findViewById(R.id.stat_label)
    val icon: ImageView = itemView.findViewById(R.id.stat_icon)
}
