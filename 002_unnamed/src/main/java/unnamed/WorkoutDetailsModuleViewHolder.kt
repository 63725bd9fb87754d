package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.databinding.WorkoutDetailHorizontalViewHolderBinding
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper

/**
 * The base of the workout details' paged row (written from its callers, WorkoutDetailsMapAndPhotoViewHolder and its host
 * WorkoutDetailsMediaHost): the row (workout_detail_horizontal_view_holder) and its binding, and the pages' adapter that
 * setUp puts on the row's horizontal list, which snaps to a page at a time.
 */
abstract class WorkoutDetailsModuleViewHolder(
    parent: ViewGroup,
    moduleHelper: WorkoutDetailsModuleHelper
) : WorkoutDetailsViewHolder(
    parent.layoutInflater(moduleHelper).inflate(R.layout.workout_detail_horizontal_view_holder, parent, false), moduleHelper
) {

    val binding: WorkoutDetailHorizontalViewHolderBinding = WorkoutDetailHorizontalViewHolderBinding.bind(itemView)

    /** The pages' adapter; reading it before setUp throws. */
    lateinit var adapter: RecyclerView.Adapter<*>

    fun setUp(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
        binding.horizontalRecycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.horizontalRecycler.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(binding.horizontalRecycler)
    }
}
