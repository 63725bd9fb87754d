/*
 * Replays a recorded log of studio records by posting Android messages to a callback. playLogFile
 * parses the file line by line and gives each record a delay measured from the first record's
 * timestamp, scaled by the chosen speed. Nothing sleeps: every message is posted up front, and the
 * callback's queue provides the timing. For each record it posts a timestamp message, then a
 * source-specific message built by a companion dispatch function, then a line-number message, all
 * with the same delay. workoutStartTime and timestampAdjustment hold across one playback and are
 * cleared when it starts.
 */
package io.uacf.studio.playback

import android.os.Message
import java.io.BufferedReader
import java.io.IOException
import javax.inject.Inject
import kotlin.math.abs
import unnamed.DataEvent
import unnamed.ControlAction
import unnamed.EventMetadata
import unnamed.FieldName
import unnamed.GaitCoachingField
import unnamed.CoachingType
import unnamed.GpsStatusPayload
import unnamed.HeartRateFlowHolder
import unnamed.HeartRateDataMeasurement
import unnamed.Logger
import unnamed.PlaybackCallbackListener
import unnamed.RecordParser
import unnamed.RscData
import unnamed.SensorType
import unnamed.StudioEvent
import unnamed.StudioEventRecord
import unnamed.StudioSystemCoordinator

class PlaybackManager @Inject constructor() {

    @Inject
    lateinit var heartRateDataEmitter: HeartRateFlowHolder

    /**
     * Supplies the current time used to shift recordings when the start time type is 1.
     */
    @Inject
    lateinit var studioSystemCoordinator: StudioSystemCoordinator

    // Used to ensure the first message on a recording is delayed by 0ms.
    private var workoutStartTime: Long? = null
    /**
     * Offset added to every record's timestamp when playback is shifted to start now; it is
     * computed once, from the first parsed record.
     */
    private var timestampAdjustment: Long? = null

    companion object {

        /**
         * Dispatches the next running message to be emitted at the the appropriate time.
         * The wait is determined by the caller using the delayMillis parameter.
         *
         * @param dataPoint [StudioEvent] describing a running state
         * @param delayMillis delay to wait before emitting
         */
        fun dispatchRunningData(dataPoint: StudioEvent, delayMillis: Long, playbackCallback: PlaybackCallbackListener) {
            val callback = playbackCallback
            val message = obtainMessage()

            message.what = 12288
            val distance = dataPoint.getDataValueByType(SensorType.DISTANCE, FieldName.DISTANCE)
            val cadence = dataPoint.getDataValueByType(SensorType.STRIDE_CADENCE, FieldName.CADENCE)
            val strideAngle = dataPoint.getDataValueByType(SensorType.FOOT_STRIKE_ANGLE, FieldName.ANGLE)
            val groundContactTime = dataPoint.getDataValueByType(SensorType.GROUND_CONTACT_TIME, FieldName.TIME)
            val atlasSteps = dataPoint.getDataValueByField(GaitCoachingField.ATLAS_TOTAL_STRIDES, CoachingType.ATLAS_STRIDES)
            // Missing values fall back to zero. The two booleans after the end time say whether
            // distance and foot-strike angle were really present, so a real zero differs from an
            // absent value. Cadence, contact time and angle are truncated by toInt.
            val runningDataPayload = RscData(
                    dataPoint.getDataValueByType(SensorType.SPEED, FieldName.SPEED)?.getFloatValue() ?: 0F,
                    cadence?.getFloatValue()?.toInt() ?: 0,
                    dataPoint.getDataValueByType(SensorType.STRIDE_LENGTH, FieldName.LENGTH)?.getFloatValue() ?: 0F,
                    distance?.getFloatValue() ?: 0F,
                    groundContactTime?.getFloatValue()?.toInt() ?: 0,
                    strideAngle?.getFloatValue()?.toInt() ?: 0,
                    atlasSteps?.getFloatValue()?.toLong() ?: 0,
                    "RUNNING",
                    dataPoint.getDataValueByField(GaitCoachingField.END_TIME, CoachingType.INTERVAL)?.getLongValue() ?: 0,
                    distance != null,
                    strideAngle != null,
                    true, // Atlas enabled
                    350
            )

            message.obj = runningDataPayload

            callback.sendMessageDelayed(message, delayMillis)
        }

        /**
         * Dispatches the next control message to be emitted at the the appropriate time.
         * The wait is determined by the caller using the delayMillis parameter.
         *
         * @param studioEvent [StudioEventRecord] describing a control state
         * @param delayMillis delay to wait before emitting
         * @param playbackCallback Object on which to call back to after a message is received.
         */
        fun dispatchControl(studioEvent: StudioEventRecord, delayMillis: Long, playbackCallback: PlaybackCallbackListener) {
            val callback = playbackCallback

            // Only START, STOP, PAUSE and RESUME post a message. PAUSE and RESUME use different
            // codes for system-initiated and other events, and any other action is only logged.
            when (studioEvent.control) {
                ControlAction.START -> callback.sendEmptyMessageDelayed(1, delayMillis)
                ControlAction.STOP -> callback.sendEmptyMessageDelayed(4, delayMillis)
                ControlAction.PAUSE -> {
                    if (EventMetadata.SYSTEM == studioEvent.initiator) {
                        callback.sendEmptyMessageDelayed(5, delayMillis)
                    } else {
                        callback.sendEmptyMessageDelayed(2, delayMillis)
                    }
                }
                ControlAction.RESUME -> {
                    if (EventMetadata.SYSTEM == studioEvent.initiator) {
                        callback.sendEmptyMessageDelayed(6, delayMillis)
                    } else {
                        callback.sendEmptyMessageDelayed(3, delayMillis)
                    }
                }
                else -> {
                    Logger.info("Unhandled control ${studioEvent.control}")
                }
            }
        }

        fun dispatchHeartRate(dataPoint: StudioEvent, delayMillis: Long, playbackCallback: PlaybackCallbackListener) {
            val callback = playbackCallback
            val hr = dataPoint.getDataValueByType(SensorType.HEART_RATE, FieldName.HEART_RATE)

            // A record without a heart-rate value posts nothing. End time and energy default to
            // zero, and the float readings are truncated.
            hr?.getFloatValue()?.let {
                val message = obtainMessage()

                message.what = 8192
                val heartRatePayload = HeartRateDataMeasurement(
                        it.toInt(),
                        dataPoint.getDataValueByField(GaitCoachingField.END_TIME, CoachingType.INTERVAL)?.getLongValue() ?: 0,
                        dataPoint.getDataValueByType(SensorType.ENERGY_EXPENDED, FieldName.ENERGY_EXPENDED)?.getFloatValue()?.toLong() ?: 0,
                        if (dataPoint.getSource() == "UAHeartRateProducer") 349 else 1
                )
                message.obj = heartRatePayload

                callback.sendMessageDelayed(message, delayMillis)
            }
        }

        fun dispatchGpsLocation(dataPoint: StudioEvent, delayMillis: Long, playbackCallback: PlaybackCallbackListener) {
            val callback = playbackCallback
            val message = obtainMessage()
            // We need to validate if the data point contains a GPS Status
            val gpsStatus = dataPoint.getDataPointByKey(CoachingType.GPS_STATUS)

            // A GPS status point takes precedence over any location in the same record. Its second
            // payload value records whether a fixed duration exists, not the duration itself.
            if (gpsStatus != null) {
                message.what = 4097

                val payload = GpsStatusPayload(
                        dataPoint.getDataValueByField(GaitCoachingField.GPS_ENABLED, CoachingType.GPS_STATUS)?.getBooleanValue(),
                        dataPoint.getDataValueByField(GaitCoachingField.GPS_FIXED_DURATION, CoachingType.GPS_STATUS)?.getFloatValue() != null
                )

                message.obj = payload
            } else {// if not, we will instantiate a location
                val location = dataPoint.getDataPointByType(SensorType.LOCATION)

                location?.let {
                    // Acquiring location coordinates from the data point
                    val latitude = location.getValueForType(FieldName.LATITUDE)?.getFloat64Value()
                    val longitude = location.getValueForType(FieldName.LONGITUDE)?.getFloat64Value()
                    val accuracy = location.getValueForType(FieldName.HORIZONTAL_ACCURACY)?.getFloatValue()
                    val time = dataPoint.getDataValueByField(GaitCoachingField.END_TIME, CoachingType.INTERVAL)?.getLongValue()

                    // A location needs both coordinates. Accuracy, time, bearing and altitude are
                    // copied only when present; otherwise the location keeps its defaults.
                    if (latitude != null && longitude != null) {
                        message.what = 4096

                        val mockLocation = MockLocation("studio-playback-gps").apply {
                            setLatitude(latitude)
                            setLongitude(longitude)

                            if (accuracy != null) this.accuracy = accuracy
                            if (time != null) this.time = time

                            // Bearing is read from the studio location point, not from the
                            // location sensor point.
                            dataPoint.getDataValueByField(GaitCoachingField.BEARING, CoachingType.STUDIO_LOCATION)?.getFloatValue()?.let {
                                bearing = it
                            }

                            dataPoint.getDataValueByType(SensorType.ELEVATION, FieldName.ELEVATION)?.getFloatValue()?.let {
                                altitude = it.toDouble()
                            }
                        }

                        message.obj = mockLocation
                    }
                }
            }

            // Posted on every path; when neither a status nor a two-coordinate location exists,
            // the message keeps what obtainMessage returned.
            callback.sendMessageDelayed(message, delayMillis)
        }

        fun obtainMessage(): Message {
            // Message.obtain reuses a pooled message when one is free; the Elvis fallback covers a
            // null return.
            return Message.obtain() ?: Message()
        }
    }

    fun resetTimestamps() {
        // After clearing, the next parsed record becomes the zero point, and for start time type 1
        // the shift is recomputed.
        workoutStartTime = null
        timestampAdjustment = null
    }

    fun playLogFile(reader: BufferedReader, playbackCallback: PlaybackCallbackListener, speedType: String?, startTimeType: Int, startAtLine: Int) {
        // Resetting first keeps a second playback on this manager from measuring delays against
        // the previous recording's start.
        resetTimestamps()
        try {
            var lineNumber = 0
            // Skip to start line
            while (lineNumber < startAtLine && null != reader.readLine()) {
                ++lineNumber
            }
            Logger.info("Starting Studio Log File Playback at line: $startAtLine")
            Logger.info("Studio Playback Start Time Type: $startTimeType")
            val callback = playbackCallback
            var line = reader.readLine()
            do {
                // Cancellation is checked once per line and stops further lines from being read
                // and posted.
                if (line == null || callback.shouldCancelPlayback()) {
                    break
                }

                var record: DataEvent? = null

                // Parse failures are caught per line, so a malformed line is logged and skipped
                // while playback continues.
                try {
                    record = RecordParser.parse(line)
                } catch (e: Exception) {
                    Logger.error("Error: unable to read playback input: $line", e)
                }

                record?.let { studioRecord: DataEvent ->
                    // when startTimeType is 1, shift timestamps so playback starts at the current time
                    if (startTimeType == 1) {
                        // Example: a first record at 1000 with system time 100000 gives an
                        // adjustment of 99000, so a record at 5000 becomes 104000.
                        // workoutStartTime is set after the shift, so delays stay the same and
                        // only the posted timestamps move.
                        if (timestampAdjustment == null) {
                            timestampAdjustment = studioSystemCoordinator.systemTime() - studioRecord.timestamp
                        }

                        studioRecord.timestamp = studioRecord.timestamp + timestampAdjustment!!
                    }

                    if (workoutStartTime == null) {
                        workoutStartTime = studioRecord.timestamp
                    }

                    // Negative elapsed times would indicate that we are
                    // reading from a file which is not in sequence
                    var elapsedTime = abs(studioRecord.timestamp - workoutStartTime!!)

                    /**
                     * Example: with the first record at 1000 and this one at 5000, the delay is
                     * 4000 ms in real time, 2000 under 2x and 400 under 10x, using integer
                     * division. A null speed, or any other unmatched string, leaves the delay
                     * unscaled.
                     */
                    when (speedType ?: "Real Time") {
                        "2x" -> elapsedTime /= 2
                        "10x" -> elapsedTime /= 10
                        "Real Time" -> {
                            ;
                        }
                    }

                    /**
                     * The timestamp message is posted before the record's data messages, with the
                     * same delay.
                     */
                    var message = obtainMessage()
                    message.what = 0
                    message.obj = studioRecord.timestamp
                    callback.sendMessageDelayed(message, elapsedTime)

                    /**
                     * The source string picks both the dispatch function and the cast. Interval
                     * records and unknown sources post only the timestamp and line messages.
                     */
                    when (studioRecord.source) {
                        "AtlasProducer" -> {
                            dispatchRunningData(studioRecord as StudioEvent, elapsedTime, playbackCallback)
                        }
                        "GpsLocationProducer" -> {

                            dispatchGpsLocation(studioRecord as StudioEvent, elapsedTime, playbackCallback)
                        }
                        "BleHeartRateProducer",
                        "UAHeartRateProducer",
                        "AppleHeartRateProducer" -> {
                            dispatchHeartRate(studioRecord as StudioEvent, elapsedTime, playbackCallback)
                        }
                        "ControlProducer" -> {
                            dispatchControl(studioRecord as StudioEventRecord, elapsedTime, playbackCallback)
                        }
                        "IntervalProducer" -> {
                        }
                        "PedometerProducer" -> {
                        val sensorDataPoint = studioRecord as StudioEvent
                        // A step message is posted only when a step count is present.
                        sensorDataPoint.getDataValueByType(SensorType.STEPS, FieldName.STEPS)?.let {
                            message = obtainMessage()
                            message.what = 16384
                            message.obj = it.getIntValue()
                            callback.sendMessageDelayed(message, elapsedTime)
                        }
                    }
                    }

                    /**
                     * Carries the count of lines consumed before this record; it grows only for
                     * lines that parsed into a record.
                     */
                    message = obtainMessage()
                    message.what = 4369
                    message.obj = lineNumber
                    callback.sendMessageDelayed(message, elapsedTime)

                    ++lineNumber
                }

                // read next line from file
                line = reader.readLine()
            } while (line != null)

            Logger.info("Playback complete.")
        } catch (e: IOException) {
            Logger.error("Unable to read Studio Playback file", e)
        }

    }
}
