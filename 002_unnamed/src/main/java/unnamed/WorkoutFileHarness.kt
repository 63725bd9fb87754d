/*
 * Records a workout's tracking events into two per-workout files: a text source log of config,
 * timed, control and function events, and a comma-separated table with a fixed set of columns.
 * Nothing is written unless the coordinator reports recording and not paused. Data events update
 * the matching entry in columnMap. After each event, a row holding every column's current value is
 * appended if the derived timestamp has advanced. Both writers open lazily for the coordinator's
 * current workout id, and close() drops them so the next event reopens them. File lookup,
 * last-workout tracking and the enabled flag are delegated to logHarnessCoordinator.
 */
package unnamed

import io.uacf.studio.event.LogWriter
import java.io.File
import java.util.HashMap
import java.util.Locale

/**
 * Subscribes to a tracking system and
 * writes raw data point events and aggregates to files.
 */

class WorkoutFileHarness(private val studioSystemCoordinator: StudioSystemCoordinator,
                         private val logHarnessCoordinator: LogHarnessCoordinator) : TrackingSink {


    /**
     * Lazily opened writer for the source log; null until the first accepted event is written and
     * again after close().
     */
    private var source: LogWriter? = null
    /**
     * Lazily opened writer for the data table; null until the first row is written and again after
     * close().
     */
    private var table: LogWriter? = null

    /**
     * Timestamp of the last written row; a new row is written only for a strictly greater value.
     */
    private var lastTimeStamp: Long? = null

    /**
     * Fixed column order of the data table: the header and every row list these after the
     * timestamp in this order, so adding or moving an entry changes the file layout. Each entry's
     * qualifiedName() is the key that incoming events must reproduce exactly to fill it.
     */
    private val columns = arrayOf<DataTableColumn>(

            //producer: AltimeterProducer
            ComponentFieldBinding("AltimeterProducer", "barometric-altitude.altitude-change"),
            ComponentFieldBinding("AltimeterProducer", "barometric-altitude.barometric-pressure"),

            //producer: PedometerProducer
            ComponentFieldBinding("PedometerProducer", MetricKeys.STRIDE_CADENCE),

            //producer:  AtlasProducer
            ComponentFieldBinding("AtlasProducer", MetricKeys.STRIDE_CADENCE),

            //processor:  DistanceAggregator
            AggregatedField("DistanceAggregator", MetricKeys.DISTANCE,              "sum"),
            AggregatedField("DistanceAggregator", MetricKeys.DISTANCE,              "last"),

            //accumulated distance
            NumericAccumulator("PedometerProducer", MetricKeys.DISTANCE),
            NumericAccumulator("AtlasProducer", MetricKeys.DISTANCE),

            //processor:  BarometricElevationProcessor
            ComponentFieldBinding("BarometricElevationProcessor", MetricKeys.ELEVATION),

            //producer:  GpsLocationProducer
            ComponentFieldBinding("GpsLocationProducer", MetricKeys.ELEVATION),

            //filters
            ComponentFieldBinding("LocationMaximumLinearSpeedFilter", "filter"),
            ComponentFieldBinding("LocationMaximumLinearDistanceFilter", "filter"),

            //heart rate
            AggregatedField("HeartRateAggregator", MetricKeys.HEART_RATE,              "last"),
            AggregatedField("HeartRateAggregator", MetricKeys.HEART_RATE,              "avg"),

            // ///////
            // GPS Lat/Long
            // ///////
            ComponentFieldBinding("GpsLocationProducer",      MetricKeys.HORIZONTAL_ACCURACY),
            ComponentFieldBinding("GpsLocationProducer",      MetricKeys.LATITUDE),
            ComponentFieldBinding("AtlasProducer",      MetricKeys.STRIDE_LENGTH),
            ComponentFieldBinding("GpsLocationProducer",      MetricKeys.LONGITUDE),

            // ///////
            // Speed
            // ///////
            ComponentFieldBinding("AtlasProducer",       MetricKeys.SPEED),
            AggregatedField("SpeedForTimeSeriesAggregator",      MetricKeys.SPEED,          "avg"),
            ComponentFieldBinding("PedometerProducer",       MetricKeys.SPEED),
            AggregatedField("SpeedForTimeSeriesAggregator",      MetricKeys.SPEED,          "last"),
            AggregatedField("SpeedForUserInterfaceAggregator",   MetricKeys.SPEED,          "last"),
            ComponentFieldBinding("PedometerProducer",       MetricKeys.STEPS),

            // ///////
            // vertical accuracy
            // ///////
            ComponentFieldBinding("GpsLocationProducer",        "elevation.vertical_accuracy"),
            ComponentFieldBinding("AtlasProducer",       MetricKeys.GROUND_CONTACT_TIME),

            // /////.///
            // ATLAS Foot Strike Angle
            // ////.///
            ComponentFieldBinding("AtlasProducer",      MetricKeys.FOOT_STRIKE_ANGLE),

            // ////////
            // Motion Activity
            // ////////
            ComponentFieldBinding("AtlasProducer",       "motion-activity.activity-type"),
            ComponentFieldBinding("AtlasProducer",       "motion-activity.activity-type-key"),


            // ////////
            // location kalman Filter
            // ////////
            NumericAccumulator("LocationKalmanFilter", MetricKeys.DISTANCE),
            NumericAccumulator("LocationKalmanMaximumSpeedFilter", MetricKeys.DISTANCE),
            ComponentFieldBinding("GpsLocationProducer", "interval.end"),
            ComponentFieldBinding("LocationKalmanMaximumSpeedFilter", MetricKeys.HORIZONTAL_ACCURACY),
            ComponentFieldBinding("LocationKalmanMaximumSpeedFilter", MetricKeys.LATITUDE),
            ComponentFieldBinding("LocationKalmanMaximumSpeedFilter", MetricKeys.LONGITUDE),
            ComponentFieldBinding("LocationKalmanFilter", MetricKeys.SPEED),
            ComponentFieldBinding("LocationKalmanMaximumSpeedFilter", MetricKeys.SPEED),


            ComponentFieldBinding("LocationWarmUpFilter",   "filter"),
            ComponentFieldBinding("LocationNanValueFilter",        "filter"),
            ComponentFieldBinding("LocationNegativeTimeFilter",   "filter"),
            ComponentFieldBinding("LocationMinimumHorizontalAccuracyFilterV2", "filter"),
            ComponentFieldBinding("LocationKalmanWarmUpFilter",      "filter"),
            ComponentFieldBinding("LocationKalmanMaximumSpeedFilter",   "filter"),


            // //////////
            // Energy Expenditure
            // //////////
            ComponentFieldBinding("EnergyFromSpeedProcessor",   "energy_expended.energy_expended"),

            // //////////////
            // gait coaching
            // //////////////
            ComponentFieldBinding("GaitCoachingMedianProcessor",   MetricKeys.MEDIAN_CADENCE),
            ComponentFieldBinding("GaitCoachingMedianProcessor",   MetricKeys.MEDIAN_SPEED),
            ComponentFieldBinding("GaitCoachingCadenceTargetRangeProcessor",   MetricKeys.CADENCE_SUMMARY),
            ComponentFieldBinding("GaitCoachingCadenceTargetRangeProcessor",   MetricKeys.MIN_CADENCE),
            ComponentFieldBinding("GaitCoachingCadenceTargetRangeProcessor",   MetricKeys.MAX_CADENCE),
            ComponentFieldBinding("GaitCoachingCadenceTargetRangeProcessor",   MetricKeys.TARGET_CADENCE),

            ComponentFieldBinding("GaitCoachingCadenceStateProcessor",   MetricKeys.CURRENT_STATE),
            ComponentFieldBinding("GaitCoachingCadenceStateProcessor",   MetricKeys.TOTAL_TIME_FOR_STATE),

            ComponentFieldBinding("GaitCoachingCadenceMessageProcessor",   MetricKeys.GAIT_COACHING_MESSAGE_ID),


            // /////////////
            // Control Producer settings
            // ///////////
            ComponentFieldBinding("ControlProducer",   "pause.user"),
            ComponentFieldBinding("ControlProducer",   "pause.system"),
            ComponentFieldBinding("ControlProducer",   "resume.user"),
            ComponentFieldBinding("ControlProducer",   "resume.system")

            )

    /**
     * Indexes the columns by qualifiedName(). If two entries share a name, the later one replaces
     * the earlier in the map, and both table positions then print that one's value.
     */
    private var columnMap = HashMap<String, DataTableColumn>()
            .apply { columns.forEach { this[it.qualifiedName()] = it } }

    /**
     * Returns the harness itself via apply, so calls can chain.
     */
    fun logDataEvent(event: DataEvent) = apply {
        if (studioSystemCoordinator.isRecordingWorkout() && !studioSystemCoordinator.isRecordingPaused()) {
            // when takes the first matching branch, so an event matching more than one of these
            // types is handled only by the earliest.
            when (event) {
                is StudioEventRecord -> {
                    val source = event.getLastSource() ?: ""
                    val control = event.control.name.lowercase(Locale.getDefault())
                    val initiator = event.initiator.name.lowercase(Locale.getDefault())
                    // For example, source "ControlProducer", control PAUSE and initiator USER give
                    // the key "ControlProducer.pause.user", which stores "pause"; a key with no
                    // matching column is ignored.
                    val colName = "$source.$control.$initiator"
                    columnMap[colName]?.assignLastValue(control)
                }

                is FilteredDataEvent -> {
                    val source = event.getLastSource() ?: ""
                    val columnName = "$source.filter"
                    // Filtered events only mark their source's filter column with "1"; the mark
                    // stays until that column is reset after a row, if it is Resettable.
                    columnMap[columnName]?.assignLastValue("1")
                }

                is StudioEvent -> {
                    // There is no null fallback here, so a missing source is interpolated as the
                    // text "null" in the keys below.
                    val source = event.getLastSource()
                    for (pointName in event.getData().keys) {
                        val point = event.getData()[pointName]
                        if (point == null) {
                            Logger.warn("Unable to find data point for: " + pointName)
                            // stops reading the remaining data points of this event
                            break
                        }
                        point.values.keys.forEach { valueName ->
                            val value = point.getValueById(valueName)
                            // Source S, point p and value v give the key "S.p.v".
                            var colName = "$source.$pointName.$valueName"
                            when (event) {
                                is FunctionDataPoint -> {
                                    // For function data points the lowercased function name is
                                    // appended, so a function named SUM turns "S.p.v" into
                                    // "S.p.v.sum".
                                    val postfix = event.function.name.lowercase(Locale.getDefault())
                                    colName = "$colName.$postfix"
                                }
                            }
                            columnMap[colName]?.let { column ->
                                value?.let {
                                    // A null value leaves the column unchanged; a value that
                                    // formats to null is stored as an empty string.
                                    column.assignLastValue(it.formatAsString() ?: "")
                                }
                            }
                        }
                    }
                }
            }

            // The row timestamp is systemTime() integer-divided by 1000, so 12_345 and 12_999 both
            // give 12 and events in that span share one timestamp.
            val deltaMillis = (((studioSystemCoordinator.systemTime()) / 1000L))
            val realTime = deltaMillis
            // A row is written for the first event ever, or when the timestamp has strictly
            // increased. Events within the same span still update column values, which then appear
            // in the next written row.
            if(lastTimeStamp == null || (lastTimeStamp ?:0 < realTime)) {


                // A row is the timestamp followed by each column's last value in columns order,
                // empty when unset. For example, three columns holding "a", nothing and "b" at
                // time 12 give "12,a,,b".
                val sb = StringBuilder().apply {
                    append(realTime)
                    columns.forEach { from ->
                        val to = columnMap[from.qualifiedName()]!!
                        val storedValue = to.lastValue
                        append(",")

                        append(storedValue ?: "")

                        // Resettable columns are cleared after being read, so their value appears
                        // in one row only; other columns repeat their last value in every later
                        // row.
                        if (from is Resettable) {
                            (to as Resettable).reset()
                        }
                    }
                }
                // Opens the table on the first row for the current workout id. The header goes in
                // only when the file has zero length, which java.io.File also reports for a file
                // that does not exist yet, so reopening a non-empty table does not repeat it.
                val printWriter = table ?: run {

                    val file = getDataTableFile(logHarnessCoordinator.currentWorkoutId())

                    val writer = LogWriter(file)
                    table = writer
                    // a new, empty table starts with the header row
                    if (file != null && file.length() == 0L) {
                        // The header uses the same column order as the rows, starting with
                        // "timestamp".
                        val sbt = StringBuilder("timestamp")
                        columns.forEach {
                            sbt.append(",")
                            sbt.append(it.qualifiedName())
                        }
                        writer.write(sbt.toString())
                    }
                    writer
                }

                printWriter.write(sb.toString())
                lastTimeStamp =  realTime
            }
        }
    }

    /**
     * Config events (init, prepare, restore) go to the source log, every other event to the data
     * table.
     */
    fun log(event: DataEvent) = if (event is ConfigTrackingEvent) apply { appendToSourceLog(event) } else logDataEvent(event)

    /**
     * write the event to the source log
     */
    fun appendToSourceLog(event: DataEvent) {
        // Same gate as logDataEvent: nothing is written unless recording is active and not paused.
        if (studioSystemCoordinator.isRecordingWorkout() && !studioSystemCoordinator.isRecordingPaused()) {
            // Only these four event types reach the file, one toString() per write; any other type
            // passed here is dropped.
            when(event) {
                is ConfigTrackingEvent,
                is TimedDataPoint,
                is StudioEventRecord,
                is FunctionDataPoint -> {
                    // The source log opens lazily for the current workout id and is reused until
                    // close().
                    val sourceLog = source ?: run {
                        val far = LogWriter(getSourceLogFile(logHarnessCoordinator.currentWorkoutId()))
                        source = far
                        far
                    }
                    sourceLog?.write(event.toString())
                }
            }
        }
    }

    /**
     * Closes and drops both writers so the next event opens new ones, then clears the workout id
     * they were opened for.
     */
    fun close() {
        this.source?.close()
        this.source = null

        this.table?.close()
        this.table = null
        logHarnessCoordinator.clearWorkoutId()
    }

    /**
     * call this to DISABLE logging of events from the Tracking System.
     */
    fun disable() = logHarnessCoordinator.setEnabled(false)

    /**
     * this causes the tracking listener to start tracking events and
     * making a log file
     */
    fun enable() = logHarnessCoordinator.setEnabled(true)

    /**
     * Neither logDataEvent nor appendToSourceLog reads this flag; both gate only on the recording
     * state.
     */
    fun isEnabled() = logHarnessCoordinator.isEnabled()

    /**
     * Null when the coordinator has no last workout id.
     */
    fun getLastDataTable(): File? = logHarnessCoordinator.getLastWorkoutId()?.let {
        logHarnessCoordinator.dataTable(it)
    }

    fun getLastWorkoutId() = logHarnessCoordinator.getLastWorkoutId()


    fun getLastSourceLog(): File? = logHarnessCoordinator.getLastWorkoutId()?.let {
        logHarnessCoordinator.sourceLog(it)
    }

    /**
     * Does nothing if either id is null. The source log and the data table are each renamed only
     * if present as a regular file, and renameTo's result is not checked, so one file can move
     * while the other stays.
     */
    fun renameWorkout(previousWorkoutId: String?, newWorkoutId: String?) {
        if(previousWorkoutId == null || newWorkoutId == null) return

        logHarnessCoordinator.sourceLog(previousWorkoutId)?.let { source ->
            if(source.isFile) {
                source.renameTo(logHarnessCoordinator.sourceLog(newWorkoutId))
            }
        }

        logHarnessCoordinator.dataTable(previousWorkoutId)?.let { source ->
            if(source.isFile) {
                source.renameTo(logHarnessCoordinator.dataTable(newWorkoutId))
            }
        }

        // Keeps the coordinator's last-workout id aligned with the rename so getLastDataTable and
        // getLastSourceLog find the renamed files.
        if(previousWorkoutId == logHarnessCoordinator.getLastWorkoutId()) {
            logHarnessCoordinator.updateLastWorkoutId(newWorkoutId)
        }
    }


    /**
     * Null before the corresponding writer is opened and again after close().
     */
    fun getSourcePath(): String? = source?.file?.absolutePath
    fun getTablePath(): String? = table?.file?.absolutePath


    /**
     * These are the same lookups the lazy writers use when opening files for the current workout.
     */
    fun getDataTableFile(workoutId: String) : File? = logHarnessCoordinator.dataTable(workoutId)
    fun getSourceLogFile(workoutId: String) : File? = logHarnessCoordinator.sourceLog(workoutId)
}
