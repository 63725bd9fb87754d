/*
 * Turns each incoming event into one flat row of nullable metrics and passes the rows to a writer
 * thread through two lists. onEvent fills the inbound list under a shared lock and wakes the
 * writer. The writer swaps the lists under the same lock, then saves the swapped-out list outside
 * it, so appending does not wait on storage.
 */
package com.velvadex.android.studio.storage

import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import unnamed.AggregateFunction
import unnamed.StudioDataType
import unnamed.DispatcherProvider
import unnamed.FieldName
import unnamed.FunctionDataPoint
import unnamed.GaitCoachingField
import unnamed.Logger
import unnamed.MonitorSource
import unnamed.SensorType
import unnamed.StudioEvent
import unnamed.StudioSystemCoordinator
import unnamed.StudioTimeSeries
import unnamed.TimeSeriesWriter

/**
 * Buffers one StudioTimeSeries row per incoming event and persists the rows in batches on a single
 * background writer thread.
 */
class TimeSeriesMonitor @Inject constructor(var studioSystemCoordinator: StudioSystemCoordinator, var timeSeriesWriter: TimeSeriesWriter,
                                            var dispatcherProvider: DispatcherProvider) : MonitorSource() {

    /**
     * Filled by onEvent under lock; after each swap it is the list the writer cleared on its
     * previous pass.
     */
    private var inboundQueue: MutableList<StudioTimeSeries> = ArrayList<StudioTimeSeries>(32)
    /**
     * Saved and cleared by the writer thread outside the lock; onEvent only appends to whichever
     * list inboundQueue currently refers to.
     */
    private var outboundQueue: MutableList<StudioTimeSeries> = ArrayList<StudioTimeSeries>(32)
    private var writeThread: WriteTimeSeriesThread? = null
    /**
     * Guards both queue references and is the monitor for wait and notifyAll between onEvent and
     * the writer.
     */
    private val lock: Object = Object()

    override fun monitorName() = "TimeSeriesMonitor"

    override suspend fun onEvent(input: StudioEvent) {

        synchronized(lock) {
            // Metrics the event lacks stay null, so the row records missing readings as nulls
            // rather than zeros.
            var distance: Double? = null
            var speed: Double? = null
            var heartRate: Int? = null
            var cadence: Double? = null
            var strideCadence: Double? = null
            var strideLength: Double? = null
            var groundContactTime: Int? = null
            var footStrikeAngle: Int? = null
            var power: Double? = null
            var steps: Int? = null
            var longitude: Double? = null
            var latitude: Double? = null
            var elevation: Double? = null


            // Distance is summed while the other metrics take the last value; heart rate, contact
            // time and foot strike angle are truncated by toInt, e.g. 152.9 becomes 152.
            if(input is FunctionDataPoint) {
                distance = (input.dataValueFor(FieldName.DISTANCE, SensorType.DISTANCE, AggregateFunction.SUM)?.getFloatValue())?.toDouble()
                cadence = (input.dataValueForRange(GaitCoachingField.CADENCE, StudioDataType.BIKE_CADENCE, AggregateFunction.LAST)?.getFloatValue())?.toDouble()
                power = (input.dataValueForRange(GaitCoachingField.POWER, StudioDataType.BIKE_POWER, AggregateFunction.LAST)?.getIntValue())?.toDouble()
                steps = input.dataValueFor(FieldName.STEPS, SensorType.STEPS, AggregateFunction.LAST)?.getIntValue()
                heartRate = (input.dataValueFor(FieldName.HEART_RATE, SensorType.HEART_RATE, AggregateFunction.LAST)?.getFloatValue())?.toInt()
                strideCadence = (input.dataValueFor(FieldName.CADENCE, SensorType.STRIDE_CADENCE, AggregateFunction.LAST)?.getFloatValue())?.toDouble()
                strideLength = (input.dataValueFor(FieldName.LENGTH, SensorType.STRIDE_LENGTH, AggregateFunction.LAST)?.getFloatValue())?.toDouble()
                groundContactTime = (input.dataValueFor(FieldName.TIME, SensorType.GROUND_CONTACT_TIME, AggregateFunction.LAST)?.getFloatValue())?.toInt()
                footStrikeAngle = (input.dataValueFor(FieldName.ANGLE, SensorType.FOOT_STRIKE_ANGLE, AggregateFunction.LAST)?.getFloatValue())?.toInt()
                speed = (input.dataValueFor(FieldName.SPEED, SensorType.SPEED, AggregateFunction.LAST)?.getFloatValue())?.toDouble()
            }


            // Location and elevation are read for every event, including FunctionDataPoint ones.
            if(input is StudioEvent) {
                longitude = input.getDataValueByType(SensorType.LOCATION, FieldName.LONGITUDE)?.getFloat64Value()
                latitude = input.getDataValueByType(SensorType.LOCATION, FieldName.LATITUDE)?.getFloat64Value()
                elevation = (input.getDataValueByType(SensorType.ELEVATION, FieldName.ELEVATION)?.getFloatValue())?.toDouble()
            }

            // Each row pairs the event's own timestamp with the coordinator's totalMsec at the
            // moment of buffering.
            inboundQueue.add(
                    StudioTimeSeries(
                            input.getTimestamp(),
                            studioSystemCoordinator.totalMsec,
                            distance,
                            speed,
                            heartRate,
                            cadence,
                            strideCadence,
                            strideLength,
                            groundContactTime,
                            footStrikeAngle,
                            power,
                            steps,
                            longitude,
                            latitude,
                            elevation
                    )
            )

            // Wakes the writer if it is waiting on an empty inbound list.
            lock.notifyAll()
        }

        // The writer thread is created lazily on the first event.
        if (writeThread == null) {
            writeThread = WriteTimeSeriesThread()
            writeThread?.start()
        }
    }

    private inner class WriteTimeSeriesThread : Thread("WriteTimeSeriesThread") {
        override fun run() {

            try {
                while (!Thread.interrupted()) {

                    synchronized(lock) {
                        if (inboundQueue.isEmpty()) {
                            // wait releases lock while blocked, letting onEvent append and notify.
                            lock.wait()
                        }

                        // Swapping references hands the whole batch to the writer without copying
                        // and gives onEvent the already cleared list.
                        val swapQueue = inboundQueue
                        inboundQueue = outboundQueue
                        outboundQueue = swapQueue
                    }

                    // runBlocking holds this thread until the save on the io dispatcher finishes,
                    // so the list is not cleared while being written.
                    runBlocking(dispatcherProvider.io) { timeSeriesWriter.saveTimeSeries(outboundQueue) }
                    // Leaves the list empty for when the next swap makes it the inbound list
                    // again.
                    outboundQueue.clear()
                }
            } catch (e: InterruptedException) {
                // Interruption during wait ends the loop and the thread.
                Logger.error(" unable to write to time series", e)
            }

        }
    }
}
