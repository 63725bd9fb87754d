package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * [LoadStateAdapter] extends [RecyclerView.Adapter] and shows the current [PageError] load state
 * as a single list item. Subclasses implement [onBindViewHolder] and [onCreateViewHolder] for the
 * load state.
 */
abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Starts as not loading, which the default displayLoadStateAsItem hides, so a new adapter
     * reports zero items.
     */
    private var loadState: PageError = LoadStateNotLoading(false)

    /**
     * Whether the load state should be displayed as a list item or not.
     *
     * When returns `true`, the adapter will show the load state to the user. When it returns false,
     * the adapter will hide it from the user.
     *
     * @param loadState Current load state of the paging operation
     * @return `true` if the load state will be displayed as a list item element, false otherwise
     */
    open fun displayLoadStateAsItem(loadState: PageError): Boolean {
        // Only error and loading states get a row; a not-loading state shows nothing.
        return loadState is LoadStateError || loadState is LoadStateLoading
    }

    /**
     * The count is always 0 or 1, and setLoadState sends its notifications on that assumption.
     */
    final override fun getItemCount(): Int {
        return if (displayLoadStateAsItem(loadState)) {
            1
        } else {
            0
        }
    }

    /**
     * The position is ignored because there is never more than one item.
     */
    final override fun getItemViewType(position: Int): Int {
        return getStateViewType(loadState)
    }

    /**
     * Return a custom view type to render for each load state.
     *
     * @param loadState Current load state of the paging operation
     *
     * @return a viewType to render the load state item.
     */
    open fun getStateViewType(loadState: PageError): Int {
        return 0
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, loadState)
    }

    /**
     * Called by RecyclerView to display the data for the given [loadState].
     *
     * @param holder The view holder to display the [loadState] state within
     * @param loadState Current load state of the paging operation.
     */
    abstract fun onBindViewHolder(holder: VH, loadState: PageError)

    /**
     * The viewType argument is ignored; the holder is built from the current loadState.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateViewHolder(parent, loadState)
    }

    /**
     * Create the view holder to render the [loadState].
     *
     * @param parent [ViewGroup] that the inflated views will eventually be attached to
     * @param loadState Current load state of the paging operation
     *
     * @return view holder that will be passed along to [onBindViewHolder] to render
     * [loadState].
     */
    abstract fun onCreateViewHolder(parent: ViewGroup, loadState: PageError): VH

    /**
     * Set the current loading state - if it has changed, it will trigger the
     * insertion/removal/change of the list item.
     *
     * @param loadState load state of the paging source. Must not be null.
     */
    fun setLoadState(loadState: PageError) {
        // Setting an equal state is a no-op and sends no notification.
        if (this.loadState != loadState) {
            // Visibility before and after the change decides between remove, insert and change; if
            // neither state is shown, nothing is notified.
            val hadItem = displayLoadStateAsItem(this.loadState)
            val hasItem = displayLoadStateAsItem(loadState)
            if (hadItem && !hasItem) {
                // Remove the item from display when it exists
                notifyItemRemoved(0)
            } else if (hasItem && !hadItem) {
                // Add the item to the display when it did not exist
                notifyItemInserted(0)
            } else if (hadItem && hasItem) {
                // Refresh the item if it still exists
                notifyItemChanged(0)
            }
            this.loadState = loadState
        }
    }
}
