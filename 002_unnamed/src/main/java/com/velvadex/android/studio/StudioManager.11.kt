package com.velvadex.android.studio

import com.velvadex.android.analytics.RecordAnalyticsManager
import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.studio.device.heart.HeartRateProducer
import com.velvadex.android.studio.sensor.PedometerProducer
import com.ua.zenvenix.premium.user.UserManager
import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.Aggregator
import io.uacf.studio.BufferedPriority
import io.uacf.studio.Priority
import io.uacf.studio.Studio
import io.uacf.studio.Studio.Linker
import io.uacf.studio.autopause.StatefulAutoPauseMonitor
import io.uacf.studio.data.SpeedDataEmitter
import io.uacf.studio.data.StrideLengthDataEmitter
import io.uacf.studio.events.EventInterface
import io.uacf.studio.gaitcoaching.FormCoachingStateStorage
import io.uacf.studio.location.PaceMonitor
import io.uacf.studio.location.RawLocationMonitor
import io.uacf.studio.location.SpeedProcessor
import io.uacf.studio.storage.TimeSeriesMonitor
import io.uacf.studio.system.AutoPauseMonitor
import io.uacf.studio.system.ShoeActivityTypeSelectedFilter
import io.uacf.studio.system.ShoeNotConnectedFilter
import io.uacf.studio.system.SourceLogMonitor
import javax.inject.Inject
import javax.inject.Provider

// This file holds the tail of the StudioManager class: its injected collaborators,
// the auto-pause monitors and the priority classes. Members declared in the other
// parts of the class that this part uses:
//   fun getActivityTypeManagerHelper(): ActivityTypeManagerHelper
//   fun getAutoPauseSettingStorage(): AutoPauseSettingStorage
//   fun getDeviceManagerWrapper(): DeviceManagerWrapper
//   fun getLinker(name: String): Studio.Linker
//   fun onPauseBySystem(shouldExecute: Boolean)
//   fun onResumeBySystem(shouldExecute: Boolean)
@ForApplication
class StudioManager {
    @Inject
    lateinit var paceMonitor: PaceMonitor
    @Inject
    lateinit var pedometerAggregator: Aggregator
    @Inject
    lateinit var pedometerProducer: PedometerProducer
    @Inject
    lateinit var rawLocationMonitor: RawLocationMonitor
    @Inject
    lateinit var recordEventAnalyticsManager: RecordAnalyticsManager
    @Inject
    lateinit var recordSettingsStorage: RecordSettingsStorage
    @Inject
    lateinit var recordStatsStorage: RecordStatsStorage
    @Inject
    lateinit var recordTimer: RecordTimer
    @Inject
    lateinit var rolloutManager: RolloutManager
    @Inject
    lateinit var selectedGearManager: SelectedGearManager
    @Inject
    lateinit var shoeActivityTypeSelectedFilter: ShoeActivityTypeSelectedFilter
    /**
     * A Provider rather than an instance, so each get() can supply a filter when one is needed
     * instead of a single one fixed at injection.
     */
    @Inject
    lateinit var shoeNotConnectedFilterProvider: Provider<ShoeNotConnectedFilter>
    @Inject
    lateinit var sourceLogMonitor: SourceLogMonitor
    @Inject
    lateinit var speedAggregator: Aggregator
    @Inject
    lateinit var speedDataEmitter: SpeedDataEmitter
    @Inject
    lateinit var speedForTimeSeriesAggregator: Aggregator
    @Inject
    lateinit var speedForUserInterfaceAggregator: Aggregator
    @Inject
    lateinit var speedProcessor: SpeedProcessor
    @Inject
    lateinit var strideCadenceAggregator: Aggregator
    @Inject
    lateinit var strideLengthAggregator: Aggregator
    @Inject
    lateinit var strideLengthDataEmitter: StrideLengthDataEmitter
    @Inject
    lateinit var studio: Studio
    @Inject
    lateinit var studioFormCoachingStateStorage: FormCoachingStateStorage
    @Inject
    lateinit var timeSeriesMonitor: TimeSeriesMonitor
    @Inject
    lateinit var uaHeartRateProducer: HeartRateProducer
    @Inject
    lateinit var userManager: UserManager

    /**
     * Inner class so the callbacks can reach the outer recordTimer, settings storage and system
     * pause/resume handlers. shouldExecute is passed unchanged to
     * onPauseBySystem/onResumeBySystem, so a monitor built with false still tracks state but hands
     * that flag on.
     */
    private inner class CadencePauseResumeMonitor (var shouldExecute: Boolean): AutoPauseMonitor() {

        override fun dataType(): String {
            return DataType.STRIDE_CADENCE.id
        }

        override fun field(): String {
            return Field.CADENCE.id
        }

        override fun eventThresholdValue(): Float {
            return 10.0f;
        }

        override fun isAutoPaused(): Boolean {
            return recordTimer.isPausedByAutoPaused
        }

        override fun onAutoPause() {
            onPauseBySystem(shouldExecute)
        }

        override fun onAutoResume() {
            onResumeBySystem(shouldExecute)
        }

        override suspend fun onMonitor(eventInterface: EventInterface) {
            // When auto-pause is off in settings, the event never reaches the base monitor, so no
            // pause or resume can fire from cadence data.
            if (!autoPauseSettingStorage.shouldUseAutoPause()) {
                return
            }
            super.onMonitor(eventInterface)
        }
    }




    /**
     * Like CadencePauseResumeMonitor, but with a time threshold as well as a value threshold, and
     * it always passes true to the system pause/resume handlers.
     */
    private inner class StatefulCadenceAutoPauseMonitor: StatefulAutoPauseMonitor() {

        override fun dataType(): String {
            return DataType.STRIDE_CADENCE.id
        }

        override fun field(): String {
            return Field.CADENCE.id
        }

        override fun eventThresholdValue(): Float {
            return 10.0f
        }

        /**
         * Time threshold used together with the cadence threshold of 10.0.
         */
        override fun timeThresholdValue(): Long {
            return 1000L
        }

        override fun isAutoPaused(): Boolean {
            return recordTimer.isPausedByAutoPaused
        }

        override fun onAutoPause() {
            onPauseBySystem(true)
        }

        override fun onAutoResume() {
            onResumeBySystem(true)
        }

        override suspend fun onMonitor(eventInterface: EventInterface) {
            if (!autoPauseSettingStorage.shouldUseAutoPause()) {
                return
            }

            super.onMonitor(eventInterface)
        }
    }


    /**
     * Speed counterpart of CadencePauseResumeMonitor, with a fixed threshold of 1.0 for every
     * activity type.
     */
    private inner class SpeedPauseResumeMonitor(var shouldExecute: Boolean): AutoPauseMonitor() {

        override fun dataType(): String {
            return DataType.SPEED.id
        }

        override fun field(): String {
            return Field.SPEED.id
        }

        override fun eventThresholdValue(): Float {
            return 1.0f
        }

        override fun isAutoPaused(): Boolean {
            return recordTimer.isPausedByAutoPaused
        }

        override fun onAutoPause() {
            onPauseBySystem(shouldExecute)
        }

        override fun onAutoResume() {
            onResumeBySystem(shouldExecute)
        }

        override suspend fun onMonitor(eventInterface: EventInterface) {
            // Speed-based auto-pause is skipped while an Atlas device is connected, so only the
            // cadence monitors can pause the workout then. The setting check comes first, so
            // turning auto-pause off stops both monitors regardless of the device.
            if (!autoPauseSettingStorage.shouldUseAutoPause() || deviceManagerWrapper.isAtlasConnected) {
                return
            }

            super.onMonitor(eventInterface)
        }

    }




    /**
     * Stateful speed monitor whose value threshold depends on the activity type and whose time
     * threshold is three times the cadence one.
     */
    private inner class StatefulSpeedAutoPauseMonitor: StatefulAutoPauseMonitor() {

        override fun dataType(): String {
            return DataType.SPEED.id
        }

        override fun field(): String {
            return Field.SPEED.id
        }

        override fun timeThresholdValue(): Long {
            return 3000L
        }

        override fun eventThresholdValue(): Float {

            // The activity type is read on each call, so a change during the workout is picked up.
            val activityType = recordTimer.activityType
            return (if (activityTypeManagerHelper.isWalk(activityType)) {
                // 0.8f m/s is approx. 3km/hr
                0.8f
            } else {
                // Used for every activity type that isActivityWalk does not match, so a change to
                // that check moves types between the two thresholds.
                1.4f
            })
        }

        override fun isAutoPaused(): Boolean {
            return recordTimer.isPausedByAutoPaused
        }

        override fun onAutoPause() {
            onPauseBySystem(true)
        }

        override fun onAutoResume() {
            onResumeBySystem(true)
        }

        override suspend fun onMonitor(eventInterface: EventInterface) {
            if (!autoPauseSettingStorage.shouldUseAutoPause() || deviceManagerWrapper.isAtlasConnected) {
                return
            }

            super.onMonitor(eventInterface)

        }
    }



    /**
     * The order of orderedProducerSourceStudioIds is the preference order: the UA heart-rate
     * producer is ranked ahead of the BLE one. Keep it aligned with the linkers array.
     */
    private inner class HeartRatePriority : Priority() {

        override var studioId: String?
            get() = "HeartRatePriority"
            set(value) { super.studioId = value }

        override fun linkers(): Array<Linker> {
            return arrayOf(getLinker("ua_heart_rate_linker"),
                getLinker("ble_heart_rate_linker"))
        }

        /**
         * Index positions here pair with linkers(); reordering one array without the other pairs a
         * producer with the wrong linker.
         */
        override fun orderedProducerSourceStudioIds(): Array<String> {
            return arrayOf("UAHeartRateProducer", "BleHeartRateProducer")
        }

        override fun intervalInMillis() = 1000L

        /**
         * Called during construction, which works only because every override above returns
         * constants and reads no field of this subclass.
         */
        init {
            priorityListSetUp()
        }

    }

    /**
     * Buffered variant: distance from Atlas is preferred over GPS, and up to 35 samples are held
     * so they can be replayed when the source changes.
     */
    private inner class DistancePriority : BufferedPriority() {
        override var studioId: String?
            get() = "DistancePriority"
            set(value) { super.studioId = value }

        override fun linkers(): Array<Linker> {
            return arrayOf(getLinker("atlas_linker"),
                getLinker("distance_from_location_linker"))
        }

        override fun orderedProducerSourceStudioIds(): Array<String> {
            return arrayOf("AtlasProducer", "GpsLocationProducer")
        }

        /**
         * Capacity of the replay buffer, paired with the 30000 ms replay threshold below.
         */
        override fun getBufferCapacity(): Int {
            return 35
        }

        /**
         * Buffered samples older than this threshold are not replayed.
         */
        override fun bufferReplayThresholdMillis(): Long {
            return 30000
        }

        init {
            priorityListSetUp()
        }
    }


    /**
     * Feeds the UI speed path through speed_from_distance_linker. Its studioId is "SpeedPriority",
     * not the class name, so anything looking it up by id must use that string.
     */
    private inner class SpeedPriorityForUi : Priority() {
        override var studioId: String?
            get() = "SpeedPriority"
            set(value) { super.studioId = value }

        override fun linkers(): Array<Linker> {
            return arrayOf(getLinker("atlas_linker"),
                getLinker("speed_from_distance_linker"))
        }

        override fun orderedProducerSourceStudioIds(): Array<String> {
            return arrayOf("AtlasProducer", "GpsLocationProducer")
        }

        override fun intervalInMillis(): Long {
            return 10000
        }

        init {
            priorityListSetUp()
        }
    }


    /**
     * Same producers and interval as SpeedPriorityForUi, but linked through
     * speed_from_distance_raw_linker for the time-series path. The two ids must stay distinct.
     */
    private inner class SpeedPriorityForTimeSeries : Priority() {
        override var studioId: String?
            get() = "SpeedPriorityForTimeSeries"
            set(value) { super.studioId = value }

        override fun linkers(): Array<Linker> {
            return arrayOf(getLinker("atlas_linker"),
                getLinker("speed_from_distance_raw_linker"))
        }

        override fun orderedProducerSourceStudioIds(): Array<String> {
            return arrayOf("AtlasProducer", "GpsLocationProducer")
        }

        override fun intervalInMillis(): Long {
            return 10000
        }

        init {
            priorityListSetUp()
        }
    }


    /**
     * A single-source priority: only the Atlas producer and atlas_vx_linker are ranked, at a 1000
     * ms interval.
     */
    private inner class AtlasPriority : Priority() {
        override var studioId: String?
            get() = "AtlasPriority"
            set(value) { super.studioId = value }

        override fun linkers(): Array<Linker> {
            return arrayOf(getLinker("atlas_vx_linker"))
        }

        override fun orderedProducerSourceStudioIds(): Array<String> {
            return arrayOf("AtlasProducer")
        }

        override fun intervalInMillis() = 1000L

        init {
            priorityListSetUp()
        }
    }
}
