package unnamed

/**
 * Keeps the studio's time series rows of the workout being recorded.
 */
interface TimeSeriesWriter {
    suspend fun saveTimeSeries(timeSeriesList: Collection<StudioTimeSeries>)
}
