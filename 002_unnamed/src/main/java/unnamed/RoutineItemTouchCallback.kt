/*
 * Lets ItemTouchHelper drag only exercise header rows, up or down, and never swipe. Each drag step
 * is passed to the adapter by adapter position. A drag starts in onSelectedChanged and ends in
 * clearView.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel

/**
 * Dragging an exercise's header moves the exercise to another place in the routine, through the
 * adapter's startDrag, moveGroup and endDrag (its sets fold under the header while it moves). The
 * read-only entry points move nothing.
 */
internal class RoutineItemTouchCallback(
    context: Context,
    styleProvider: UacfStyleProvider,
    viewModel: RoutineDetailsFragmentViewModel,
    private val adapter: RoutineDetailsAdapter
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.bindingAdapterPosition
        // NO_POSITION means the holder has no adapter position. Returning 0 here stops the drag
        // for that row, as it does for set rows and in read-only modes.
        if (position == RecyclerView.NO_POSITION || adapter.getItem(position) !is RoutineGroupItem ||
            adapter.entryPoint in RoutineGroupItem.READ_ONLY_ENTRY_POINTS
        ) {
            return 0
        }
        // With swipe flags of 0, onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Called once for each neighbour the row passes. Returning true tells ItemTouchHelper that
        // the move took place, so it goes on tracking from the new position.
        adapter.moveGroup(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            adapter.startDrag()
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // clearView runs when any selected row is released, so the check skips endDrag when no
        // drag was started.
        if (adapter.isDragging) {
            adapter.endDrag()
        }
    }
}
