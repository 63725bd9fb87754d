/*
 * Wraps the first pointsToSkip events after creation or reset as filtered events, then passes
 * later ones through unchanged. With pointsToSkip 2, events one and two are wrapped and event
 * three passes.
 */
package unnamed

class PointSkipper(
        private val pointsToSkip: Int,
        studioId: String,
) : TrackerBase() {
    private var consecutivelySkippedPoints = 0

    init {
        id = studioId
    }

    override fun reset() {
        consecutivelySkippedPoints = 0
    }

    override suspend fun process(event: DataEvent) {
        if (consecutivelySkippedPoints < pointsToSkip) {
            consecutivelySkippedPoints += 1
            if (event is StudioEvent) {
                this.emit(FilteredDataEvent(event))
            } else {
                // Non-studio events keep their sources and timestamp but carry an empty list.
                this.emit(FilteredDataEvent(event.getSources(), event.getTimestamp(), listOf()))
            }
        } else {
            this.emit(event)
        }
    }
}
