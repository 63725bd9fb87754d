/*
 * Holds a recycler row's header and summary text views. Each property looks its view up by id on
 * every read instead of caching it.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.uacf.gymworkouts.R

data class BrandRoutineHeaderRowViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    val headerTextView: TextView
        get() = view.findViewById(R.id.brand_routine_category_header)

    val summaryTextView: TextView
        get() = view.findViewById(R.id.brand_routine_category_summary)
}
