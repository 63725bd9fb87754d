package com.velvadex.android.studio

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.prefs.AutoPauseSettingStorage
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.studio.device.atlas.AtlasProducer
import com.velvadex.android.studio.device.heart.HeartRateProducer
import com.velvadex.android.studio.gps.GpsStatsStorage
import com.velvadex.android.studio.location.LocationProducer
import com.velvadex.android.studio.sensor.AccelerometerProducer
import io.uacf.studio.Studio
import io.uacf.studio.data.CadenceDataEmitter
import io.uacf.studio.data.CoreStudioDataEmitter
import io.uacf.studio.data.HeartRateDataEmitter
import io.uacf.studio.gaitcoaching.CadenceMessageProcessor
import io.uacf.studio.gaitcoaching.CadenceVoiceFeedbackMonitor
import io.uacf.studio.kalman.KalmanMaximumSpeedProcessor
import io.uacf.studio.kalman.KalmanProcessor
import io.uacf.studio.location.DataPointSkippingFilter
import io.uacf.studio.location.LocationNanValueFilter
import io.uacf.studio.location.MinimumHorizontalAccuracyFilter
import io.uacf.studio.location.NegativeTimeFilter
import io.uacf.studio.system.ActivityTypeLocationAwareFilter
import io.uacf.studio.system.DataTableMonitor
import io.uacf.studio.system.LifecycleIsRecordingFilter
import io.uacf.studio.system.SourceLogMonitor
import io.uacf.studio.util.AcceptableRangeProcessor
import io.uacf.studio.util.MedianProcessor
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch

@ForApplication
class StudioManager {
    @Inject @ForApplication lateinit var studio: Studio

    @Inject lateinit var recordTimer: RecordTimer

    //filters
    @Inject lateinit var lifecycleIsRecordingFilterProvider: Provider<LifecycleIsRecordingFilter>
    @Inject lateinit var minimumHorizontalAccuracyFilterV2: MinimumHorizontalAccuracyFilter

    @Inject lateinit var activityTypeLocationAwareFilterProvider: Provider<ActivityTypeLocationAwareFilter>

    @Inject lateinit var locationWarmUpFilter: DataPointSkippingFilter
    @Inject lateinit var locationNanValueFilter: LocationNanValueFilter
    @Inject lateinit var negativeTimeFilter: NegativeTimeFilter

    @Inject lateinit var kalmanMaximumSpeedProcessor: KalmanMaximumSpeedProcessor
    @Inject lateinit var kalmanWarmUpFilter: DataPointSkippingFilter

    //producers
    @Inject lateinit var locationProducer: LocationProducer
    @Inject lateinit var bleHeartRateProducer: HeartRateProducer
    @Inject lateinit var accelerometerProducer: AccelerometerProducer
    @Inject lateinit var atlasProducer: AtlasProducer

    //processors
    @Inject lateinit var kalmanProcessor: KalmanProcessor
    @Inject lateinit var atlasMedianProcessor: MedianProcessor
    @Inject lateinit var cadenceAcceptableRangeProcessor: AcceptableRangeProcessor

    //monitors
    @Inject lateinit var sourceLogMonitor: SourceLogMonitor
    @Inject lateinit var dataTableMonitor: DataTableMonitor

    //storage
    @Inject lateinit var recordStatsStorage: RecordStatsStorage
    @Inject lateinit var gpsStatsStorage: GpsStatsStorage

    @Inject lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    //emitters
    @Inject lateinit var cadenceDataEmitter: CadenceDataEmitter
    @Inject lateinit var heartRateDataEmitter: HeartRateDataEmitter
    @Inject lateinit var coreStudioDataEmitter: CoreStudioDataEmitter


    //auto-pause
    @Inject lateinit var autoPauseSettingStorage: AutoPauseSettingStorage

    //gait coaching
    @Inject lateinit var cadenceMessageProcessor: CadenceMessageProcessor
    @Inject lateinit var cadenceVoiceFeedbackMonitor: CadenceVoiceFeedbackMonitor

    /**
     * Starting twice is guarded by isStarted, so repeated calls only log.
     */
    private fun startStudio() {
        if (studio.isStarted) {
            MmfLogger.info(this::class.java, "Studio is already started")
            return
        }

        MmfLogger.info(this::class.java, "Starting studio")
        studio.onStart()
    }

    /**
     * Unlike start, this has no state check and always resets the studio and clears every stats
     * store.
     */
    private fun stopStudio() {
        MmfLogger.info(this::class.java, "Stopping studio")
        studio.onReset()

        //clear the stats storage
        recordStatsStorage.clear()
        recordTimer.clearStats()
        gpsStatsStorage.clear()

        coreStudioDataEmitter.clearStudioStats()
// Zeroing the emitters runs on the studio scope rather than inline, so it can finish after this
// method returns.
getStudioScope().launch {
            cadenceDataEmitter.updateRunCadence(0)
            heartRateDataEmitter.updateHeartRate(0)
        }
    }

    /**
     * Builds the location chain in a fixed order: recording-lifecycle gate, warm-up skip, NaN,
     * negative-time and horizontal-accuracy filters, then the Kalman processor, a second warm-up
     * skip on its output, and the maximum-speed processor. Reordering changes which points reach
     * the Kalman stage and what the returned linker emits.
     */
    fun configureFilteredLocationLinker() : Studio.Linker {
        val locationLinker = studio.observe(locationProducer)
        // A new lifecycle filter instance is taken from the provider on each call, so each
        // configured chain holds its own one. The two injected DataPointSkippingFilter fields
        // share a type but are separate stages, one before and one after Kalman.
        val warmUpLinker = locationLinker
                .extend(lifecycleIsRecordingFilterProvider.get())
                .extend(locationWarmUpFilter)
        val nanValueLinker = warmUpLinker.extend(locationNanValueFilter)
        val negativeTimeLinker = nanValueLinker.extend(negativeTimeFilter)
        val horizontalAccuracyLinker = negativeTimeLinker.extend(minimumHorizontalAccuracyFilterV2)
        val kalmanLinker = horizontalAccuracyLinker.extend(kalmanProcessor)
        // Skips a run of points after the Kalman stage, on top of the raw-location skip earlier in
        // the chain.
        val kalmanWarmUpLinker = kalmanLinker.extend(kalmanWarmUpFilter)
        val filteredLocationLinker = kalmanWarmUpLinker.extend(kalmanMaximumSpeedProcessor)

        // the recording-lifecycle stage gets no monitor
        locationLinker.attach(sourceLogMonitor, dataTableMonitor)
        warmUpLinker.attach(dataTableMonitor)
        nanValueLinker.attach(dataTableMonitor)
        negativeTimeLinker.attach(dataTableMonitor)
        horizontalAccuracyLinker.attach(dataTableMonitor)
        kalmanLinker.attach(dataTableMonitor)
        kalmanWarmUpLinker.attach(dataTableMonitor)
        filteredLocationLinker.attach(dataTableMonitor)

        return filteredLocationLinker
    }

    /**
     * Chains cadence stages in order: acceptable range, median, target range, time delta, percent
     * in range, state, then the message processor. Each configure call takes the previous linker,
     * so the order here sets the data each stage sees.
     */
    private fun setupGaitCoachingChains(notPausedLinker: Studio.Linker) {
        // *************** GAIT COACHING *********************

        // configure gait coaching linkers
        val cadenceAcceptableRangeLinker = configureGcAcceptableRangeProcessor(notPausedLinker)

        val cadenceMedianLinker = configureGcMedianLinker(cadenceAcceptableRangeLinker)

        val cadenceTargetRangeLinker = configureGcTargetRangeLinker(cadenceMedianLinker)

        val cadenceTimeDeltaLinker = configureGcCadenceTimeDeltaLinker(cadenceTargetRangeLinker)

        val cadencePercentInRangeLinker = configureGcCadencePercentInRangeLinker(cadenceTimeDeltaLinker)

        val cadenceStateLinker = configureGcCadenceStateLinker(cadencePercentInRangeLinker)

        // **** ATTACH AUDIO FEEDBACK MONITOR & MONITORS ****
        cadenceStateLinker.extend(cadenceMessageProcessor).apply {

            val monitors = listOf(cadenceVoiceFeedbackMonitor, dataTableMonitor)
            attach(*monitors.toTypedArray())

        }
        // The state, target-range and median stages are attached to the data table here; the
        // acceptable-range, time-delta and percent-in-range stages get no monitor in this method.
        cadenceStateLinker.attach(dataTableMonitor)
        cadenceTargetRangeLinker.attach(dataTableMonitor)
        cadenceMedianLinker.attach(dataTableMonitor)
    }
}
