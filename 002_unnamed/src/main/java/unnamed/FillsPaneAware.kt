package unnamed

/**
 * A workout details media row (the map card) that is sized by whether it fills its pane (written from
 * its callers: WorkoutDetailsMapViewHolder).
 */
interface FillsPaneAware {
    fun setFillsPane(fillsPane: Boolean)
}
