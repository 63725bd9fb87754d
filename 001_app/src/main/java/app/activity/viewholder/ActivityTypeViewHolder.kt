/*
 * Caches the activity-name TextView once per row, so binding needs no findViewById.
 */
package app.activity.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milenex.android2.R

class ActivityTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameText: TextView = itemView.findViewById(R.id.activity_name)
}
