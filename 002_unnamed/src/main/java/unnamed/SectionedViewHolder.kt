package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder of every routine details row; the row item binds it.
 */
class SectionedViewHolder(view: View) : RecyclerView.ViewHolder(view)
