package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper

/**
 * A card of the form coaching list: it binds its module's model and reads the screen's formats and
 * controllers from the adapter's shared module helper.
 */
abstract class FormCoachingViewHolder(
    itemView: View,
    val coachingModuleHelper: FormCoachingModuleHelper
) : RecyclerView.ViewHolder(itemView) {

    abstract fun onBind(modelObject: Any)

    fun hideView(view: View) {
        view.visibility = View.GONE
    }
}
