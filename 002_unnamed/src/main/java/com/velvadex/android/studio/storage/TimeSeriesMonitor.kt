package com.velvadex.android.studio.storage

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dal.workouts.timeseries.TimeSeries
import com.velvadex.android.record.RecordTimer
import com.ua.logging.tags.UaLogTags
import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.Monitor
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.events.AggregateEvent
import io.uacf.studio.events.AggregationFunction
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface
import javax.inject.Inject

/**
 * Buffers one TimeSeries row per incoming event and persists the rows in batches on a single
 * background writer thread.
 */
class TimeSeriesMonitor @Inject constructor(var recordTimer: RecordTimer, var workoutDataSource: WorkoutDataSource) : Monitor() {

    /**
     * The two lists are swapped under the lock, so the writer saves one batch while onMonitor
     * keeps filling the other.
     */
    private var inboundQueue: MutableList<TimeSeries> = ArrayList<TimeSeries>(32)
    private var outboundQueue: MutableList<TimeSeries> = ArrayList<TimeSeries>(32)
    private var writeThread: WriteTimeSeriesThread? = null
    /**
     * Guards both queue references and carries the wait/notify signal between onMonitor and the
     * writer thread.
     */
    private val lock: Object = Object()

    override fun onMonitor(input: EventInterface) {

        synchronized(lock) {
            var distance: Double? = null
            var speed: Double? = null
            var heartRate: Int? = null
            var cadence: Int? = null
            var strideCadence: Int? = null
            var strideLength: Double? = null
            var groundContactTime: Int? = null
            var footStrikeAngle: Int? = null
            var power: Double? = null
            var steps: Int? = null
            var longitude: Double? = null
            var latitude: Double? = null
            var elevation: Double? = null


            // Only aggregate events carry distance, speed, heart rate, cadence, power and steps;
            // other events leave these fields null.
            if(input is AggregateEvent) {
                distance = (input.getDataValue(Field.DISTANCE, DataType.DISTANCE, AggregationFunction.SUM)?.floatValue)?.toDouble()
                cadence = (input.getDataValue(StudioField.CADENCE, StudioDataType.BIKE_CADENCE, AggregationFunction.LAST)?.floatValue)?.toInt()
                power = (input.getDataValue(StudioField.POWER, StudioDataType.BIKE_POWER, AggregationFunction.LAST)?.intValue)?.toDouble()
                steps = input.getDataValue(Field.STEPS, DataType.STEPS, AggregationFunction.LAST)?.intValue
                heartRate = (input.getDataValue(Field.HEART_RATE, DataType.HEART_RATE, AggregationFunction.LAST)?.floatValue)?.toInt()
                strideCadence = (input.getDataValue(Field.CADENCE, DataType.STRIDE_CADENCE, AggregationFunction.LAST)?.floatValue)?.toInt()
                strideLength = (input.getDataValue(Field.LENGTH, DataType.STRIDE_LENGTH, AggregationFunction.LAST)?.floatValue)?.toDouble()
                groundContactTime = (input.getDataValue(Field.TIME, DataType.GROUND_CONTACT_TIME, AggregationFunction.LAST)?.floatValue)?.toInt()
                footStrikeAngle = (input.getDataValue(Field.ANGLE, DataType.FOOT_STRIKE_ANGLE, AggregationFunction.LAST)?.floatValue)?.toInt()
                speed = (input.getDataValue(Field.SPEED, DataType.SPEED, AggregationFunction.LAST)?.floatValue)?.toDouble()
            }


            // Only data events carry location and elevation, so a row usually has either the
            // aggregate fields or the position fields set.
            if(input is DataEvent) {
                longitude = input.getDataValue(Field.LONGITUDE, DataType.LOCATION)?.float64Value
                latitude = input.getDataValue(Field.LATITUDE, DataType.LOCATION)?.float64Value
                elevation = (input.getDataValue(Field.ELEVATION, DataType.ELEVATION)?.floatValue)?.toDouble()
            }

            // Each event becomes one row tagged with the current pending record id and the elapsed
            // record time in milliseconds.
            inboundQueue.add(
                    TimeSeries(
                            PendingWorkoutManager.getRecordLocalId(),
                            input.timestamp(),
                            recordTimer.totalMsec,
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

            // Wakes the writer if it is waiting on an empty inbound queue.
            lock.notifyAll()
        }

        // The writer starts lazily on the first event; this check runs outside the lock.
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
                        // After a wake-up the inbound queue may be empty, in which case an empty
                        // batch is swapped out and saved.
                        if (inboundQueue.isEmpty()) {
                            lock.wait()
                        }

                        // After the swap, outboundQueue is read outside the lock; onMonitor
                        // touches only inboundQueue, which now refers to the other list.
                        val swapQueue = inboundQueue
                        inboundQueue = outboundQueue
                        outboundQueue = swapQueue
                    }

                    // The batch is cleared only after saving, so the list is empty by the time it
                    // is swapped back in as the inbound queue.
                    workoutDataSource.saveTimeSeriesList(outboundQueue)
                    outboundQueue.clear()
                }
            } catch (e: InterruptedException) {
                MmfLogger.error(TimeSeriesMonitor::class.java, " unable to write to time series", e, UaLogTags.DATABASE)
            }

        }
    }
}
