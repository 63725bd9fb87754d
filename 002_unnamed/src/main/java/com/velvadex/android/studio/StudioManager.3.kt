package com.velvadex.android.studio

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.rollout.RolloutManager
import io.uacf.studio.BufferedPriority
import io.uacf.studio.Monitor
import io.uacf.studio.Priority
import io.uacf.studio.Studio
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioDataValue
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.device.atlas.aggregator.ConnectionAttemptFailureAggregator
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface
import io.uacf.studio.system.LifecycleIsNotPausedFilter
import io.uacf.studio.util.StorageMonitor
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.math.roundToInt

@ForApplication
class StudioManager @Inject constructor() {

    private fun configStudio() {
        // Setup our linkers
        configureLocationChains()
        configureDistanceChains()
        configureSpeedChains()
        configureAutoPauseFromGps()
        configureHeartRateChains()
        configureIntensityChains()
        configureStepsChains()
        configureControlChains()
        configureIntervalChains()
        configureAtlas()
    }

    private fun configureAtlas() {
        // Every Atlas chain below shares this one extended linker, so all of them stop producing
        // while the lifecycle filter reports the app as paused.
        val notPausedLinker = getLinker("atlas_linker").extend(lifecycleIsNotPausedFilterProvider.get())
        setupAtlasGroundContactTimeChain(notPausedLinker)
        configureAtlasFootStrikeAngleChain(notPausedLinker)
        configureAtlasStrideCadenceChain(notPausedLinker)
        // This is the only Atlas step that doesn't take the not-paused linker, so whatever chain
        // it links isn't gated by the lifecycle filter here.
        configureAtlasAutoPause()
        configureAtlasStrideLengthChain(notPausedLinker)
        configureAtlasOutOfRangeAggregator(notPausedLinker)
        configureAtlasSleepAggregator(notPausedLinker)
        configureAtlasConnectionFailureAggregator(notPausedLinker)
        configureAtlasUnknownDisconnectionAggregator(notPausedLinker)
        configureAtlasConnectionStatusMonitor(notPausedLinker)
        configureAtlasMedianProcessor(notPausedLinker)
        setupGaitCoachingChains(notPausedLinker)
    }

    // picks the auto pause algorithm from the rollout variant, legacy by default
    private fun configureAtlasAutoPause() {
        // The "control" variant and any unknown or missing variant both fall back to the legacy
        // algorithm, so a new variant string does nothing until it gets its own branch here.
        when (rolloutManager.autoPauseAlgorithmVariant) {
            "control" -> linkLegacyAtlasAutoPause(true)
            "parallel_algo_variant" -> linkBothAtlasAutoPause()
            "v2_auto_pause" -> linkUpdatedAtlasAutoPause()
            else -> linkLegacyAtlasAutoPause(true)
        }
    }

    private fun configureAtlasConnectionFailureAggregator(notPausedLinker: Studio.Linker) {
        notPausedLinker.extend(ConnectionAttemptFailureAggregator("ConnectionAttemptFailureAggregator"))
            .attach(object : StorageMonitor() {
                override fun dataType(): String {
                    return StudioDataType.ATLAS_DISCONNECT.id
                }

                override fun field(): String {
                    return StudioField.CONNECTION_ATTEMPT_FAILURE_DISCONNECTIONS.id
                }

                override suspend fun onComplete() {
                }

                override suspend fun onStoreSum(start: Long, end: Long, sum: Number?) {
                    // A null sum leaves the stored count as it was. A non-null sum overwrites it
                    // rather than adding to it, so 2.6 is stored as 3.
                    if (sum != null) {
                        recordStatsStorage.connectionAttemptsFailed = sum.toFloat().roundToInt()
                    }
                }
            })
    }

    private fun configureAtlasConnectionStatusMonitor(notPausedLinker: Studio.Linker) {
        notPausedLinker.attach(object : Monitor {
            override suspend fun onMonitor(input: EventInterface) {
                if (input is DataEvent) {
                    val dataValue: StudioDataValue? = input.getDataValue(StudioField.ATLAS_STATUS, StudioDataType.ATLAS_INFO)
                    // Only an ATLAS_STATUS int of 2 counts as connected. Any other status, or a
                    // null one, falls through to the disconnect checks.
                    if (dataValue?.intValue == 2) {
                        MmfLogger.debug(StudioManager::class.java, "Connected atlas shoe, update total time disconnected")
                        // The total has to be updated before the last disconnection timestamp is
                        // cleared, because the update works from that timestamp.
                        recordStatsStorage.updateTotalTimeDisconnected()
                        recordStatsStorage.clearLastDisconnectionTimestamp()
                    } else if (input.getDataValue(StudioField.CONNECTION_ATTEMPT_FAILURE_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null
                        || input.getDataValue(StudioField.CONNECTION_LIMIT_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null
                        || input.getDataValue(StudioField.DEVICE_ASLEEP_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null
                        || input.getDataValue(StudioField.OUT_OF_RANGE_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null
                        || input.getDataValue(StudioField.UNKNOWN_REASON_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null
                    ) {
                        MmfLogger.debug(StudioManager::class.java, "Disconnected atlas shoe, update timestamp disconnected")
                        recordStatsStorage.updateLastDisconnectionTimestamp()
                    }
                }
            }
        })
    }

    /**
     * The Job is a plain Job rather than a SupervisorJob, so a failed child cancels the whole
     * scope and every later launch in it.
     */
    private val studioScope: CoroutineScope by lazy { CoroutineScope(Job() + dispatcherProvider.io()) }

    //filter to prevent studio chains from running when the application is paused.
    @Inject
    lateinit var lifecycleIsNotPausedFilterProvider: Provider<LifecycleIsNotPausedFilter>

    @Inject
    lateinit var rolloutManager: RolloutManager

    // gps specific
    private val filteredLocationLinker by lazy { configureFilteredLocationLinker() }

    // 1 initial gps specific linker
    private val distanceFromLocationLinker by lazy { getLinker("filtered_location_linker") }
    // 2 extend linkers
    // distance (from atlas or from locations)
    private val distanceLinker by lazy { studio.priority(DistancePriority()) }
    // speed (derived from filtered locations)
    private val speedFromDistanceLinker by lazy { getLinker("filtered_location_linker").extend(distanceMovingAverageForSpeedProcessor) }
    /**
     * This linker extends with the raw speed processor instead of the moving average, so the time
     * series keeps unsmoothed speed while the UI gets the averaged value.
     */
    private val speedFromDistanceRawLinker by lazy { getLinker("filtered_location_linker").extend(speedProcessor) } // for the time series

    // 3 Producer priorities linkers for derived values
    private val speedForUiLinker by lazy { studio.priority(SpeedPriorityForUi()) } //  gps/atlas distance -> current speed
    private val speedForTimeSeriesLinker by lazy { studio.priority(SpeedPriorityForTimeSeries()) }

    /**
     * Both speed priorities list the Atlas producer first, so Atlas speed wins over GPS-derived
     * speed whenever both report within the interval.
     */
    private inner class SpeedPriorityForUi : Priority() {
        init {
            priorityListSetUp()
        }

        /**
         * The 10000 ms interval is the window used when picking between producers.
         */
        override fun intervalInMillis(): Long = 10000L

        /**
         * The linkers are looked up by name, so every name here must be registered under exactly
         * that string, or getLinker won't find it.
         */
        override fun linkers(): Array<Studio.Linker?> {
            return arrayOf(getLinker("atlas_linker"), getLinker("speed_from_distance_linker"))
        }

        override fun setStudioId(studioId: String?) {
            super.setStudioId(studioId)
        }

        /**
         * The id is a fixed string. The value passed to setStudioId isn't what this returns, so
         * the id can't be renamed through the setter.
         */
        override fun getStudioId(): String? {
            return "SpeedPriority"
        }

        /**
         * The order of this array sets the precedence, and it must match the producers that feed
         * the linkers above.
         */
        override fun orderedProducerSourceStudioIds(): Array<String> {
            return arrayOf("AtlasProducer", "GpsLocationProducer")
        }
    }

    private inner class SpeedPriorityForTimeSeries : Priority() {
        init {
            priorityListSetUp()
        }

        override fun intervalInMillis(): Long = 10000L

        override fun linkers(): Array<Studio.Linker?> {
            return arrayOf(getLinker("atlas_linker"), getLinker("speed_from_distance_raw_linker"))
        }

        override fun setStudioId(studioId: String?) {
            super.setStudioId(studioId)
        }

        override fun getStudioId(): String? {
            return "SpeedPriorityForTimeSeries"
        }

        override fun orderedProducerSourceStudioIds(): Array<String> {
            return arrayOf("AtlasProducer", "GpsLocationProducer")
        }
    }

    /**
     * The buffered priority holds up to 35 events and replays them when they fall within 30000 ms.
     * This lets GPS distance already counted be replaced once Atlas distance shows up, or the
     * other way round.
     */
    private inner class DistancePriority : BufferedPriority() {
        init {
            priorityListSetUp()
        }

        override fun linkers(): Array<Studio.Linker?> {
            return arrayOf(getLinker("atlas_linker"), getLinker("distance_from_location_linker"))
        }

        override fun setStudioId(studioId: String?) {
            super.setStudioId(studioId)
        }

        override fun getStudioId(): String? {
            return "DistancePriority"
        }

        override fun orderedProducerSourceStudioIds(): Array<String?> {
            return arrayOf("AtlasProducer", "GpsLocationProducer")
        }

        override fun getBufferCapacity(): Int {
            return 35
        }

        override fun bufferReplayThresholdMillis(): Long {
            return 30000
        }
    }


    // atlas linkers
    private val atlasLinker by lazy { studio.priority(AtlasPriority()).extend(shoeActivityTypeSelectedFilter) }
    /**
     * The Atlas producer is observed once here. The data table monitor is attached only to this
     * source, not to the heart rate or accelerometer sources.
     */
    private val atlasVXLinker by lazy { studio.observe(atlasProducer).attach(sourceLogMonitor, dataTableMonitor) }

    // heart rate linkers
    // producer priority linkers for heart rate data (attached to a source logger)
    private val heartRateLinker by lazy { studio.priority(HeartRatePriority()) }
    private val uaHeartRateLinker by lazy { studio.observe(uaHeartRateProducer).attach(sourceLogMonitor) }
    private val bleHeartRateLinker by lazy { studio.observe(bleHeartRateProducer).attach(sourceLogMonitor) }

    private inner class HeartRatePriority : Priority() {
        init {
            priorityListSetUp()
        }

        /**
         * Heart rate uses a 1000 ms interval, much shorter than speed's, so a switch between heart
         * rate sources shows within about a second.
         */
        override fun intervalInMillis(): Long {
            return 1000L
        }

        override fun linkers(): Array<Studio.Linker?> {
            return arrayOf(getLinker("ua_heart_rate_linker"), getLinker("ble_heart_rate_linker"))
        }

        override fun setStudioId(studioId: String?) {
            super.setStudioId(studioId)
        }

        override fun getStudioId(): String? {
            return "HeartRatePriority"
        }

        /**
         * The UA heart rate producer comes before the BLE producer, so BLE readings are used only
         * while UA readings are absent.
         */
        override fun orderedProducerSourceStudioIds(): Array<String?> {
            return arrayOf("UAHeartRateProducer", "BleHeartRateProducer")
        }
    }

    // intensity
    private val intensityLinker by lazy { getLinker("heart_rate_linker").extend(intensityProcessor) }


    // step producing linkers
    private val stepLinker by lazy {
        studio.observe(pedometerProducer)
    }
    private val accelerometerLinker by lazy { studio.observe(accelerometerProducer).attach(sourceLogMonitor) }

    private val controlProducerLinker by lazy { studio.observe(controlProducer) }

    private val intervalProducerLinker by lazy { studio.observe(intervalProducer) }
}
