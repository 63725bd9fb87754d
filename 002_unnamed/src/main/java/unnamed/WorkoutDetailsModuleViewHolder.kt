package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.databinding.WorkoutDetailHorizontalViewHolderBinding
import com.velvadex.android.workout.adapter.WorkoutDetailHorizontalAdapter
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper

/**
 * The base of the workout details' paged row (written from its subclass, WorkoutDetailsMapAndPhotoViewHolder): the row
 * (workout_detail_horizontal_view_holder) and its binding, and the pages' adapter (WorkoutDetailHorizontalAdapter) on the
 * row's horizontal list, which snaps to a page at a time.
 */
abstract class WorkoutDetailsModuleViewHolder(
    parent: ViewGroup,
    moduleHelper: WorkoutDetailsModuleHelper
) : WorkoutDetailsViewHolder(
    parent.layoutInflater(moduleHelper).inflate(R.layout.workout_detail_horizontal_view_holder, parent, false), moduleHelper
) {

    val binding: WorkoutDetailHorizontalViewHolderBinding = WorkoutDetailHorizontalViewHolderBinding.bind(itemView)

    val adapter: RecyclerView.Adapter<*> = WorkoutDetailHorizontalAdapter(moduleHelper)

    init {
        binding.horizontalRecycler.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        binding.horizontalRecycler.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(binding.horizontalRecycler)
    }
}
