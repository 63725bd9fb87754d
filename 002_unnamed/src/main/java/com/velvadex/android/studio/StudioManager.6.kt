package com.velvadex.android.studio

import com.velvadex.android.activity.record.RecordFragment
import com.velvadex.android.analytics.RecordAnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.studio.system.ControlProducer
import com.ua.zenvenix.premium.user.UserManager
import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.Aggregator
import io.uacf.studio.Studio
import io.uacf.studio.location.DistanceMovingAverageForAutoPauseSpeedProcessor
import io.uacf.studio.location.SpeedProcessor
import io.uacf.studio.storage.TimeSeriesMonitor
import io.uacf.studio.system.ActivityTypeLocationAwareFilter
import io.uacf.studio.system.DataTableMonitor
import io.uacf.studio.system.LifecycleIsRecordingFilter
import io.uacf.studio.system.ShoeNotConnectedFilter
import io.uacf.studio.util.StorageMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

@ForApplication
class StudioManager @Inject constructor() {

    companion object {
        // Keys used to identify a linker with Studio Mode
        const val SPEED_FROM_DISTANCE_RAW_LINKER = "speed_from_distance_raw_linker"
        const val ACCELEROMETER_LINKER = "accelerometer_linker"
        const val INTENSITY_LINKER = "intensity_linker"
        const val ATLAS_LINKER = "atlas_linker"
        const val HEART_RATE_LINKER = "heart_rate_linker"
        const val ATLAS_VX_LINKER = "atlas_vx_linker"
        const val STEP_LINKER = "step_linker"
        const val CONTROL_PRODUCER_LINKER = "control_producer_linker"
        const val FILTERED_LOCATION_LINKER = "filtered_location_linker"
        const val SPEED_FROM_DISTANCE_LINKER = "speed_from_distance_linker"
        const val SPEED_FOR_UI_LINKER = "speed_for_ui_linker"
        const val INTERVAL_PRODUCER_LINKER = "interval_producer_linker"
        const val SPEED_FOR_TIME_SERIES_LINKER = "speed_for_time_series_linker"
        const val BLE_HEART_RATE_LINKER = "ble_heart_rate_linker"
        const val DISTANCE_FROM_LOCATION_LINKER = "distance_from_location_linker"
        const val DISTANCE_LINKER = "distance_linker"
        const val UA_HEART_RATE_LINKER = "ua_heart_rate_linker"

    }

    @Inject
    lateinit var studio: Studio

    @Inject
    @Named("GroundContactTimeAggregator")
    lateinit var groundContactTimeAggregator: Aggregator

    @Inject
    lateinit var controlProducer: ControlProducer

    @Inject
    lateinit var recordTimer: RecordTimer

    @Inject
    lateinit var timeSeriesMonitor: TimeSeriesMonitor

    @Inject
    lateinit var dataTableMonitor: DataTableMonitor

    @Inject
    lateinit var recordEventAnalyticsManager: RecordAnalyticsManager

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var selectedGearManager: SelectedGearManager

    @Inject
    @Named("LifecycleIsRecordingFilter")
    lateinit var lifecycleIsRecordingFilterProvider: Provider<LifecycleIsRecordingFilter>

    @Inject
    lateinit var activityTypeLocationAwareFilterProvider: Provider<ActivityTypeLocationAwareFilter>

    @Inject
    lateinit var shoeNotConnectedFilterProvider: Provider<ShoeNotConnectedFilter>

    @Inject
    lateinit var speedProcessor: SpeedProcessor

    @Inject
    lateinit var distanceMovingAverageForAutoPauseSpeedProcessor: DistanceMovingAverageForAutoPauseSpeedProcessor

    // Lazily created scope and linkers built from the Studio
    private val studioScope by lazy {
        CoroutineScope(SupervisorJob())
    }

    private val uaHeartRateLinker by lazy {
        studio.linker {
            allDiscardingError()
            bindAll()
        }
    }

    private val speedFromDistanceRawLinker by lazy {
        studio.linker {
            allDiscardingError()
            bindAll()
        }
    }

    private val stepLinker by lazy {
        studio.linker {
            allDiscardingError()
            bindAll()
        }
    }

    fun getLinker(name: String): Studio.Linker {
        return when (name) {
            "atlas_linker" -> getAtlasLinker()
            "atlas_vx_linker" -> getAtlasVXLinker()
            "intensity_linker" -> getIntensityLinker()
            "heart_rate_linker" -> getHeartRateLinker()
            "control_producer_linker" -> getControlProducerLinker()
            "filtered_location_linker" -> getFilteredLocationLinker()
            "accelerometer_linker" -> getAccelerometerLinker()
            "distance_linker" -> getDistanceLinker()
            "ble_heart_rate_linker" -> getBleHeartRateLinker()
            "interval_producer_linker" -> getIntervalProducerLinker()
            "distance_from_location_linker" -> getDistanceFromLocationLinker()
            "speed_for_time_series_linker" -> getSpeedForTimeSeriesLinker()
            "speed_from_distance_linker" -> getSpeedFromDistanceLinker()
            "speed_for_ui_linker" -> getSpeedForUiLinker()
            // These three entries return the lazy properties directly, so every call hands back
            // the same linker instance; the named cases above delegate to getter functions.
            SPEED_FROM_DISTANCE_RAW_LINKER -> speedFromDistanceRawLinker
            STEP_LINKER -> stepLinker
            UA_HEART_RATE_LINKER -> uaHeartRateLinker
            else -> {
                Timber.e("Attempted to build a linker with an unknown name: ${name}.")
                null
            }
        } ?: throw NullPointerException("Linker not built")
    }

    // Returns an observed copy of the named linker, or null for an unknown name
    private fun getStudioModeLinker(name: String): Studio.Linker? {
        // Mirrors getLinker but keys on the constants; an unknown name yields null here rather
        // than throwing, because the let below skips observe.
        val linker = when (name) {
            SPEED_FROM_DISTANCE_RAW_LINKER -> speedFromDistanceRawLinker
            ACCELEROMETER_LINKER -> getAccelerometerLinker()
            INTENSITY_LINKER -> getIntensityLinker()
            ATLAS_LINKER -> getAtlasLinker()
            HEART_RATE_LINKER -> getHeartRateLinker()
            ATLAS_VX_LINKER -> getAtlasVXLinker()
            STEP_LINKER -> stepLinker
            CONTROL_PRODUCER_LINKER -> getControlProducerLinker()
            FILTERED_LOCATION_LINKER -> getFilteredLocationLinker()
            SPEED_FROM_DISTANCE_LINKER -> getSpeedFromDistanceLinker()
            SPEED_FOR_UI_LINKER -> getSpeedForUiLinker()
            INTERVAL_PRODUCER_LINKER -> getIntervalProducerLinker()
            SPEED_FOR_TIME_SERIES_LINKER -> getSpeedForTimeSeriesLinker()
            BLE_HEART_RATE_LINKER -> getBleHeartRateLinker()
            DISTANCE_FROM_LOCATION_LINKER -> getDistanceFromLocationLinker()
            DISTANCE_LINKER -> getDistanceLinker()
            UA_HEART_RATE_LINKER -> uaHeartRateLinker
            else -> null
        }
        // Wraps the chosen linker through studio.observe instead of returning it as is.
        return linker?.let { studio.observe(it) }
    }

    private fun linkLegacyAtlasAutoPause(shouldExecute: Boolean) {
        val atlasLinker = getLinker("atlas_linker")
        atlasLinker.attach(CadencePauseResumeMonitor(shouldExecute))
    }

    private fun linkUpdatedAtlasAutoPause() {
        getLinker("atlas_linker").attach(StatefulCadenceAutoPauseMonitor())
    }

    /**
     * The legacy cadence monitor is linked with execute false so only the stateful monitor acts on
     * atlas data.
     */
    private fun linkBothAtlasAutoPause() {
        linkLegacyAtlasAutoPause(false) // linked but not executable
        linkUpdatedAtlasAutoPause()
    }

    private fun linkLegacyGpsAutoPause(shouldExecute: Boolean) {
        val resumeLinker = getLinker("filtered_location_linker")
        // Each provider.get() call may yield a fresh filter, so the legacy and updated GPS chains
        // do not necessarily share filter instances.
        resumeLinker.extend(lifecycleIsRecordingFilterProvider.get())
                .extend(activityTypeLocationAwareFilterProvider.get())
                .extend(shoeNotConnectedFilterProvider.get())
                .extend(speedProcessor)
                .attach(SpeedPauseResumeMonitor(shouldExecute))
    }

    private fun linkUpdatedGpsAutoPause() {
        getLinker("filtered_location_linker")
                .extend(lifecycleIsRecordingFilterProvider.get())
                .extend(activityTypeLocationAwareFilterProvider.get())
                .extend(shoeNotConnectedFilterProvider.get())
                .extend(distanceMovingAverageForAutoPauseSpeedProcessor)
                .attach(StatefulSpeedAutoPauseMonitor())
    }

    private fun linkBothAutoPauses() {
        // GPS
        val gpsFilteredLocationLinker = getLinker("filtered_location_linker")
            .extend(lifecycleIsRecordingFilterProvider.get())
            .extend(activityTypeLocationAwareFilterProvider.get())
            .extend(shoeNotConnectedFilterProvider.get())

        // Both speed branches share the filtered chain built above, so the three filters are
        // fetched from their providers once. Only the legacy monitor is passed false; the stateful
        // one decides through its own execute().
        gpsFilteredLocationLinker.extend(speedProcessor).attach(SpeedPauseResumeMonitor(false))
        gpsFilteredLocationLinker.extend(distanceMovingAverageForAutoPauseSpeedProcessor).attach(StatefulSpeedAutoPauseMonitor())
    }

    fun onPrepare() {
        // Order matters: both atlas monitors and both GPS monitors are attached before the ground
        // contact chain, and only the legacy ones are built with shouldExecute true.
        linkLegacyAtlasAutoPause(true) // executable
        linkUpdatedAtlasAutoPause() // linked but not executable
        linkLegacyGpsAutoPause(true) // executable
        linkUpdatedGpsAutoPause() // linked but not executable
        setupAtlasGroundContactTimeChain(getLinker("atlas_linker"))
    }

    fun onReady() {

    }

    fun onStart() {
        // Normally onPrepare has already run; after a restore the studio may be unprepared, so
        // prepareStudio checks isPrepared before calling studio.onPrepare.
        prepareStudio() // this will already be prepared unless this studio is restored
        studio.onStart()
        MmfLogger.verbose(this.javaClass, "starting studio")
    }

    fun onResume() {
        studio.onResume()
        MmfLogger.verbose(this.javaClass, "resuming studio")
    }

    fun onPauseByUser() {
        studio.onPauseByUser()
        sendPauseAnalytic(true)
        MmfLogger.verbose(this.javaClass, "pausing studio by user action")
    }

    fun onPauseBySystem() {
        studio.onPauseBySystem()
        sendPauseAnalytic(false)
        MmfLogger.verbose(this.javaClass, "pausing studio by system action")
    }

    fun onStop() {
        studio.onStop()
        controlProducer.reset()
        MmfLogger.verbose(this.javaClass, "stopping studio")
    }

    private fun prepareStudio() {
        if (studio.isPrepared()) {
            MmfLogger.info(this.javaClass, "Studio is already prepared")
            return
        } else {
            MmfLogger.info(this.javaClass, "Preparing studio")
            studio.onPrepare()
        }
    }

    private fun restoreStudio() {
        // Restore runs only while a workout is recording or the studio has started. It then
        // replays the timer's state: running maps to onStart, and a pause maps to user or system
        // according to isPausedByUser.
        if (recordTimer.isRecordingWorkout || studio.isStarted()) {
            studio.onRestore()
            if (!recordTimer.isPaused) {
                studio.onStart()
            } else {
                if (recordTimer.isPausedByUser) {
                    studio.onPauseByUser()
                } else {
                    studio.onPauseBySystem()
                }
            }

            // Restore the control producer as well
            controlProducer.restore()
            recordEventAnalyticsManager.trackWorkoutRestored()
        }
    }

    private fun sendPauseAnalytic(userGenerated: Boolean) {
        val selectedGearAddress = selectedGearManager.selectedGearDeviceAddress
        // The atlas state is looked up for the currently selected gear address and reported
        // alongside the pause event.
        val atlasConnected = deviceManagerWrapper.getAtlasState(selectedGearAddress)
        recordEventAnalyticsManager.trackWorkoutPaused(
                sourceName = RecordFragment::class.java.name,
                isUserGenerated = userGenerated,
                atlasState = atlasConnected,
                userEntity = userManager.currentUser
        )
    }

    private fun sendResumeAnalytic(userGenerated: Boolean) {
        val selectedGearAddress = selectedGearManager.selectedGearDeviceAddress
        val atlasConnected = deviceManagerWrapper.getAtlasState(selectedGearAddress)
        recordEventAnalyticsManager.trackWorkoutResumed(
                sourceName = RecordFragment::class.java.name,
                isUserGenerated = userGenerated,
                atlasState = atlasConnected,
                userEntity = userManager.currentUser
        )
    }

    /**
     * The linker passed in is the atlas linker; ground contact time is aggregated and then fanned
     * out to the time series monitor, the inline storage monitor and the data table monitor.
     */
    private fun setupAtlasGroundContactTimeChain(notPausedLinker: Studio.Linker) {
        notPausedLinker.extend(groundContactTimeAggregator)
            .attach(
                timeSeriesMonitor,
                object : StorageMonitor() {
                    override fun dataType(): String {
                        return DataType.GROUND_CONTACT_TIME.id
                    }

                    override fun field(): String {
                        return Field.TIME.id
                    }

                    override suspend fun onStoreAvg(start: Long, end: Long, avg: Number?) {
                        // A null average is skipped, so the stats manager keeps its last ground
                        // contact value instead of being reset.
                        avg?.let {
                            recordTimer.recordStatsManager.setAvgGroundContactTime(avg.toFloat())
                        }
                    }

                    override suspend fun onComplete() {
                    }

                }
            )
            .attach(dataTableMonitor)
    }

    /**
     * GPS auto pause over a window of 6 speed samples with a 0.0 target and forceBelow true. Pause
     * and resume each wait an 8000 ms buffer. When shouldExecute is false, the monitor stays
     * linked but execute() reports false.
     */
    private inner class SpeedPauseResumeMonitor(private val shouldExecute: Boolean) : AutoPauseMonitor() {
        override fun execute() = shouldExecute

        override fun windowSize(): Int {
            return 6
        }

        override fun forceBelow(): Boolean {
            return true
        }

        override fun targetSpeed(): Double {
            return 0.0
        }

        override fun pauseBufferMillis(): Int {
            return 8000
        }

        override fun resumeBufferMillis(): Int {
            return 8000
        }
    }

    /**
     * Cadence auto pause uses the last 2 values against a target of 60.0, with a 3000 ms buffer
     * for both pause and resume, a shorter window and buffer than the GPS monitor.
     */
    private inner class CadencePauseResumeMonitor(private val shouldExecute: Boolean) : AutoPauseMonitor() {
        override fun execute() = shouldExecute

        override fun windowSize(): Int {
            return 2 //use last 2 values
        }

        override fun forceBelow(): Boolean {
            return true
        }

        override fun targetSpeed(): Double {
            return 60.0
        }

        override fun pauseBufferMillis(): Int {
            return 3000
        }

        override fun resumeBufferMillis(): Int {
            return 3000
        }
    }

    /**
     * Runs only when the user's auto pause setting is explicitly true; missing settings (null)
     * count as disabled.
     */
    private inner class StatefulSpeedAutoPauseMonitor: StatefulAutoPauseMonitor() {
        override fun execute() =
                ProfileManager.getInstance().userSettings?.autoPauseSettings?.isEnabled == true
    }

    /**
     * Gated on isEnabledFft rather than isEnabled, so cadence stateful pause is toggled separately
     * from the GPS one.
     */
    private inner class StatefulCadenceAutoPauseMonitor: StatefulAutoPauseMonitor() {
        override fun execute() =
                ProfileManager.getInstance().userSettings?.autoPauseSettings?.isEnabledFft == true
    }
}
