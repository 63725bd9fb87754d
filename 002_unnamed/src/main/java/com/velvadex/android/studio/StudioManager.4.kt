package com.velvadex.android.studio

import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.rollout.RolloutManager
import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.Aggregator
import io.uacf.studio.Studio.Linker
import io.uacf.studio.data.StudioFormCoachingStats
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.device.atlas.aggregator.DeviceAsleepDisconnectionAggregator
import io.uacf.studio.device.atlas.aggregator.OutOfRangeDisconnectionAggregator
import io.uacf.studio.device.atlas.aggregator.UnknownDisconnectionAggregator
import io.uacf.studio.energy.EnergyProcessor
import io.uacf.studio.gaitcoaching.CadencePercentInRangeProcessor
import io.uacf.studio.gaitcoaching.CadenceStateProcessor
import io.uacf.studio.gaitcoaching.GaitCoachingOverlayMonitor
import io.uacf.studio.location.DistanceMovingAverageForSpeedProcessor
import io.uacf.studio.location.PaceMonitor
import io.uacf.studio.storage.TimeSeriesMonitor
import io.uacf.studio.system.DataTableMonitor
import io.uacf.studio.system.LifecycleIsNotPausedFilter
import io.uacf.studio.system.SourceLogMonitor
import io.uacf.studio.util.AcceptableRangeProcessor
import io.uacf.studio.util.MedianProcessor
import io.uacf.studio.util.StorageMonitor
import io.uacf.studio.util.TimeDeltaProcessor
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.roundToInt

@ForApplication
class StudioManager {
    // Injected Processors, Monitors, and Aggregators
    @Inject
    lateinit var atlasMedianProcessor: MedianProcessor
    @Inject
    lateinit var cadenceAcceptableRangeProcessor: AcceptableRangeProcessor
    @Inject
    lateinit var cadencePercentInRangeProcessor: CadencePercentInRangeProcessor
    @Inject
    lateinit var cadenceStateProcessor: CadenceStateProcessor
    @Inject
    lateinit var cadenceTimeDeltaProcessor: TimeDeltaProcessor
    @Inject
    lateinit var dataTableMonitor: DataTableMonitor
    @Inject
    lateinit var energyProcessor: EnergyProcessor
    @Inject
    lateinit var distanceAggregator: Aggregator
    @Inject
    lateinit var distanceMovingAverageForSpeedProcessor: DistanceMovingAverageForSpeedProcessor
    @Inject
    lateinit var footStrikeAngleAggregator: Aggregator
    @Inject
    lateinit var lifecycleIsNotPausedFilterProvider: Provider<LifecycleIsNotPausedFilter>
    @Inject
    lateinit var paceMonitor: PaceMonitor
    @Inject
    lateinit var rolloutManager: RolloutManager
    @Inject
    lateinit var sourceLogMonitor: SourceLogMonitor
    @Inject
    lateinit var speedForUserInterfaceAggregator: Aggregator
    @Inject
    lateinit var strideCadenceAggregator: Aggregator
    @Inject
    lateinit var strideLengthAggregator: Aggregator
    @Inject
    lateinit var timeSeriesMonitor: TimeSeriesMonitor


    /**
     * The time delta is computed after the target-range step, and its output feeds the
     * percent-in-range step. Each step takes the previous step's linker as input, so the call
     * order fixes the processing order.
     */
    private fun configureGcCadenceTimeDeltaLinker(targetRangeLinker: Linker): Linker {
        return targetRangeLinker.extend(cadenceTimeDeltaProcessor)
                .attach(object: GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.LONG) {
                    override suspend fun onStoreLong(value: Long) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(StudioFormCoachingStats(timeDelta = value))
                    }
                    override fun key(): StudioField {
                        return StudioField.TIME_DELTA
                    }

                })
    }

    /**
     * Two monitors hang off the state processor output, one for the current state (which may be
     * null) and one for the total time in that state. Each sends a stats object carrying only its
     * own value.
     */
    private fun configureGcCadenceStateLinker(cadencePercentInRangeLinker: Linker): Linker {
        return cadencePercentInRangeLinker.extend(cadenceStateProcessor)
                .attach(object: GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.STRING) {
                    override suspend fun onStoreString(value: String?) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(StudioFormCoachingStats(currentState = value))
                    }
                    override fun key(): StudioField {
                        return StudioField.CURRENT_STATE
                    }
                }).attach(object: GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.LONG) {
                    override suspend fun onStoreLong(value: Long) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(StudioFormCoachingStats(totalTimeForState = value))
                    }
                    override fun key(): StudioField {
                        return StudioField.TOTAL_TIME_FOR_STATE
                    }
                })
    }

    /**
     * Percent in range is reported as a Double and sits between the time-delta step and the state
     * step.
     */
    private fun configureGcCadencePercentInRangeLinker(cadenceTimeDeltaLinker: Linker): Linker {
        return cadenceTimeDeltaLinker.extend(cadencePercentInRangeProcessor)
                .attach(object: GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.DOUBLE) {
                    override suspend fun onStoreDouble(value: Double) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(StudioFormCoachingStats(percentInRange = value))
                    }
                    override fun key(): StudioField {
                        return StudioField.PERCENT_IN_RANGE
                    }
                })
    }

    /**
     * Eligibility is decided on values that have already passed the not-paused filter, so paused
     * time is never marked eligible.
     */
    private fun configureGcAcceptableRangeProcessor(notPausedLinker: Linker): Linker {
        return notPausedLinker.extend(cadenceAcceptableRangeProcessor)
                .attach(object: GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.BOOLEAN) {
                    override suspend fun onStoreBoolean(value: Boolean) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(
                                StudioFormCoachingStats(coachingTimeEligible = value))
                    }
                    override fun key(): StudioField {
                        return StudioField.COACHING_TIME_ELIGIBLE
                    }
                })
    }

    private fun configureAtlasUnknownDisconnectionAggregator(notPausedLinker: Linker) {
        // A null sum leaves storage untouched. The Number is rounded to the nearest whole count,
        // so a sum of 2.6 is stored as 3.
        notPausedLinker.extend(UnknownDisconnectionAggregator("UnknownDisconnectionAggregator"))
                .attach(object: StorageMonitor() {
                    override suspend fun onStoreSum(startTime: Long, endTime: Long, sum: Number?) {
                        sum?.let {
                            recordStatsStorage.setUnknownDisconnections(it.toFloat().roundToInt())
                        }
                    }

                    override suspend fun onComplete() {

                    }

                    override fun dataType(): String {
                        return StudioDataType.ATLAS_DISCONNECT.id
                    }

                    override fun field(): String {
                        return StudioField.UNKNOWN_REASON_DISCONNECTIONS.id
                    }
                })
    }

    private fun configureAtlasSleepAggregator(notPausedLinker: Linker) {
        // Same rounding rule as the unknown-disconnection count: a null sum is skipped and 1.4 is
        // stored as 1.
        notPausedLinker.extend(DeviceAsleepDisconnectionAggregator("DeviceAsleepDisconnectionAggregator"))
                .attach(object: StorageMonitor() {
                    override suspend fun onStoreSum(startTime: Long, endTime: Long, sum: Number?) {
                        sum?.let {
                            recordStatsStorage.setDeviceAsleepDisconnections(it.toFloat().roundToInt())
                        }
                    }

                    override suspend fun onComplete() {

                    }

                    override fun dataType(): String {
                        return StudioDataType.ATLAS_DISCONNECT.id
                    }

                    override fun field(): String {
                        return StudioField.DEVICE_ASLEEP_DISCONNECTIONS.id
                    }
                })
    }

    private fun configureAtlasOutOfRangeAggregator(notPausedLinker: Linker) {
        // Same rounding rule as the other disconnection counts. All three read the same disconnect
        // data type and differ only by field.
        notPausedLinker.extend(OutOfRangeDisconnectionAggregator("OutOfRangeDisconnectionAggregator"))
                .attach(object: StorageMonitor() {

                    override suspend fun onStoreSum(startTime: Long, endTime: Long, sum: Number?) {
                        sum?.let {
                            recordStatsStorage.setOutOfRangeDisconnections(it.toFloat().roundToInt())
                        }
                    }

                    override suspend fun onComplete() {

                    }

                    override fun dataType(): String {
                        return StudioDataType.ATLAS_DISCONNECT.id
                    }

                    override fun field(): String {
                        return StudioField.OUT_OF_RANGE_DISCONNECTIONS.id
                    }
                })
    }

    private fun configureAtlasFootStrikeAngleChain(notPausedLinker: Linker) {

        // A null average is stored as an empty string rather than left unchanged, so a missing
        // average clears any earlier value.
        notPausedLinker.extend(footStrikeAngleAggregator)
                .attach(timeSeriesMonitor, object: StorageMonitor() {

                    override suspend fun onStoreAvg(startTime: Long, endTime: Long, avg: Number?) {
                        recordTimer.recordStatsManager.avgFootstrikeAngle = avg?.toString() ?: ""
                    }

                    override suspend fun onComplete() {

                    }

                    override fun dataType(): String {
                        return DataType.FOOT_STRIKE_ANGLE.id
                    }

                    override fun field(): String {
                        return Field.ANGLE.id
                    }
                })
    }

    private fun configureAtlasStrideCadenceChain(notPausedLinker: Linker) {
        notPausedLinker.extend(strideCadenceAggregator)
                .attach(timeSeriesMonitor, StrideCadenceChainSource(this))
    }

    private fun configureAtlasStrideLengthChain(notPausedLinker: Linker) {
        notPausedLinker.extend(strideLengthAggregator)
                .attach(timeSeriesMonitor, StrideLengthChainSource(this))
    }

    private fun configureAtlasMedianProcessor(notPausedLinker: Linker) {
        // The median output is sent to its listener first and then aggregated for the UI speed
        // shown in the data table. Reordering these links would change what the speed aggregator
        // receives.
        notPausedLinker.extend(atlasMedianProcessor)
                .attach(AtlasMedianProcessorListener(this))
                .extend(speedForUserInterfaceAggregator)
                .attach(dataTableMonitor)
    }

    private fun configureDistanceChains() {
        // Distance values are filtered so that nothing passes while the lifecycle is paused, then
        // aggregated. The energy chain and the monitors below share that aggregated stream.
        val linker = getLinker("distance_linker")

        // Monitors below hang off the aggregated distance, before the energy processor
        val distanceLinker = linker.extend(lifecycleIsNotPausedFilterProvider.get())
                .extend(distanceAggregator)

        // The energy processor extends the shared distance linker, so energy values are fed from
        // aggregated distance and land in the data table separately from the raw distance
        // monitors.
        distanceLinker.extend(energyProcessor)
                .attach(dataTableMonitor)

        // Several monitors attach to the same link, so each one receives every aggregated distance
        // value.
        distanceLinker.attach(paceMonitor,
                timeSeriesMonitor,
                object : StorageMonitor() {

                    // Holds the last sum reported, not a running total. A null sum keeps the
                    // previous value, and if no sum arrives, 0 is emitted on completion.
                    var totalDistance: Float = 0f

                    override suspend fun onStoreSum(startTime: Long, endTime: Long, sum: Number?) {
                        sum?.let {
                            totalDistance = it.toFloat()
                        }
                    }

                    // Distance is pushed to the emitter only once, on completion, so the UI sees
                    // the final total rather than each interim sum.
                    override suspend fun onComplete() {
                        coreStudioDataEmitter.updateDistance(totalDistance)
                    }

                    override fun dataType(): String {
                        return DataType.DISTANCE.id
                    }

                    override fun field(): String {
                        return Field.DISTANCE.id
                    }
                }
                , dataTableMonitor)
    }

    private fun configureControlChains() {
        val linker = getLinker("control_producer_linker")

        // The moving-average branch and the direct monitors both hang off the same control linker,
        // so each sees the same unprocessed control values.
        linker.extend(distanceMovingAverageForSpeedProcessor)
                .attach(dataTableMonitor)

        linker.attach(ControlChainsMonitor(),
                sourceLogMonitor,
                dataTableMonitor
        )
    }

    private fun configureAutoPauseFromGps() {
        // Unrecognised or missing variants fall back to the legacy GPS auto pause, the same as
        // "control".
        var currentAutoPauseVariant = rolloutManager.getAutoPauseAlgorithmVariant()

        when (currentAutoPauseVariant) {
            "control" -> {
                linkLegacyGpsAutoPause(true)
            }
            "parallel_algo_variant" -> {
                // In the parallel variant both the legacy and updated auto-pause chains are
                // linked.
                linkBothAutoPauses()
            }
            "v2_auto_pause" -> {
                linkUpdatedGpsAutoPause()
            }
            else -> {
                linkLegacyGpsAutoPause(true)
            }
        }
    }
}
