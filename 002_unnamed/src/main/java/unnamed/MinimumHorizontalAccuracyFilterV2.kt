/*
 * Passes on studio events whose location horizontal accuracy is at most a threshold and wraps
 * every other event as filtered. A studio event with no location point or no accuracy value counts
 * as failing. Each failing studio event also tells the coordinator to exclude GPS stats.
 */
package unnamed

/**
 * Forwards location events whose horizontal accuracy is within [minHorizontalAccuracy];
 * every other event is forwarded as filtered.
 */
class MinimumHorizontalAccuracyFilterV2(private val studioLocationCoordinator: StudioLocationCoordinator,
                                    minHorizontalAccuracy: Float,
                                    studioId: String) : TrackerBase() {

    private var minHorizontalAccuracy = minHorizontalAccuracy

    init {
        id = studioId
    }

    override suspend fun process(event: DataEvent) {
        when (event) {
            is StudioEvent -> {
                val locationPoint = event.getDataPointByType(SensorType.LOCATION)
                val horizAccuracy = event.getDataValueByType(SensorType.LOCATION, FieldName.HORIZONTAL_ACCURACY)
                val horizAccuracyValue = if (locationPoint != null && horizAccuracy != null) horizAccuracy.getFloatValue() else null
                // The threshold itself passes: with a threshold of 10f, an accuracy of 10f is
                // emitted and 10.5f is filtered.
                if (horizAccuracyValue != null && horizAccuracyValue <= minHorizontalAccuracy) {
                    emit(event)
                } else {
                    studioLocationCoordinator.excludeGpsStats()
                    emit(FilteredDataEvent(event))
                }
            }
            else -> {
                // Non-studio events are filtered without touching the coordinator.
                emit(FilteredDataEvent(event))
            }
        }
    }
}
