package unnamed

/**
 * Forwards location events whose horizontal accuracy is within [minHorizontalAccuracy];
 * every other event is forwarded as filtered.
 */
internal class StudioLocationFilter(private val studioLocationCoordinator: StudioLocationCoordinator,
                                    minHorizontalAccuracy: Float,
                                    studioId: String) : EventConsumer() {

    private var minHorizontalAccuracy = minHorizontalAccuracy

    init {
        setStudioId(studioId)
    }

    override suspend fun consume(event: DataEvent) {
        when (event) {
            is StudioEvent2 -> {
                val locationPoint = event.getDataPointByType(DataType.LOCATION)
                val horizAccuracy = event.getDataValueByName(DataType.LOCATION, FieldName.HORIZONTAL_ACCURACY)
                // A missing location point or a missing accuracy value counts as failing the
                // filter.
                val horizAccuracyValue = if (locationPoint != null && horizAccuracy != null) horizAccuracy.floatValue else null
                // The bound is inclusive. With a limit of 10, an accuracy of exactly 10.0 is
                // forwarded.
                if (horizAccuracyValue != null && horizAccuracyValue <= minHorizontalAccuracy) {
                    forward(event)
                } else {
                    // Only rejected location events exclude GPS stats. Events of other types are
                    // filtered without touching the coordinator.
                    studioLocationCoordinator.excludeGpsStats()
                    forward(FilteredDataEvent(event))
                }
            }
            else -> {
                forward(FilteredDataEvent(event))
            }
        }
    }
}
