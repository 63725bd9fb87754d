package unnamed

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel2

/**
 * Swiping a set's row to the left removes that set from the routine; other rows do not swipe.
 */
internal class RoutineItemTouchCallback(
    context: Context,
    styleProvider: UacfStyleProvider,
    viewModel: RoutineDetailsViewModel2,
    private val adapter: RoutineDetailsAdapter
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || adapter.getItem(position) !is ActiveSetHolder) {
            return 0
        }
        return makeMovementFlags(0, ItemTouchHelper.LEFT)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val set = adapter.getItem(viewHolder.bindingAdapterPosition) as? ActiveSetHolder ?: return
        // A set row's stats carry the id of its exercise (the segment group).
        val exerciseId = set.stats.firstOrNull()?.segmentGroupId ?: return
        adapter.removeSet(exerciseId, SetItem(exerciseId, set.segment))
    }
}
