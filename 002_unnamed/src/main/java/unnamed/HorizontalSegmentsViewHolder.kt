/*
 * Abstract view holder that inflates a horizontal list layout and, when setUp is called, binds it
 * and wires its RecyclerView to a horizontal LinearLayoutManager, the given adapter, a snap helper
 * and the page indicator. The layout manager is made once in init from the parent's context and is
 * reused by every later setUp call.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.g
import com.velvadex.android.R
import com.velvadex.android.databinding.WorkoutDetailHorizontalViewHolderBinding
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

abstract class HorizontalSegmentsViewHolder(
    private val parent: ViewGroup,
    helper: WorkoutDetailsModuleHelper?
) : WorkoutDetailsViewHolder(
    InflaterProvider.inflaterFor(parent, helper).inflate(
        R.layout.workout_detail_horizontal_view_holder,
        parent,
        false
    ),
    helper
) {
    private val layoutManager: LinearLayoutManager
    lateinit var adapter: g
    private var _binding: WorkoutDetailHorizontalViewHolderBinding? = null
    /**
     * Only usable between setUp and onRecycled; reading it before setUp or after recycling throws
     * NullPointerException.
     */
    val binding: WorkoutDetailHorizontalViewHolderBinding
        get() = _binding!!

    override fun onRecycled() {
        _binding = null
    }

    fun setUp(adapter: g) {
        this.adapter = adapter
        // The orientation is set on the shared layout manager before it is attached to the
        // recycler below.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        _binding = WorkoutDetailHorizontalViewHolderBinding.bind(itemView)
        binding.horizontalRecycler.layoutManager = layoutManager
        binding.horizontalRecycler.adapter = adapter
        binding.horizontalRecycler.itemAnimator = null
        SnapHelperAttacher().attach(binding.horizontalRecycler)
        val indicatorLayout: ScrollingPagerIndicator = binding.indicator
        val horizontalRecycler: RecyclerView = binding.horizontalRecycler
        // A new listener is made on each setUp call and passed, together with the recycler, to the
        // indicator.
        val pageChangeListener = PageChangeListener()
        indicatorLayout.b(horizontalRecycler, pageChangeListener)
    }

    init {
        layoutManager = LinearLayoutManager(parent.context)
    }
}
