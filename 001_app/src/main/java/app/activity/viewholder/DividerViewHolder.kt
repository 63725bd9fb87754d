/*
 * A summary section divider row, caching its icon ImageView and label TextView once per row.
 */
package app.activity.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.milenex.android2.R

class DividerViewHolder(itemView: View) : SummaryViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.section_icon)
    val labelText: TextView = itemView.findViewById(R.id.section_label)
}
