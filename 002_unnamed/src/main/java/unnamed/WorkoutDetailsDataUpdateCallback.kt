package unnamed

/**
 * Receives a workout details module's new item, by the module's position value.
 */
interface WorkoutDetailsDataUpdateCallback {
    fun onDataUpdated(id: Int, model: WorkoutDetailsItem)
}
