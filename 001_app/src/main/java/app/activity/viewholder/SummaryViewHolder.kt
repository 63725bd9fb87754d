package app.activity.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the summary list's rows.
 */
abstract class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
