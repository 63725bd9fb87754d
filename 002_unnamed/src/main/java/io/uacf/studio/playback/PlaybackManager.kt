package io.uacf.studio.playback

import android.os.Message
import java.io.BufferedReader
import java.io.IOException
import javax.inject.Inject
import kotlin.math.abs
import unnamed.DataPointRecord
import unnamed.EventMetadata
import unnamed.FieldName
import unnamed.GaitCoachingField
import unnamed.CoachingType
import unnamed.GpsStatusPayload
import unnamed.HeartRateFlowHolder
import unnamed.HeartRatePayload
import unnamed.PlaybackDataEmitter
import unnamed.RecordParser
import unnamed.RunningDataPayload
import unnamed.SensorType
import unnamed.StudioEvent
import unnamed.StudioEventRecord
import unnamed.StudioLogger
import unnamed.StudioRecord
import unnamed.StudioSystemCoordinator

class PlaybackManager @Inject constructor() {

    @Inject
    lateinit var heartRateDataEmitter: HeartRateFlowHolder

    @Inject
    lateinit var studioSystemCoordinator: StudioSystemCoordinator

    // Used to ensure the first message on a recording is delayed by 0ms.
    private var workoutStartTime: Long? = null
    private var timestampAdjustment: Long? = null

    companion object {

        /**
         * Dispatches the next running message to be emitted at the the appropriate time.
         * The wait is determined by the caller using the delayMillis parameter.
         *
         * @param dataPoint [DataPointRecord] describing a running state
         * @param delayMillis delay to wait before emitting
         */
        fun dispatchRunningData(dataPoint: DataPointRecord, delayMillis: Long, playbackCallback: PlaybackDataEmitter) {
            // All dispatchers require the emitter to be a StudioPlayback.PlaybackCallback and
            // throw otherwise.
            val callback = playbackCallback as StudioPlayback.PlaybackCallback
            val message = obtainMessage()

            message.what = 12288
            val distance = dataPoint.getSensorValue(SensorType.DISTANCE, FieldName.DISTANCE)
            val cadence = dataPoint.getSensorValue(SensorType.STRIDE_CADENCE, FieldName.CADENCE)
            val strideAngle = dataPoint.getSensorValue(SensorType.FOOT_STRIKE_ANGLE, FieldName.ANGLE)
            val groundContactTime = dataPoint.getSensorValue(SensorType.GROUND_CONTACT_TIME, FieldName.TIME)
            val atlasSteps = dataPoint.getCoachingValue(GaitCoachingField.ATLAS_TOTAL_STRIDES, CoachingType.ATLAS_STRIDES)
            // Missing sensor values default to zero, while the two booleans record whether
            // distance and stride angle were actually present.
            val runningDataPayload = RunningDataPayload(
                    dataPoint.getSensorValue(SensorType.SPEED, FieldName.SPEED)?.floatValue ?: 0F,
                    cadence?.floatValue?.toInt() ?: 0,
                    dataPoint.getSensorValue(SensorType.STRIDE_LENGTH, FieldName.LENGTH)?.floatValue ?: 0F,
                    distance?.floatValue ?: 0F,
                    groundContactTime?.floatValue?.toInt() ?: 0,
                    strideAngle?.floatValue?.toInt() ?: 0,
                    atlasSteps?.floatValue?.toLong() ?: 0,
                    "RUNNING",
                    dataPoint.getCoachingValue(GaitCoachingField.END_TIME, CoachingType.INTERVAL)?.longValue ?: 0,
                    distance != null,
                    strideAngle != null,
                    true, // Atlas enabled
                    350
            )

            message.obj = runningDataPayload

            callback.postMessageDelayed(message, delayMillis)
        }

        /**
         * Dispatches the next control message to be emitted at the the appropriate time.
         * The wait is determined by the caller using the delayMillis parameter.
         *
         * @param studioEvent [StudioEventRecord] describing a control state
         * @param delayMillis delay to wait before emitting
         * @param playbackCallback Object on which to call back to after a message is received.
         */
        fun dispatchControl(studioEvent: StudioEventRecord, delayMillis: Long, playbackCallback: PlaybackDataEmitter) {
            val callback = playbackCallback as StudioPlayback.PlaybackCallback

            when (studioEvent.event) {
                // Pause and resume map to different message codes depending on whether the event
                // came from the system or the user.
                StudioEvent.START -> callback.postEmptyMessageDelayed(1, delayMillis)
                StudioEvent.STOP -> callback.postEmptyMessageDelayed(4, delayMillis)
                StudioEvent.PAUSE -> {
                    if (EventMetadata.SYSTEM == studioEvent.metadata) {
                        callback.postEmptyMessageDelayed(5, delayMillis)
                    } else {
                        callback.postEmptyMessageDelayed(2, delayMillis)
                    }
                }
                StudioEvent.RESUME -> {
                    if (EventMetadata.SYSTEM == studioEvent.metadata) {
                        callback.postEmptyMessageDelayed(6, delayMillis)
                    } else {
                        callback.postEmptyMessageDelayed(3, delayMillis)
                    }
                }
                else -> {
                    // Unknown control events post nothing and are only logged.
                    StudioLogger.logMessage(PlaybackManager::class, "Unhandled control ${studioEvent.event}")
                }
            }
        }

        fun dispatchHeartRate(dataPoint: DataPointRecord, delayMillis: Long, playbackCallback: PlaybackDataEmitter) {
            val callback = playbackCallback as StudioPlayback.PlaybackCallback
            val hr = dataPoint.getSensorValue(SensorType.HEART_RATE, FieldName.HEART_RATE)

            // Without a heart rate value no message is posted for this record.
            hr?.floatValue?.let {
                val message = obtainMessage()

                message.what = 8192
                val heartRatePayload = HeartRatePayload(
                        it.toInt(),
                        dataPoint.getCoachingValue(GaitCoachingField.END_TIME, CoachingType.INTERVAL)?.longValue ?: 0,
                        dataPoint.getSensorValue(SensorType.ENERGY_EXPENDED, FieldName.ENERGY_EXPENDED)?.floatValue?.toLong() ?: 0,
                        if (dataPoint.producerName == "UAHeartRateProducer") 349 else 1
                )
                message.obj = heartRatePayload

                callback.postMessageDelayed(message, delayMillis)
            }
        }

        fun dispatchGpsLocation(dataPoint: DataPointRecord, delayMillis: Long, playbackCallback: PlaybackDataEmitter) {
            val callback = playbackCallback as StudioPlayback.PlaybackCallback
            val message = obtainMessage()
            // We need to validate if the data point contains a GPS Status
            val gpsStatus = dataPoint.getDataPoint(CoachingType.GPS_STATUS)

            if (gpsStatus != null) {
                // A GPS status record takes priority; any location in the same data point is then
                // ignored.
                message.what = 4097

                val payload = GpsStatusPayload(
                        dataPoint.getCoachingValue(GaitCoachingField.GPS_ENABLED, CoachingType.GPS_STATUS)?.booleanValue,
                        dataPoint.getCoachingValue(GaitCoachingField.GPS_FIXED_DURATION, CoachingType.GPS_STATUS) != null
                )

                message.obj = payload
            } else {// if not, we will instantiate a location
                val location = dataPoint.getSensorDataPoint(SensorType.LOCATION)

                location?.let {
                    // Acquiring location coordinates from the data point
                    val latitude = location.getValueForType(FieldName.LATITUDE)?.float64Value
                    val longitude = location.getValueForType(FieldName.LONGITUDE)?.float64Value
                    val accuracy = location.getValueForType(FieldName.HORIZONTAL_ACCURACY)?.floatValue
                    val time = dataPoint.getCoachingValue(GaitCoachingField.END_TIME, CoachingType.INTERVAL)?.longValue

                    // Both coordinates are required; otherwise the message keeps what 0 and no
                    // object but is still posted below.
                    if (latitude != null && longitude != null) {
                        message.what = 4096

                        val mockLocation = MockLocation("studio-playback-gps").apply {
                            setLatitude(latitude)
                            setLongitude(longitude)

                            // Accuracy and time are set only when present, leaving the
                            // MockLocation defaults otherwise.
                            if (accuracy != null) this.accuracy = accuracy
                            if (time != null) this.time = time

                            dataPoint.getCoachingValue(GaitCoachingField.BEARING, CoachingType.STUDIO_LOCATION)?.floatValue?.let {
                                bearing = it
                            }

                            dataPoint.getSensorValue(SensorType.ELEVATION, FieldName.ELEVATION)?.floatValue?.let {
                                altitude = it.toDouble()
                            }
                        }

                        message.obj = mockLocation
                    }
                }
            }

            callback.postMessageDelayed(message, delayMillis)
        }

        fun obtainMessage(): Message {
            // Falls back to a fresh Message if the pool returns null.
            return Message.obtain() ?: Message()
        }
    }

    fun resetTimestamps() {
        workoutStartTime = null
        timestampAdjustment = null
    }

    /**
     * Replays a log file by scheduling every message up front with a delay relative to the first
     * record, rather than sleeping between lines.
     */
    fun playLogFile(reader: BufferedReader, playbackCallback: PlaybackDataEmitter, speedType: String?, startTimeType: Int, startAtLine: Int) {
        // Clears offsets from an earlier run so the first record read here becomes time zero
        // again.
        resetTimestamps()
        try {
            var lineNumber = 0
            // Skip to start line
            while (lineNumber < startAtLine && null != reader.readLine()) {
                ++lineNumber
            }
            StudioLogger.logInfo(Companion::class, "Starting Studio Log File Playback at line: $startAtLine")
            StudioLogger.logInfo(Companion::class, "Studio Playback Start Time Type: $startTimeType")
            val callback = playbackCallback as StudioPlayback.PlaybackCallback
            var line = reader.readLine()
            do {
                // Playback ends when the file is exhausted or the playback handler or task is gone
                // or cancelled.
                if (line == null || callback.getStudioPlayback().handler == null) {
                    break
                }

                val task = callback.getStudioPlayback().task
                if (task == null || task.isCancelled) {
                    break
                }

                var record: StudioRecord? = null

                try {
                    // A line that fails to parse is logged and skipped; it does not advance
                    // lineNumber.
                    record = RecordParser.parse(line)
                } catch (e: Exception) {
                    StudioLogger.logError(Companion::class, "Error: unable to read playback input: $line", e)
                }

                record?.let { studioRecord: StudioRecord ->
                    // when startTimeType is 1, shift timestamps so playback starts at the current time
                    if (startTimeType == 1) {
                        // The offset is fixed from the first parsed record only, e.g. system time
                        // 5000 and record 1000 give +4000 for every later record.
                        if (timestampAdjustment == null) {
                            timestampAdjustment = studioSystemCoordinator.systemTime() - studioRecord.timestamp
                        }

                        // The adjusted timestamp is written back into the record, so the message
                        // posted below carries the shifted time.
                        studioRecord.timestamp = studioRecord.timestamp + timestampAdjustment!!
                    }

                    if (workoutStartTime == null) {
                        // The first record's (possibly shifted) timestamp is the baseline, giving
                        // it a delay of 0ms.
                        workoutStartTime = studioRecord.timestamp
                    }

                    // Negative elapsed times would indicate that we are
                    // reading from a file which is not in sequence
                    var elapsedTime = abs(studioRecord.timestamp - workoutStartTime!!)

                    /**
                     * Unknown speed strings fall through to real time; 2x and 10x divide the
                     * delay, so 1000ms becomes 500ms or 100ms.
                     */
                    when (speedType ?: "Real Time") {
                        "2x" -> elapsedTime /= 2
                        "10x" -> elapsedTime /= 10
                        "Real Time" -> {
                            ;
                        }
                    }

                    /**
                     * Posted for every record before its payload, using the same delay, so
                     * receivers see the timestamp first.
                     */
                    var message = obtainMessage()
                    message.what = 0
                    message.obj = studioRecord.timestamp
                    callback.postMessageDelayed(message, elapsedTime)

                    when (studioRecord.producerName) {
                        "AtlasProducer" -> {
                            // Casts assume the producer name matches the record type; a mismatch
                            // throws ClassCastException, which the IOException handler does not
                            // catch.
                            dispatchRunningData(studioRecord as DataPointRecord, elapsedTime, playbackCallback)
                        }
                        "GpsLocationProducer" -> {

                            dispatchGpsLocation(studioRecord as DataPointRecord, elapsedTime, playbackCallback)
                        }
                        "BleHeartRateProducer",
                        "UAHeartRateProducer",
                        "AppleHeartRateProducer" -> {
                            dispatchHeartRate(studioRecord as DataPointRecord, elapsedTime, playbackCallback)
                        }
                        "ControlProducer" -> {
                            dispatchControl(studioRecord as StudioEventRecord, elapsedTime, playbackCallback)
                        }
                        "IntervalProducer" -> {
                        }
                        "PedometerProducer" -> {
                        val sensorDataPoint = studioRecord as DataPointRecord
                        sensorDataPoint.getSensorValue(SensorType.STEPS, FieldName.STEPS)?.let {
                            message = obtainMessage()
                            message.what = 16384
                            message.obj = it.intValue
                            callback.postMessageDelayed(message, elapsedTime)
                        }
                    }
                    }

                    /**
                     * Reports progress with the line counter, which counts skipped lines plus
                     * parsed records, not raw lines read.
                     */
                    message = obtainMessage()
                    message.what = 4369
                    message.obj = lineNumber
                    callback.postMessageDelayed(message, elapsedTime)

                    ++lineNumber
                }

                // read next line from file
                line = reader.readLine()
            } while (line != null)

            StudioLogger.logMessage(PlaybackManager::class, "Playback complete.")
        } catch (e: IOException) {
            StudioLogger.logError(Companion::class, "Unable to read Studio Playback file", e)
        }

    }
}
