package unnamed

/** Where a share card's track comes from: the workout's recorded positions or its planned route. */
enum class TrackSource {
    RECORDED,
    ROUTE,
}
