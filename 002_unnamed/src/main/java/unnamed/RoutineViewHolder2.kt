package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder of every routine details row; the row item binds it.
 */
class RoutineViewHolder2(view: View) : RecyclerView.ViewHolder(view)
