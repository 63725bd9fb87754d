package com.velvadex.android.studio

import com.velvadex.android.analytics.RecordAnalyticsManager
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.logging.EventLogHarness
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.studio.device.heart.HeartRateProducer
import com.velvadex.android.studio.sensor.AccelerometerProducer
import com.velvadex.android.studio.sensor.PedometerProducer
import com.velvadex.android.studio.system.ControlProducer
import com.ua.zenvenix.premium.user.UserManager
import io.uacf.studio.Aggregator
import io.uacf.studio.Studio
import io.uacf.studio.data.CadenceDataEmitter
import io.uacf.studio.data.CoreStudioDataEmitter
import io.uacf.studio.data.HeartRateDataEmitter
import io.uacf.studio.data.LocationDataEmitter
import io.uacf.studio.data.SpeedDataEmitter
import io.uacf.studio.data.StrideLengthDataEmitter
import io.uacf.studio.events.ConfigEvent
import io.uacf.studio.gaitcoaching.FormCoachingStateStorage
import io.uacf.studio.location.PaceMonitor
import io.uacf.studio.location.RawLocationMonitor
import io.uacf.studio.location.SpeedProcessor
import io.uacf.studio.storage.TimeSeriesMonitor
import io.uacf.studio.system.ShoeActivityTypeSelectedFilter
import io.uacf.studio.system.ShoeNotConnectedFilter
import io.uacf.studio.system.SourceLogMonitor

import javax.inject.Inject
import javax.inject.Provider

// Holds the injected studio dependencies and the lifecycle entry points that
// start, pause, resume, restore, prepare and stop the studio and log those events.
@ForApplication
class StudioManager() {

    @Inject lateinit var accelerometerProducer: AccelerometerProducer
    @Inject lateinit var cadenceDataEmitter: CadenceDataEmitter
    @Inject lateinit var controlProducer: ControlProducer
    @Inject lateinit var coreStudioDataEmitter: CoreStudioDataEmitter
    @Inject lateinit var deviceManagerWrapper: DeviceManagerWrapper
    @Inject lateinit var eventLogHarness: EventLogHarness
    @Inject lateinit var heartRateDataEmitter: HeartRateDataEmitter
    @Inject lateinit var locationDataEmitter: LocationDataEmitter
    @Inject lateinit var mmfSystemTime: MmfSystemTime
    @Inject lateinit var paceMonitor: PaceMonitor
    @Inject lateinit var pedometerAggregator: Aggregator
    @Inject lateinit var pedometerProducer: PedometerProducer
    @Inject lateinit var rawLocationMonitor: RawLocationMonitor
    @Inject lateinit var recordEventAnalyticsManager: RecordAnalyticsManager
    @Inject lateinit var recordSettingsStorage: RecordSettingsStorage
    @Inject lateinit var recordStatsStorage: RecordStatsStorage
    @Inject lateinit var recordTimer: RecordTimer
    @Inject lateinit var rolloutManager: RolloutManager
    @Inject lateinit var selectedGearManager: SelectedGearManager
    @Inject lateinit var shoeActivityTypeSelectedFilter: ShoeActivityTypeSelectedFilter
    @Inject lateinit var shoeNotConnectedFilterProvider: Provider<ShoeNotConnectedFilter>
    @Inject lateinit var sourceLogMonitor: SourceLogMonitor
    @Inject lateinit var speedAggregator: Aggregator
    @Inject lateinit var speedDataEmitter: SpeedDataEmitter
    @Inject lateinit var speedForTimeSeriesAggregator: Aggregator
    @Inject lateinit var speedForUserInterfaceAggregator: Aggregator
    @Inject lateinit var speedProcessor: SpeedProcessor
    @Inject lateinit var strideCadenceAggregator: Aggregator
    @Inject lateinit var strideLengthAggregator: Aggregator
    @Inject lateinit var strideLengthDataEmitter: StrideLengthDataEmitter
    @Inject lateinit var studio: Studio
    @Inject lateinit var studioFormCoachingStateStorage: FormCoachingStateStorage
    @Inject lateinit var timeSeriesMonitor: TimeSeriesMonitor
    @Inject lateinit var uaHeartRateProducer: HeartRateProducer
    @Inject lateinit var userManager: UserManager

    /**
     * Configures the studio first, then logs an "init" config event stamped with the current
     * system time.
     */
    fun init() {
        configStudio()
        eventLogHarness.appendToSourceLog(ConfigEvent(mmfSystemTime.currentTimeMillis(), "init"))
    }

    fun isStudioPrepared(): Boolean = studio.isPrepared()

    /**
     * Called for automatic pauses. When shouldExecute is false the studio and the record timer are
     * left untouched, but the pause analytic and the control producer's systemPause still run.
     */
    fun onPauseBySystem(shouldExecute: Boolean) {
        if (shouldExecute) {
            studio.onPauseBySystem()
        }

        sendPauseAnalytic(false)

        controlProducer.systemPause()

        // The timer is paused only after the analytic and the control event, and only when
        // shouldExecute is true, so a skipped pause never stops the timer.
        if (shouldExecute) {
            recordTimer.pauseByAutoPause()
        }
    }

    /**
     * A user pause is always applied: studio first, then the analytic, then the control event,
     * then the timer.
     */
    fun onPauseByUser() {
        studio.onPauseByUser()

        sendPauseAnalytic(true)

        controlProducer.userPause()
        recordTimer.pauseByUser()
    }

    /**
     * The "prepare" event is logged only after prepareStudio returns, so a failure while preparing
     * leaves no entry.
     */
    fun onPrepare() {
        prepareStudio()
        eventLogHarness.appendToSourceLog(ConfigEvent(mmfSystemTime.currentTimeMillis(), "prepare"))
    }

    /**
     * Same ordering as onPrepare: restore first, then the "restore" config event.
     */
    fun onRestore() {
        restoreStudio()
        eventLogHarness.appendToSourceLog(ConfigEvent(mmfSystemTime.currentTimeMillis(), "restore"))
    }

    /**
     * Mirror of onPauseBySystem: with shouldExecute false only the resume analytic and
     * systemResume run, and the studio and timer stay as they were.
     */
    fun onResumeBySystem(shouldExecute: Boolean) {
        if (shouldExecute) {
            // The studio and timer resume together here, before the analytic and the control
            // event, unlike the pause path where the timer goes last.
            studio.onResumeBySystem()
            recordTimer.resumeByAutoPause()
        }

        sendResumeAnalytic(false)

        controlProducer.systemResume()
    }

    /**
     * Unlike the system path there is no guard: the studio and timer always resume, then the
     * analytic and the control event follow.
     */
    fun onResumeByUser() {
        studio.onResumeByUser()
        recordTimer.resumeByUser()

        sendResumeAnalytic(true)

        controlProducer.userResume()
    }

    /**
     * Disconnection stats are cleared only after the studio has started, so each recording counts
     * its own disconnections.
     */
    fun onStart() {
        startStudio()
        recordStatsStorage.clearDisconnections()
        // The Atlas record status comes from the selected gear at the moment of the call, and is
        // sent again in onStop.
        deviceManagerWrapper.updateAtlasRecordStatus(selectedGearManager.isSelectedGearAtlas())
        controlProducer.start()
    }

    fun onStop() {
        stopStudio()
        deviceManagerWrapper.updateAtlasRecordStatus(selectedGearManager.isSelectedGearAtlas())
        controlProducer.stop()
        // The event log harness is closed here, before the emitter caches are cleared, and nothing
        // in this class reopens it.
        eventLogHarness.close()

        // Each data emitter cache is cleared on stop so values from this recording are not served
        // to the next one.
        cadenceDataEmitter.clearCache()
        coreStudioDataEmitter.clearCache()
        heartRateDataEmitter.clearCache()
        locationDataEmitter.clearCache()
        speedDataEmitter.clearCache()
        strideLengthDataEmitter.clearCache()
    }

}
