package com.velvadex.android.studio

import com.velvadex.android.config.scope.ForApplication
import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.Aggregator
import io.uacf.studio.Monitor
import io.uacf.studio.Studio
import io.uacf.studio.data.StudioFormCoachingStats
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.device.heart.CurrentHeartRateMonitor
import io.uacf.studio.events.EventInterface
import io.uacf.studio.gaitcoaching.CadenceTargetRangeProcessor
import io.uacf.studio.gaitcoaching.GaitCoachingOverlayMonitor
import io.uacf.studio.location.FilteredLocationMonitor
import io.uacf.studio.location.HorizontalAccuracyStorageMonitor
import io.uacf.studio.location.RawLocationMonitor
import io.uacf.studio.storage.TimeSeriesMonitor
import io.uacf.studio.system.DataTableMonitor
import io.uacf.studio.system.HeartRateValidationFilter
import io.uacf.studio.system.LifecycleIsNotPausedFilter
import io.uacf.studio.system.LifecycleIsRecordingFilter
import io.uacf.studio.system.SourceLogMonitor
import io.uacf.studio.util.MedianProcessor
import io.uacf.studio.util.StorageMonitor
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

@ForApplication
class StudioManager {
    @Inject
    lateinit var cadenceTargetRangeProcessor: CadenceTargetRangeProcessor

    @Inject
    lateinit var currentHeartRateMonitor: CurrentHeartRateMonitor

    @Inject
    lateinit var dataTableMonitor: DataTableMonitor

    @Inject
    lateinit var filteredLocationMonitor: FilteredLocationMonitor

    @Named("GaitCoachingMedianProcessor")
    @Inject
    lateinit var gaitCoachingMedianProcessor: MedianProcessor

    @Inject
    lateinit var heartRateAggregator: Aggregator

    @Inject
    lateinit var heartRateValidationFilter: HeartRateValidationFilter

    @Inject
    lateinit var horizontalAccuracyAggregator: Aggregator

    @Inject
    lateinit var horizontalAccuracyStorageMonitor: HorizontalAccuracyStorageMonitor

    /**
     * A Provider is injected so each chain can call get() for its own filter rather than receiving
     * one field-held instance.
     */
    @Inject
    lateinit var lifecycleIsNotPausedFilterProvider: Provider<LifecycleIsNotPausedFilter>

    @Inject
    lateinit var lifecycleIsRecordingFilterProvider: Provider<LifecycleIsRecordingFilter>

    @Inject
    lateinit var pedometerAggregator: Aggregator

    @Inject
    lateinit var rawLocationMonitor: RawLocationMonitor

    @Inject
    lateinit var sourceLogMonitor: SourceLogMonitor

    @Inject
    lateinit var speedAggregator: Aggregator

    @Inject
    lateinit var speedForTimeSeriesAggregator: Aggregator

    @Inject
    lateinit var timeSeriesMonitor: TimeSeriesMonitor

    /**
     * Each linker is looked up by name on first access only. The configure methods call getLinker
     * with the same names directly rather than using these properties.
     */
    private val filteredLocationLinker: Studio.Linker by lazy { getLinker("filtered_location_linker") }
    private val distanceFromLocationLinker: Studio.Linker by lazy { getLinker("distance_from_location_linker") }
    private val distanceLinker: Studio.Linker by lazy { getLinker("distance_linker") }
    private val speedFromDistanceLinker: Studio.Linker by lazy { getLinker("speed_from_distance_linker") }
    private val speedForUiLinker: Studio.Linker by lazy { getLinker("speed_for_ui_linker") }
    private val speedForTimeSeriesLinker: Studio.Linker by lazy { getLinker("speed_for_time_series_linker") }
    private val atlasLinker: Studio.Linker by lazy { getLinker("atlas_linker") }
    private val atlasVXLinker: Studio.Linker by lazy { getLinker("atlas_vx_linker") }
    private val heartRateLinker: Studio.Linker by lazy { getLinker("heart_rate_linker") }
    private val bleHeartRateLinker: Studio.Linker by lazy { getLinker("ble_heart_rate_linker") }
    private val intensityLinker: Studio.Linker by lazy { getLinker("intensity_linker") }
    private val accelerometerLinker: Studio.Linker by lazy { getLinker("accelerometer_linker") }
    private val controlProducerLinker: Studio.Linker by lazy { getLinker("control_producer_linker") }
    private val intervalProducerLinker: Studio.Linker by lazy { getLinker("interval_producer_linker") }

    /**
     * Builds the median stage on top of the given acceptable-range linker. The returned linker is
     * the median stage, which configureGcTargetRangeLinker extends further.
     */
    private fun configureGcMedianLinker(
        acceptableRangeLinker: Studio.Linker
    ): Studio.Linker {
        return acceptableRangeLinker.extend(gaitCoachingMedianProcessor).attach(
            GcMedianProcessorMonitor(this@StudioManager, GaitCoachingOverlayMonitor.DataType.DOUBLE),
        ).attach(
            object : GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.DOUBLE) {
                override fun key(): StudioField {
                    return StudioField.MEDIAN_SPEED
                }
                // Each update carries only medianSpeedMetersPerSecond. The other form-coaching
                // fields are left at whatever StudioFormCoachingStats uses by default.
                override suspend fun onStoreDouble(value: Double) {
                    coreStudioDataEmitter.formCoachingStatsUpdated(
                        StudioFormCoachingStats(
                            medianSpeedMetersPerSecond = value,
                        ),
                    )
                }
            },
        )
    }

    /**
     * The cadence target range is computed from the output of the median stage, so it must be
     * built on the linker returned by configureGcMedianLinker.
     */
    private fun configureGcTargetRangeLinker(medianLinker: Studio.Linker): Studio.Linker {
        return medianLinker.extend(cadenceTargetRangeProcessor)
            .attach(
                object : GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.DOUBLE) {
                    override fun key(): StudioField {
                        return StudioField.MIN_CADENCE
                    }
                    override suspend fun onStoreDouble(value: Double) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(
                            StudioFormCoachingStats(
                                minCadence = value,
                            ),
                        )
                    }
                },
            )
            .attach(
                object : GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.DOUBLE) {
                    override fun key(): StudioField {
                        return StudioField.MAX_CADENCE
                    }
                    override suspend fun onStoreDouble(value: Double) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(
                            StudioFormCoachingStats(
                                maxCadence = value,
                            ),
                        )
                    }
                },
            )
            .attach(
                object : GaitCoachingOverlayMonitor(GaitCoachingOverlayMonitor.DataType.STRING) {
                    override fun key(): StudioField {
                        return StudioField.CADENCE_SUMMARY
                    }
                    // The summary may be null, and null is passed straight through to the emitter.
                    override suspend fun onStoreString(value: String?) {
                        coreStudioDataEmitter.formCoachingStatsUpdated(
                            StudioFormCoachingStats(
                                cadenceSummary = value,
                            ),
                        )
                    }
                },
            )
    }

    private fun configureHeartRateChains() {
        // Heart-rate events reach currentHeartRateMonitor before any filtering, so the current
        // reading still updates while paused. Storage and the data table only receive values that
        // pass the pause and validation filters and then the aggregator.
        getLinker("heart_rate_linker")
                .attach(currentHeartRateMonitor)
                .extend(lifecycleIsNotPausedFilterProvider.get())
                .extend(heartRateValidationFilter)
                .extend(heartRateAggregator)
                .attach(timeSeriesMonitor, HeartRateChainSource(this@StudioManager), dataTableMonitor)
    }

    private fun configureIntensityChains() {
        getLinker("intensity_linker")
                .attach(IntensityChainSource(this@StudioManager), dataTableMonitor)
    }

    private fun configureIntervalChains() {
        getLinker("interval_producer_linker")
                .attach(sourceLogMonitor)
    }

    private fun configureLocationChains() {
        // Monitors attached before the not-paused filter see every filtered location, including
        // those while paused. This covers the source log, the raw location monitor and the
        // gpsStatsStorage counter. Everything after the filter only sees locations from unpaused
        // time.
        getLinker("filtered_location_linker")
                .attach(
                    sourceLogMonitor, rawLocationMonitor,

                    object : Monitor {
                        override suspend fun onMonitor(input: EventInterface) {
                            gpsStatsStorage.included()
                        }
                    },
                )
                .extend(lifecycleIsNotPausedFilterProvider.get())
                .attach(timeSeriesMonitor, filteredLocationMonitor)
                .extend(horizontalAccuracyAggregator)
                .attach(horizontalAccuracyStorageMonitor, dataTableMonitor)
    }

    /**
     * Each chain gets its own filter from the provider instead of sharing one instance between
     * linkers.
     */
    private fun configureSpeedChains() {
        getLinker("speed_for_ui_linker")
                .extend(lifecycleIsNotPausedFilterProvider.get())
                .extend(speedAggregator)
                .attach(SpeedChainSource(this@StudioManager), dataTableMonitor)

        // This is a separate aggregator from the UI speed chain, so the time-series speed and the
        // UI speed are aggregated independently.
        getLinker("speed_for_time_series_linker")
                .extend(lifecycleIsNotPausedFilterProvider.get())
                .extend(speedForTimeSeriesAggregator)
                .attach(timeSeriesMonitor, dataTableMonitor)
    }

    private fun configureStepsChains() {
            // Named "stepLinker" and kept in a local because it is used twice: once for the
            // filtered chain below and once more for the unfiltered monitors.
            val stepLinker = getLinker("step_linker")
            // A step must pass both the recording filter and the not-paused filter before
            // pedometerAggregator counts it. Moving these extend calls after the aggregator would
            // let steps taken while paused or not recording into the total.
            stepLinker
                .extend(lifecycleIsRecordingFilterProvider.get())
                .extend(lifecycleIsNotPausedFilterProvider.get())
                .extend(pedometerAggregator)
                .attach(
                    timeSeriesMonitor,

                    // Calculate the number of steps that were taken in this session.
                    object : StorageMonitor() {
                        var numSteps = 0

                        override fun dataType(): String {
                            return DataType.STEPS.id
                        }

                        override fun field(): String {
                            return Field.STEPS.id
                        }

                        // A null sum leaves the previous count in place. Each non-null sum
                        // replaces numSteps instead of adding to it, so the value passed on at
                        // completion is the last sum stored.
                        override suspend fun onStoreSum(start: Long, end: Long, sum: Number?) {
                            if (sum != null) {
                                numSteps = sum.toInt()
                            }
                        }

                        // This reports numSteps when the chain completes. If no sum was ever
                        // stored, it reports 0.
                        override suspend fun onComplete() {
                            coreStudioDataEmitter.updateRunSteps(numSteps)
                        }
                    },
                )
            // The source log and data table see the unfiltered step events.
            stepLinker.attach(sourceLogMonitor, dataTableMonitor)
    }
}
