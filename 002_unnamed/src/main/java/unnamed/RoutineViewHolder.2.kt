package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base holder for routine rows in a RecyclerView.
 */
abstract class RoutineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
