/*
 * Turns each acquired StudioTimeSeries sample into a TimeSeries record and hands the whole
 * converted list to the workout data source in one save call. Each record gets its own local id
 * from PendingWorkoutManager, fetched once per sample during the mapping.
 */
package com.velvadex.android.studio.config

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dal.workouts.timeseries.TimeSeries
import com.ua.logging.tags.UaLogTags
import unnamed.StudioTimeSeries
import unnamed.TimeSeriesWriter
import kotlin.coroutines.cancellation.CancellationException

/**
 * Writes acquired data to the database.
 */
class AppTimeSeriesWriter(
    private val workoutDataSource: WorkoutDataSource
) : TimeSeriesWriter {

    /**
     * The list is fully converted before saveTimeSeriesList runs, so a throw during mapping means
     * nothing is passed on to be saved. An empty collection still leads to one save call with an
     * empty list.
     */
    override suspend fun saveTimeSeries(timeSeriesList: Collection<StudioTimeSeries>) {
        // A failure while converting or saving is logged and swallowed here, so the caller never
        // receives the exception. Cancellation is passed on to the caller.
        try {
            // Convert the StudioTimeSeries list to a TimeSeries list.
            workoutDataSource.saveTimeSeriesList(timeSeriesList.map { timeSeries ->
                TimeSeries(
                    localId = PendingWorkoutManager.getRecordLocalId(),
                    timestamp = timeSeries.timestamp,
                    timeOffset = timeSeries.timeOffset,
                    distance = timeSeries.distance,
                    speed = timeSeries.speed,
                    heartRate = timeSeries.heartRate,
                    cyclingCadence = timeSeries.cyclingCadence,
                    strideCadence = timeSeries.strideCadence,
                    strideLength = timeSeries.strideLength,
                    groundContactTime = timeSeries.groundContactTime,
                    footStrikeAngle = timeSeries.footStrikeAngle,
                    power = timeSeries.power,
                    steps = timeSeries.steps,
                    longitude = timeSeries.longitude,
                    latitude = timeSeries.latitude,
                    altitude = timeSeries.altitude
                )
            })
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so without this clause the general
            // catch below would swallow cancellation of the calling coroutine.
            throw e
        } catch (e: Exception) {
            // The failure is logged under the DATABASE tag and the method then returns normally.
            MmfLogger.error(AppTimeSeriesWriter::class.java, " unable to write to time series", e, UaLogTags.DATABASE)
        }
    }
}
