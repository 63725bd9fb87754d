package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper

/**
 * The base of the workout details list's view holders (written from its subclasses' calls): the
 * row's view, the screen's module helper, and the bind of the row's item.
 */
abstract class WorkoutDetailsViewHolder(
    itemView: View,
    val moduleHelper: WorkoutDetailsModuleHelper
) : RecyclerView.ViewHolder(itemView) {

    /** Shows the row's item. */
    abstract fun onBind(data: Any?)

    /** Hides a row that has nothing to show. */
    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    /** The row's view is recycled: a holder that holds on to resources lets them go. */
    open fun onRecycled() {}
}
