/*
 * Turns a workout's recorded distance time series into per-split bar-chart data for a splits
 * graph, with one extra series for each other metric shown beside it. getSplitsGraphConfigs first
 * picks the metrics that have enough samples. getSplitData then wraps each chosen metric in a
 * SplitTimeSeriesData holder. Next, either getStaticSplitGraphData (fixed interval) or
 * getVariableSplitGraphData (training-plan repetition distances) walks the distance entries,
 * closing a split whenever a threshold is crossed and passing its bounds to every holder through
 * calculateSplit. getGraphDataListFromSplits finally gathers a pace or speed series and each
 * holder's data into one list sorted by data type. The splitInterval and trainingPlanReps fields
 * are shared state that getSplitGraphData reads to choose a walk, so their setters must run before
 * it.
 */
package com.velvadex.android.graphs.splits

import android.view.MotionEvent
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.BarEntry
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.Utils
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.graphs.line.LineGraphHelper
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.internal.trainingplan.repetition.TrainingPlanRepetition
import com.ua.zenvenix.internal.trainingplan.repetition.TrainingPlanRepetitionImpl
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.workout.TimeSeries
import com.ua.zenvenix.workout.TimeSeriesData
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutAggregates
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutDistanceEntry
import com.ua.zenvenix.workout.WorkoutDistanceEntryImpl
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutPositionEntryImpl
import com.ua.zenvenix.workout.WorkoutTimeSeriesImpl
import java.util.Objects
import javax.inject.Inject
import javax.inject.Provider
import unnamed.BaseSplitGraphData
import unnamed.SplitTimeSeriesBase
import unnamed.UserManager2

/**
 * Besides splitInterval and trainingPlanReps, no workout state lives here between calls; each
 * graph-building call creates its own SplitData, bar entries and result list.
 */
class SplitsGraphController @Inject constructor() {
    // Vars
    private var splitInterval = SplitInterval.AUTOMATIC
    /**
     * Together with splitInterval, which is AUTOMATIC by default, this list picks the split mode
     * in getSplitGraphData. A non-empty list with an AUTOMATIC interval selects repetition splits;
     * the default empty list always leads to fixed splits.
     */
    private var trainingPlanReps: List<TrainingPlanRepetition> = emptyList()

    // Injected variables
    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var cadenceDataProvider: Provider<SplitsGraphData.CadenceData>
    @Inject
    lateinit var distanceHeaderDataProvider: Provider<SplitsGraphData.DistanceHeaderData>
    @Inject
    lateinit var elevationDataProvider: Provider<SplitsGraphData.ElevationData>
    @Inject
    lateinit var footStrikeAngleDataProvider: Provider<SplitsGraphData.FootStrikeAngleSplitsData>
    @Inject
    lateinit var groundContactTimeDataProvider: Provider<SplitsGraphData.GroundContactTimeSplitsData>
    @Inject
    lateinit var heartRateDataProvider: Provider<SplitsGraphData.HeartRateData>
    @Inject
    lateinit var lineGraphHelper: LineGraphHelper
    @Inject
    lateinit var paceDataProvider: Provider<SplitsGraphData.PaceData>
    @Inject
    lateinit var powerDataProvider: Provider<SplitsGraphData.PowerSplitsData>
    @Inject
    lateinit var premiumManager: PremiumManager
    @Inject
    lateinit var recordSettingsStorage: RecordSettingsStorage
    @Inject
    lateinit var strideLengthDataProvider: Provider<SplitsGraphData.StrideLengthData>
    @Inject
    lateinit var timeHeaderDataProvider: Provider<SplitsGraphData.TimeHeaderData>
    @Inject
    lateinit var userManager: UserManager2

    /**
     * Adds types 1, 0 and 2, in that order. All three are gated only on the distance series, which
     * getSplitsGraphConfigs has already checked holds more than two entries, so all three are
     * added every time this runs. The activity type is not consulted.
     */
    private fun addDistanceSplits(
        activityType: ActivityType,
        timeSeriesData: TimeSeriesData,
        splitsGraphConfigs: MutableList<SplitsGraphConfig>
    ) {
        val workoutTimeSeriesData = timeSeriesData as WorkoutTimeSeriesImpl
        // Distance
        addSplit(
            workoutTimeSeriesData.distanceTimeSeries,
            false,
            1,
            splitsGraphConfigs
        )
        // Time
        addSplit(
            workoutTimeSeriesData.distanceTimeSeries,
            false,
            0,
            splitsGraphConfigs
        )
        addSplit(
            workoutTimeSeriesData.distanceTimeSeries,
            false,
            2,
            splitsGraphConfigs
        )
    }

    /**
     * Elevation, type 9, is offered only when the position series exists and at least one of its
     * entries has a non-null elevation. addSplit then also requires more than two position
     * entries, so three entries with a single elevation value pass both checks.
     */
    private fun addElevationSplits(
        activityType: ActivityType,
        timeSeriesData: TimeSeriesData,
        splitsGraphConfigs: MutableList<SplitsGraphConfig>
    ) {
        val workoutTimeSeriesData = timeSeriesData as WorkoutTimeSeriesImpl
        // Elevation
        if (workoutTimeSeriesData.positionTimeSeries != null && workoutTimeSeriesData.positionTimeSeries
                .filter { (it as WorkoutPositionEntryImpl).elevation != null }.isNotEmpty()
        ) {
            addSplit(
                workoutTimeSeriesData.positionTimeSeries,
                false,
                9,
                splitsGraphConfigs
            )
        }
    }

    /**
     * Foot strike angle, type 7, is limited to walks and runs as judged by
     * activityTypeManagerHelper. Other activities never get it, even when the series holds data.
     */
    private fun addFootStrikeAngleSplits(
        activityType: ActivityType,
        timeSeriesData: TimeSeriesData,
        splitsGraphConfigs: MutableList<SplitsGraphConfig>
    ) {
        if (isRunOrWalk(activityType)) {
            val workoutTimeSeriesData = timeSeriesData as WorkoutTimeSeriesImpl
            addSplit(
                workoutTimeSeriesData.footStrikeAngleTimeSeries,
                false,
                7,
                splitsGraphConfigs
            )
        }
    }

    /**
     * Ground contact time, type 6, has the same walk-or-run gate as the other running metrics.
     */
    private fun addGroundContactTimeSplits(
        activityType: ActivityType,
        timeSeriesData: TimeSeriesData,
        splitsGraphConfigs: MutableList<SplitsGraphConfig>
    ) {
        if (isRunOrWalk(activityType)) {
            val workoutTimeSeriesData = timeSeriesData as WorkoutTimeSeriesImpl
            // GCT
            addSplit(
                workoutTimeSeriesData.groundContactTimeTimeSeries,
                false,
                6,
                splitsGraphConfigs
            )
        }
    }

    /**
     * Heart rate, type 5, is offered for every activity type once its series has more than two
     * entries.
     */
    private fun addHeartRateTimeSeries(
        activityType: ActivityType,
        timeSeriesData: TimeSeriesData,
        splitsGraphConfigs: MutableList<SplitsGraphConfig>
    ) {
        val workoutTimeSeriesData = timeSeriesData as WorkoutTimeSeriesImpl
        // Heart Rate
        addSplit(
            workoutTimeSeriesData.heartRateTimeSeries,
            false,
            5,
            splitsGraphConfigs
        )
    }

    /**
     * Power, type 8, has no activity-type gate; only the entry count in addSplit decides.
     */
    private fun addPowerSplits(
        activityType: ActivityType,
        timeSeriesData: TimeSeriesData,
        splitsGraphConfigs: MutableList<SplitsGraphConfig>
    ) {
        val workoutTimeSeriesData = timeSeriesData as WorkoutTimeSeriesImpl
        // Power
        addSplit(
            workoutTimeSeriesData.powerTimeSeries,
            false,
            8,
            splitsGraphConfigs
        )
    }

    /**
     * Central gate for every config: a series that is null or has two or fewer entries adds
     * nothing, so a metric needs at least three samples. requiresPremium is copied as given, and
     * every caller in this class passes false. Adding the same type twice gives two configs, and
     * getSplitData would then build two holders for it.
     */
    private fun addSplit(
        timeSeries: TimeSeries<*>?,
        needsPremium: Boolean,
        dataType: Int,
        splitsGraphConfigs: MutableList<SplitsGraphConfig>
    ) {
        if (timeSeries != null && timeSeries.size > 2) {
            val splitsGraphConfig = SplitsGraphConfig()
            splitsGraphConfig.requiresPremium = needsPremium
            splitsGraphConfig.dataType = dataType
            splitsGraphConfigs.add(splitsGraphConfig)
        }
    }

    /**
     * Prefers the stride cadence series and falls back to the steps series only when stride
     * cadence is null. Either one becomes type 4, which getSplitData builds as CadenceSplitData.
     */
    private fun addStrideCadenceSplits(
        activityType: ActivityType,
        timeSeriesData: TimeSeriesData,
        splitsGraphConfigs: MutableList<SplitsGraphConfig>
    ) {
        if (isRunOrWalk(activityType)) {
            val workoutTimeSeriesData = timeSeriesData as WorkoutTimeSeriesImpl
            // Stride Cadence
            val timeSeries = if (workoutTimeSeriesData.strideCadenceTimeSeries == null) {
                workoutTimeSeriesData.stepsTimeSeries
            } else {
                workoutTimeSeriesData.strideCadenceTimeSeries
            }

            if (timeSeries != null) {
                addSplit(
                    timeSeries,
                    false,
                    4,
                    splitsGraphConfigs
                )
            }
        }
    }

    /**
     * Stride length, type 3, is limited to walks and runs.
     */
    private fun addStrideLengthSplits(
        activityType: ActivityType,
        timeSeriesData: TimeSeriesData,
        splitsGraphConfigs: MutableList<SplitsGraphConfig>
    ) {
        if (isRunOrWalk(activityType)) {
            val workoutTimeSeriesData = timeSeriesData as WorkoutTimeSeriesImpl
            // Stride Length
            addSplit(
                workoutTimeSeriesData.strideLengthTimeSeries,
                false,
                3,
                splitsGraphConfigs
            )
        }
    }

    /**
     * The average speed, or 0.0 when it is missing, is passed through
     * Utils.metersPerSecondToSecondsPerMeter. That result is the seconds-per-meter value getSpeed
     * and getPace take. Their filters then apply: speed turns non-finite results into 0.0, and
     * pace turns anything over 60 into 0.0.
     */
    private fun getAveragePaceOrSpeed(
        workoutAggregates: WorkoutAggregates,
        isImperialUnits: Boolean,
        isSpeed: Boolean
    ): Double {
        val aggregatesImpl = workoutAggregates as WorkoutAggregatesImpl
        val avgSpeedMps: Double =
            Utils.metersPerSecondToSecondsPerMeter(aggregatesImpl.speedAvg ?: 0.0)
        return if (isSpeed) getSpeed(avgSpeedMps, isImperialUnits) else getPace(
            avgSpeedMps,
            isImperialUnits
        )
    }

    /**
     * Returns pace as minutes per unit, or speed as units per hour, for one split's entries. The
     * delta is computed from the entries, and the unit conversion comes from Utils. For a 1000 m
     * delta over 300 s that converts to 1.0 km, minutes is 5.0 and the pace is 5.0. As speed,
     * hours is about 0.0833, giving 12.0.
     */
    private fun getDistanceBarValue(
        splitEntries: List<WorkoutDistanceEntry>,
        isFirst: Boolean,
        isImperialUnits: Boolean,
        isSpeed: Boolean
    ): Float {
        val deltaMeters: Double
        val deltaSeconds: Double
        // A lone entry is measured from zero: its absolute distance and offset serve as the delta.
        if (splitEntries.size == 1) {
            val splitEntry: WorkoutDistanceEntryImpl = splitEntries[0] as WorkoutDistanceEntryImpl
            deltaMeters = splitEntry.distance
            deltaSeconds = splitEntry.offset
        } else {
            val firstSplitEntry: WorkoutDistanceEntry = splitEntries[0]
            val lastSplitEntry: WorkoutDistanceEntry = splitEntries[splitEntries.size - 1]
            // The first split, meaning no bar exists yet, is also measured from zero to its last
            // entry, so it counts time and distance before its first entry. Later splits span only
            // from their own first entry to their last.
            if (isFirst) {
                deltaMeters = (lastSplitEntry as WorkoutDistanceEntryImpl).distance
                deltaSeconds = lastSplitEntry.offset
            } else {
                deltaMeters =
                    (lastSplitEntry as WorkoutDistanceEntryImpl).distance - (firstSplitEntry as WorkoutDistanceEntryImpl).distance
                deltaSeconds = lastSplitEntry.offset - firstSplitEntry.offset
            }
        }

        val minutes: Double = deltaSeconds / 60.0
        val hours: Double = minutes / 60.0

        val entryDistance: Double = if (isImperialUnits) {
            Utils.metersToMiles(deltaMeters)
        } else {
            Utils.metersToKilometers(deltaMeters.toFloat()).toDouble()
        }

        // The division is done on doubles, so a zero distance or time delta yields Infinity or NaN
        // rather than throwing, and that float is returned as is.
        return if (isSpeed) {
            (entryDistance / hours).toFloat()
        } else {
            (minutes / entryDistance).toFloat()
        }
    }

    /**
     * Only isImperialUnits chooses the Utils conversion. The 60 cap applies equally to minutes per
     * mile and minutes per kilometer.
     */
    private fun getPace(secondsPerMeter: Double, isImperialUnits: Boolean): Double {
        val converted = if (isImperialUnits) Utils.secondsPerMeterToMinutesPerMile(secondsPerMeter) else Utils.secondsPerMeterToMinutesPerKilometer(secondsPerMeter)
        // Paces slower than 60 minutes per unit are shown as 0
        return if (converted > 60.0) 0.0 else converted
    }

    /**
     * Infinite or NaN conversions become 0.0. Finite values pass through unchanged, however large.
     */
    private fun getSpeed(secondsPerMeter: Double, isImperialUnits: Boolean): Double {
        val converted = if (isImperialUnits) Utils.secondsPerMeterToMilesPerHour(secondsPerMeter) else Utils.secondsPerMeterToKilometersPerHour(secondsPerMeter)
        return if (converted.isInfinite() || converted.isNaN()) 0.0 else converted
    }

    /**
     * Gate for the running metrics here: stride cadence, stride length, ground contact time and
     * foot strike angle.
     */
    private fun isRunOrWalk(activityType: ActivityType): Boolean {
        return activityTypeManagerHelper.isWalk(activityType) ||
                activityTypeManagerHelper.isRun(activityType)
    }

    /**
     * Bikes always show speed. Runs show speed only when the stored speed override is on, and
     * walks and every other type show pace. For example, a run with the override off returns
     * false, so pace is shown.
     */
    fun shouldDisplaySpeed(activityType: ActivityType): Boolean {
        val isSpeedOverride = recordSettingsStorage.isSpeedOverride
        val isRun = activityTypeManagerHelper.isRun(activityType)
        val isBike = activityTypeManagerHelper.isBike(activityType)
        return isBike || (isRun && isSpeedOverride)
    }

    /** A split graph keeps the touches it gets: the list around it does not take them over as a scroll. */
    fun setOnChartGestureListener(chart: BarLineChartBase<*>) {
        // Returning false leaves the event unconsumed, so the chart's own touch handling still
        // runs. The parent chain is asked to stop intercepting only on ACTION_DOWN, and that
        // request lasts for the rest of the gesture.
        chart.setOnTouchListener { view, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) view.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    /**
     * Takes effect on the next getSplitGraphData call. Its distance is the fixed threshold step in
     * getStaticSplitGraphData, compared against entry distances already converted to miles or
     * kilometers.
     */
    fun setSplitInterval(splitInterval: SplitInterval) {
        this.splitInterval = splitInterval
    }

    /**
     * The list is kept by reference as passed. A non-empty list switches getSplitGraphData to
     * repetition splits while the interval is AUTOMATIC.
     */
    fun setTrainingPlanReps(trainingPlanReps: List<TrainingPlanRepetition>) {
        this.trainingPlanReps = trainingPlanReps
    }

    /**
     * Pushes one closed split into every holder in splitData. Both callers pass time offsets in
     * startDistance and endDistance. DistanceSplitData receives only the split number and
     * endDistanceOfLastFullSplit.
     */
    fun calculateSplit(
        splitNumber: Int, startDistance: Double, endDistance: Double, endDistanceOfLastFullSplit: Float,
        previousSplitTime: Float, splitData: SplitData
    ) {
        for (splitDataEntry in splitData.timeSeriesDataList) {
            if (splitDataEntry is SplitTimeSeriesData.DistanceSplitData) {
                splitDataEntry.processEntry(splitNumber, endDistanceOfLastFullSplit)

            } else if (splitDataEntry is SplitTimeSeriesData.TimeSplitData) {
                // An end of -1 marks the final split, which uses the given total time instead
                if (endDistance == -1.0) {
                    // For the final split, previousSplitTime carries the workout's total elapsed
                    // time. A value of -1f means none is known, and the time holder then records
                    // nothing for that split.
                    if (previousSplitTime != -1.0f) {
                        splitDataEntry.processEntry(splitNumber, startDistance, previousSplitTime)
                    }
                } else {
                    splitDataEntry.processEntry(splitNumber, startDistance, endDistance)
                }

            } else {
                // Every other holder gets endDistance as given, so for the final split these
                // holders receive -1.0 as the end.
                splitDataEntry.processEntry(splitNumber, startDistance, endDistance)
            }
        }
    }

    // Create the graph data list based on the calculations done on the split data
    fun getGraphDataListFromSplits(
        workoutAggregates: WorkoutAggregates, splitData: SplitData,
        useUaProductColor: Boolean, isSpeed: Boolean, isImperialUnits: Boolean
    ): List<BaseSplitGraphData> {
        // The pace or speed series is built first, from its own provider and the bar entries
        // collected during the walk. Its average value comes from the workout aggregates, not from
        // those bars.
        val dataList: MutableList<BaseSplitGraphData> = ArrayList()

        val paceData = paceDataProvider.get()
        paceData.isSpeed = isSpeed
        paceData.useUaProductColor = useUaProductColor
        paceData.averageValue =
            getAveragePaceOrSpeed(
                workoutAggregates,
                isImperialUnits,
                isSpeed
            ).toFloat()
        paceData.points = splitData.paceSpeedEntries
        dataList.add(paceData)

        // distanceSize ends up as the size of the last DistanceSplitData in the list, or 0 when
        // there is none. It both gates and sizes the elevation series.
        var distanceSize = 0
        for (splitDataEntry in splitData.timeSeriesDataList) {
            if (splitDataEntry is SplitTimeSeriesData.DistanceSplitData) {
                distanceSize = splitDataEntry.size
            }
        }
        for (splitDataEntry in splitData.timeSeriesDataList) {
            val splitGraphData: BaseSplitGraphData = if (splitDataEntry is SplitTimeSeriesData.ElevationSplitData) {
                // Elevation is filtered to the distance split count and kept only when there are
                // at least two distance splits. With one or none, it is left out of the result
                // entirely rather than added empty.
                if (distanceSize > 1) {
                    splitDataEntry.filter(distanceSize)
                    splitDataEntry.data
                } else {
                    continue
                }
            } else {
                splitDataEntry.data
            }

            dataList.add(splitGraphData)
        }
        // Sorting by dataType fixes the display order regardless of config order, with the pace
        // series placed by its own dataType like any other entry. sortBy is stable, so entries
        // with equal types keep their insertion order.
        if (dataList.size > 1) {
            dataList.sortBy { it.dataType }
        }
        return dataList
    }

    /**
     * Builds one holder per config, in config order. Objects.requireNonNull throws
     * NullPointerException when the workout has no time series data. Types without a branch below
     * add nothing, and a repeated type yields a repeated holder.
     */
    fun getSplitData(
        workout: Workout,
        graphConfigList: List<SplitsGraphConfig>,
        useUaProductColor: Boolean
    ): SplitData {
        val splitData = SplitData()
        val workoutTimeSeriesData =
            (workout as WorkoutImpl).timeSeriesData

        for (config in graphConfigList) {
            val splitTimeSeriesBase: SplitTimeSeriesBase? = when (config.dataType) {
                4 -> {
                    val cadenceData: SplitsGraphData.CadenceData = cadenceDataProvider.get()
                    cadenceData.useUaProductColor = useUaProductColor
                    SplitTimeSeriesData.CadenceSplitData(
                        Objects.requireNonNull(
                            workoutTimeSeriesData
                        ),
                        cadenceData
                    )
                }

                1 -> {
                    val distanceHeaderData: SplitsGraphData.DistanceHeaderData =
                        distanceHeaderDataProvider.get()
                    distanceHeaderData.useUaProductColor = useUaProductColor
                    SplitTimeSeriesData.DistanceSplitData(
                        Objects.requireNonNull(
                            workoutTimeSeriesData
                        ),
                        distanceHeaderData
                    )
                }

                6 -> {
                    val groundContactTimeData: SplitsGraphData.GroundContactTimeSplitsData =
                        groundContactTimeDataProvider.get()
                    groundContactTimeData.useUaProductColor = useUaProductColor
                    SplitTimeSeriesData.GroundContactTimeSplitData(
                        Objects.requireNonNull(
                            workoutTimeSeriesData
                        ),
                        groundContactTimeData
                    )
                }

                5 -> {
                    val heartRateData: SplitsGraphData.HeartRateData = heartRateDataProvider.get()
                    heartRateData.useUaProductColor = useUaProductColor
                    SplitTimeSeriesData.HeartRateSplitData(
                        Objects.requireNonNull(
                            workoutTimeSeriesData
                        ),
                        heartRateData
                    )
                }

                // Elevation is the only holder that also receives lineGraphHelper, which it needs
                // for the later filter call.
                9 -> {
                    val elevationData: SplitsGraphData.ElevationData = elevationDataProvider.get()
                    elevationData.useUaProductColor = useUaProductColor
                    SplitTimeSeriesData.ElevationSplitData(
                        Objects.requireNonNull(
                            workoutTimeSeriesData
                        ),
                        elevationData,
                        lineGraphHelper
                    )
                }

                3 -> {
                    val strideLengthData: SplitsGraphData.StrideLengthData =
                        strideLengthDataProvider.get()
                    strideLengthData.useUaProductColor = useUaProductColor
                    SplitTimeSeriesData.StrideLengthSplitData(
                        Objects.requireNonNull(
                            workoutTimeSeriesData
                        ),
                        strideLengthData
                    )
                }

                0 -> {
                    val timeHeaderData: SplitsGraphData.TimeHeaderData =
                        timeHeaderDataProvider.get()
                    timeHeaderData.useUaProductColor = useUaProductColor
                    SplitTimeSeriesData.TimeSplitData(
                        Objects.requireNonNull(
                            workoutTimeSeriesData
                        ),
                        timeHeaderData
                    )
                }

                7 -> {
                    val footStrikeAngleData: SplitsGraphData.FootStrikeAngleSplitsData =
                        footStrikeAngleDataProvider.get()
                    footStrikeAngleData.useUaProductColor = useUaProductColor
                    SplitTimeSeriesData.FootStrikeAngleSplitData(
                        Objects.requireNonNull(
                            workoutTimeSeriesData
                        ),
                        footStrikeAngleData
                    )
                }

                8 -> {
                    val powerData: SplitsGraphData.PowerSplitsData =
                        powerDataProvider.get()
                    powerData.useUaProductColor = useUaProductColor
                    SplitTimeSeriesData.PowerSplitData(
                        Objects.requireNonNull(
                            workoutTimeSeriesData
                        ),
                        powerData
                    )
                }

                else -> null
            }
            if (splitTimeSeriesBase != null) {
                splitData.timeSeriesDataList.add(splitTimeSeriesBase)
            }
        }

        return splitData
    }

    /**
     * Repetition splits are chosen only when plan repetitions are set and the interval is
     * AUTOMATIC. Any other interval forces fixed splits even when repetitions are present.
     */
    fun getSplitGraphData(
        workout: Workout, graphConfigList: List<SplitsGraphConfig>, user: User,
        useUaProductColor: Boolean, isSpeed: Boolean
    ): List<BaseSplitGraphData> {
        return if (!trainingPlanReps.isEmpty() && splitInterval == SplitInterval.AUTOMATIC) {
            getVariableSplitGraphData(workout, graphConfigList, user, useUaProductColor, isSpeed,
                trainingPlanReps)
        } else {
            getStaticSplitGraphData(workout, graphConfigList, user, useUaProductColor, isSpeed)
        }
    }

    /**
     * Returns an empty list when the workout has no time series data, a missing or zero total
     * distance, or a distance series of two or fewer entries.
     */
    fun getSplitsGraphConfigs(workout: Workout, activityType: ActivityType):
            List<SplitsGraphConfig> {
        val workoutTimeSeriesData =
            (workout as WorkoutImpl).timeSeriesData
        if (workoutTimeSeriesData != null) {
            val splitsGraphConfigsList: MutableList<SplitsGraphConfig> = ArrayList()

            // Splits are only built when distance information is present.
            // Without it, the aggregate distance is either 0m or missing.
            val workoutAggregatesImpl = workout.aggregates as WorkoutAggregatesImpl
            if (workoutAggregatesImpl.distanceTotal != null && workoutAggregatesImpl.distanceTotal > 0) {
                if ((workoutTimeSeriesData as WorkoutTimeSeriesImpl).distanceTimeSeries != null
                    && workoutTimeSeriesData.distanceTimeSeries.size > 2
                ) {

                    // Each helper re-checks its own series through addSplit, so a metric this
                    // workout lacks adds no config. The order of these calls fixes config order,
                    // which getSplitData keeps until the final sort by type.
                    addDistanceSplits(activityType, workoutTimeSeriesData, splitsGraphConfigsList)
                    addHeartRateTimeSeries(activityType, workoutTimeSeriesData, splitsGraphConfigsList)
                    addPowerSplits(activityType, workoutTimeSeriesData, splitsGraphConfigsList)
                    addElevationSplits(activityType, workoutTimeSeriesData, splitsGraphConfigsList)
                    addStrideCadenceSplits(activityType, workoutTimeSeriesData, splitsGraphConfigsList)
                    addStrideLengthSplits(activityType, workoutTimeSeriesData, splitsGraphConfigsList)
                    addGroundContactTimeSplits(activityType, workoutTimeSeriesData, splitsGraphConfigsList)
                    addFootStrikeAngleSplits(activityType, workoutTimeSeriesData, splitsGraphConfigsList)
                }
            }
            return splitsGraphConfigsList
        }
        return emptyList()
    }

    /**
     * Precondition: the distance series needs at least one entry, because entryAt(0) reads its
     * first offset, and configs from getSplitsGraphConfigs ensure more than two. An empty config
     * list returns an empty list before any cast or walk.
     */
    fun getStaticSplitGraphData(
        workout: Workout, graphConfigList: List<SplitsGraphConfig>, user: User,
        useUaProductColor: Boolean, isSpeed: Boolean
    ): List<BaseSplitGraphData> {
        if (graphConfigList.isEmpty()) {
            return emptyList()
        }
        val isImperialUnits = (user as UserImpl).measurementSystem == MeasurementSystem.IMPERIAL
        var splitNumber = 0
        var endDistance = 0.0

        val splitData: SplitData = getSplitData(workout, graphConfigList, useUaProductColor)

        val workoutTimeSeriesData =
            (workout as WorkoutImpl).timeSeriesData
        val workoutAggregates = workout.aggregates

        // Thresholds advance by a fixed step in the user's unit. With a step of 1.0 and metric
        // units, splits close at the first entries past 1, 2 and 3 kilometers.
        val offsetInSplit: Float = splitInterval.distance
        var distanceOfNextSplit: Float = offsetInSplit
        var splitEntries: MutableList<WorkoutDistanceEntry> = ArrayList()
        val startTime: Double =
            (workoutTimeSeriesData as WorkoutTimeSeriesImpl).distanceTimeSeries
                .entryAt(0).offset

        // Starts at the first entry's offset, then becomes the offset of the entry that closed the
        // previous split.
        var prevSplitTime = startTime

        // lastRecord is used for calculating the time elapsed during the last entry
        var lastRecord: WorkoutDistanceEntry? = null
        for (current in workoutTimeSeriesData.distanceTimeSeries) {
            splitEntries.add(current as WorkoutDistanceEntry)
            lastRecord = current

            endDistance = if (isImperialUnits) {
                Utils.metersToMiles((current as WorkoutDistanceEntryImpl).getDistance())
            } else {
                Utils.metersToKilometers((current as WorkoutDistanceEntryImpl).getDistance())
            }
            // An entry exactly on the threshold stays in the open split; the split closes only on
            // an entry strictly past it. With entries at 0.4, 0.9 and 1.2 km and a step of 1.0,
            // split 0 closes at 1.2 km holding all three entries, and the next threshold becomes
            // 2.0. An entry jumping past several thresholds closes only one split.
            if (endDistance > distanceOfNextSplit) {
                val endTime: Double =
                    current.offset

                // Here endDistanceOfLastFullSplit is the threshold just crossed, not the entry's
                // actual distance. previousSplitTime is 0f because calculateSplit reads it only
                // for the final split.
                calculateSplit(
                    splitNumber, prevSplitTime, endTime,
                    distanceOfNextSplit, 0f, splitData
                )

                // Add bar chart entry.
                val distanceBarValue = getDistanceBarValue(
                    splitEntries, splitData.paceSpeedEntries.isEmpty(),
                    isImperialUnits, isSpeed
                )
                // The bar's x value is the zero-based split number. isFirst is true only while no
                // bar has been added yet, so only the first bar is measured from zero.
                splitData.paceSpeedEntries.add(
                    BarEntry(
                        splitNumber.toFloat(),
                        distanceBarValue
                    )
                )

                // Reset splitEntries and startTime
                distanceOfNextSplit += offsetInSplit
                splitNumber++

                splitEntries = ArrayList()

                // Set the previous split time to that of the last split
                prevSplitTime = lastRecord.offset
            }
        }

        // Save leftover splits
        if (!splitEntries.isEmpty()) {
            // Add bar chart entry.
            val distanceBarValue = getDistanceBarValue(
                splitEntries, splitData.paceSpeedEntries.isEmpty(),
                isImperialUnits, isSpeed
            )
            // Entries past the last threshold form one more bar under the next split number, so a
            // 2.5 km workout with a step of 1.0 yields bars 0, 1 and 2. When the final entry
            // itself closed a split, splitEntries is empty and no final split is added.
            splitData.paceSpeedEntries.add(
                BarEntry(
                    splitNumber.toFloat(),
                    distanceBarValue
                )
            )

            // calculate the final split; endTime is the full time of the workout
            val elapsedTime: Float = if (lastRecord != null) {
                (workoutAggregates as WorkoutAggregatesImpl)
                    .elapsedTimeTotal?.toFloat()
                    ?: (lastRecord as WorkoutDistanceEntryImpl).offset.toFloat()
            } else {
                -1f
            }

            // Passing -1.0 as the end sends TimeSplitData down the elapsed-time path. elapsedTime
            // prefers the aggregate total elapsed time and falls back to the last entry's offset.
            calculateSplit(splitNumber, prevSplitTime, -1.0, endDistance.toFloat(), elapsedTime, splitData)
        }
        return getGraphDataListFromSplits(
            workoutAggregates, splitData, useUaProductColor, isSpeed, isImperialUnits
        )
    }

    /**
     * Follows the same walk as getStaticSplitGraphData, with three differences: thresholds are
     * cumulative repetition distances, split numbers start at 1, and calculateSplit gets the
     * crossing entry's converted distance. trainingPlanReps must be non-empty, because its first
     * element is read unconditionally.
     */
    fun getVariableSplitGraphData(
        workout: Workout, graphConfigList: List<SplitsGraphConfig>, user: User,
        useUaProductColor: Boolean, isSpeed: Boolean, trainingPlanReps: List<TrainingPlanRepetition>
    ): List<BaseSplitGraphData> {
        if (graphConfigList.isEmpty()) {
            return emptyList()
        }
        val isImperialUnits =
            (user as UserImpl).measurementSystem == MeasurementSystem.IMPERIAL
        var splitNumber = 1
        var endDistance = 0.0

        val splitData: SplitData = getSplitData(workout, graphConfigList, useUaProductColor)

        val workoutTimeSeriesData =
            (workout as WorkoutImpl).timeSeriesData
        val workoutAggregates = workout.aggregates

        // With repetitions of 400 and 800 m, the first threshold is 400. An entry at 410 m closes
        // split 1 and moves the threshold to 1200, and an entry at 1210 m closes split 2.
        // splitNumber then becomes 3, above the two repetitions, so every later entry goes to
        // leftover split 3.
        val offsetInSplit = (trainingPlanReps[0]
                as TrainingPlanRepetitionImpl).distance
        var distanceOfNextSplit = offsetInSplit
        var splitEntries: MutableList<WorkoutDistanceEntry> = ArrayList()
        val startTime: Double =
            (workoutTimeSeriesData as WorkoutTimeSeriesImpl).distanceTimeSeries
                .entryAt(0).offset
        var prevSplitTime = startTime

        // lastRecord is used for calculating the time elapsed during the last entry
        var lastRecord: WorkoutDistanceEntry? = null
        for (current in workoutTimeSeriesData.distanceTimeSeries) {
            splitEntries.add(current as WorkoutDistanceEntry)

            endDistance = if (isImperialUnits) {
                Utils.metersToMiles((current as WorkoutDistanceEntryImpl).getDistance())
            } else {
                Utils.metersToKilometers((current as WorkoutDistanceEntryImpl).getDistance())
            }
            lastRecord = current
            // The repetitions' distances are in metres, so the threshold is compared against the
            // entry's distance in metres, and splits stop once splitNumber passes the number of
            // repetitions; later entries all fall into the leftover split.
            if (current.getDistance() > distanceOfNextSplit && splitNumber <= trainingPlanReps.size) {
                val endTime: Double =
                    current.offset

                calculateSplit(
                    splitNumber, prevSplitTime, endTime,
                    endDistance.toFloat(), 0f, splitData
                )

                val distanceBarValue = getDistanceBarValue(
                    splitEntries, splitData.paceSpeedEntries.isEmpty(),
                    isImperialUnits, isSpeed
                )
                splitData.paceSpeedEntries.add(
                    BarEntry(
                        splitNumber.toFloat(),
                        distanceBarValue
                    )
                )

                // Move the threshold on by the next repetition, if there is one
                if (splitNumber < trainingPlanReps.size) {
                    // Because split numbers are one-based, index splitNumber names the next
                    // repetition. The !! throws NullPointerException when that repetition has no
                    // distance.
                    val repDistance: Double =
                        ((trainingPlanReps[splitNumber]
                                as TrainingPlanRepetitionImpl).distance)!!
                    distanceOfNextSplit += repDistance
                }

                // Reset splitEntries and startTime
                splitNumber++
                splitEntries = ArrayList()

                // Set the previous split time to that of the last split
                prevSplitTime = lastRecord.offset
            }
        }

        // Save leftover splits
        if (splitEntries.size > 0) {
            val distanceBarValue = getDistanceBarValue(
                splitEntries, splitData.paceSpeedEntries.isEmpty(),
                isImperialUnits, isSpeed
            )
            // The leftover bar uses the current splitNumber, one past the last closed split, or 1
            // when no split closed.
            splitData.paceSpeedEntries.add(
                BarEntry(
                    splitNumber.toFloat(),
                    distanceBarValue
                )
            )
            // calculate the final split; endTime is the full time of the workout
            val elapsedTime: Float
            // lastRecord is updated on every entry, so here it holds the final distance entry
            // whose offset is the fallback.
            if (lastRecord != null) {
                elapsedTime = (workoutAggregates as WorkoutAggregatesImpl)
                    .elapsedTimeTotal?.toFloat()
                    ?: (lastRecord as WorkoutDistanceEntryImpl).offset.toFloat()
            } else {
                elapsedTime = -1f
            }
            // This mirrors the static walk's final call: -1.0 selects the elapsed-time path in
            // calculateSplit.
            calculateSplit(splitNumber, prevSplitTime, -1.0, endDistance.toFloat(), elapsedTime, splitData)
        }
        return getGraphDataListFromSplits(
            workoutAggregates, splitData, useUaProductColor, isSpeed, isImperialUnits
        )
    }

    /**
     * Mutable holder for one walk. timeSeriesDataList keeps getSplitData's config order, and
     * paceSpeedEntries gains one bar per closed split plus the leftover, in split order. As a data
     * class, its equality and hashCode compare both lists' contents.
     */
    data class SplitData(
        var timeSeriesDataList: MutableList<SplitTimeSeriesBase> = ArrayList(),
        val paceSpeedEntries: MutableList<BarEntry> = ArrayList()
    )

    companion object
}
