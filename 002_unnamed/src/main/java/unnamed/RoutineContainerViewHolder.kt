package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import io.uacf.gymworkouts.R

/** The row under a brand collection's header: a pager of the collection's routine cards. */
class RoutineContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val pager: ViewPager = view.findViewById(R.id.brand_routine_pager)!!
}
