package com.velvadex.android.stats.record

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.record.StatTypeDialog
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.common.SystemFeatures
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.atlas.AtlasDeviceWrapper
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl
import com.velvadex.android.formcoaching.FormCoachingPreferences
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.map.data.MapDataEmitter
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.prefs.CoachingInsightStorage
import com.velvadex.android.record.prefs.ScreenGlanceCountStorage
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.sensor.HwSensorController
import com.velvadex.android.sensor.HwSensorEnum
import com.velvadex.android.sensor.SensorDataEmitter
import com.velvadex.android.stats.StatType
import com.velvadex.android.storage.UserInfo
import com.ua.dalnelia.ui.UiCircularPageIndicator
import com.ua.dalnelia.Device
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.ua.dalnelia.ConnectionState
import unnamed.DeviceDataEmitter
import com.velvadex.android.common.BaseController
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider
import unnamed.StatResultListener
import unnamed.UiInteractionCallback
import unnamed.ToggleListener
import unnamed.PageListener
import unnamed.PageChangeListener
import unnamed.StatDialogListener
import unnamed.StatListener
import unnamed.collectLatestIn

class RecordStatsController
@Inject constructor() : BaseController() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    @Inject
    lateinit var recordTimer: RecordTimer

    @Inject
    lateinit var recordEmitter: RecordEmitter

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    @Inject
    lateinit var deviceDataEmitter: DeviceDataEmitter

    @Inject
    lateinit var hwSensorController: HwSensorController

    @Inject
    lateinit var sensorEmitter: SensorDataEmitter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var mapDataEmitter: MapDataEmitter

    @Inject
    lateinit var voiceSettingsDataSource: VoiceSettingsDataSource

    @Inject
    lateinit var selectedGearManager: SelectedGearManager

    @Inject
    lateinit var distanceStatItemProvider: Provider<DistanceStatItem>

    @Inject
    lateinit var durationStatItemProvider: Provider<DurationStatItem>

    @Inject
    lateinit var caloriesStatItemProvider: Provider<CaloriesStatItem>

    @Inject
    lateinit var heartRateStatItemProvider: Provider<HeartRateStatItem>

    @Inject
    lateinit var velocityStatItemProvider: Provider<VelocityStatItem>

    @Inject
    lateinit var cadenceStatItemProvider: Provider<CadenceStatItem>

    @Inject
    lateinit var intensityStatItemProvider: Provider<IntensityStatItem>

    @Inject
    lateinit var stepsStatItemProvider: Provider<StepsStatItem>

    @Inject
    lateinit var strideLengthStatItemProvider: Provider<StrideLengthStatItem>

    @Inject
    lateinit var cadenceGaugeItemProvider: Provider<CadenceGaugeItem>

    @Inject
    lateinit var coachingTipItemProvider: Provider<CoachingTipItem>

    @Inject
    lateinit var atlasShoeManager: AtlasShoeManagerImpl

    @Inject
    lateinit var formCoachingPreferences: FormCoachingPreferences

    @Inject
    lateinit var coachingInsightStorage: CoachingInsightStorage

    @Inject
    lateinit var screenGlanceCountStorage: ScreenGlanceCountStorage

    @Inject
    lateinit var systemFeatures: SystemFeatures

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var rolloutManager: RolloutManager

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    private var recordStatsView: RecordStatsView? = null

    private var collapseButton: View? = null

    private var sensorsView: LinearLayout? = null

    private var statItems = ArrayList<RecordStatItem>()

    private var statPages = ArrayList<List<RecordStatItem>>()

    private var pageItemsStarted = false

    private var pageFlipEnabled = true

    private var prefs: SharedPreferences? = null

    private var statTypeDialog: StatTypeDialog? = null

    private var interactionCallback: UiInteractionCallback? = null

    private var activityType: ActivityType? = null

    var isStatsLocked: Boolean = false
        private set

    private var recordStatsScope: CoroutineScope? = null

    /**
     *  True once the form coaching gauge page has been loaded
     */
    private var hasFormCoachingGaugeLoaded: Boolean = false

    private var isShoeConnectedWhenStatsLoaded: Boolean = false

    private var cadenceGaugeItem: CadenceGaugeItem? = null

    private var requestedActivityRecognition: Boolean = false

    private var statsActionCallback: ToggleListener? = null

    private var atlasSensorActive: Boolean = false
    private var heartRateSensorActive: Boolean = false

    private val handler = MyMsgHandler(this)

    fun setCollapseButton(collapseButton: View): RecordStatsController {
        this.collapseButton = collapseButton
        this.collapseButton!!.setOnClickListener(MyCollapseClickListener())
        return this
    }

    fun setSensorsView(sensorsView: LinearLayout?): RecordStatsController {
        this.sensorsView = sensorsView
        return this
    }

    fun setStatsActionCallback(statsActionCallback: ToggleListener?): RecordStatsController {
        this.statsActionCallback = statsActionCallback
        return this
    }

    fun setStatsView(statsView: RecordStatsView) {
        recordStatsView = statsView
        recordStatsView?.setStatsActionCallback(statsActionCallback)
        updateMapPadding()
    }

    fun setInteractionCallback(interactionCallback: UiInteractionCallback?): RecordStatsController {
        this.interactionCallback = interactionCallback
        return this
    }

    /**
     * Will update the View for the collapse button and expand button
     * @param expandedInitial true if the stats should be update in expanded state else false
     */
    fun updateStatViews(expandedInitial: Boolean) {
        var expanded = expandedInitial
        // Nothing is done when the view and the collapse button already show the requested state.
        // This avoids repeated emits, prefs writes and item updates.
        if (recordStatsView != null && expanded == recordStatsView!!.isExpanded &&
                collapseButton != null && collapseButton!!.visibility == getVisibilityForCollapseButton(expanded)) {
            return
        }

        // A collapse request is turned into "stay expanded" while the view is locked.
        expanded = if (!expanded) {
            // We should not collapse if we are locked
            (recordStatsView != null && recordStatsView!!.isLocked)
        } else {
            true
        }

        recordStatsScope?.launch {
            recordEmitter.updateStatsViewChangeStarted(expanded)
        }

        // The expand button stays disabled until the delayed message re-enables it, about 600 ms
        // later, so a rapid tap cannot interrupt the expand. On collapse it is enabled right away.
        recordStatsView?.expandButton?.isEnabled = false
        collapseButton?.visibility = getVisibilityForCollapseButton(expanded)
        recordStatsView?.setExpanded(expanded)

        // Force the stat items to update so they switch between compact and full size
        for (item in statItems) {
            item.setExpanded(expanded)
        }

        // Force an update to the map padding
        updateMapPadding()

        // Save off the current state of the record stats view so we can retain it the next
        // time it is opened
        if (recordStatsView?.isLocked != true) {
            prefs?.edit()?.apply {
                putBoolean("statsExpanded", expanded)
                apply()
            }
        }

        if (expanded) {
            setCoachingTipAnalyticsState()
            sendStatsViewChangedMessage(true)
        } else {
            recordStatsView?.expandButton?.isEnabled = true
        }
    }

    /**
     * Sends a delayed message that sets the enabled state of the expand button
     * @param arg boolean argument for enabling or disabling the expand button
     */
    private fun sendStatsViewChangedMessage(arg: Boolean) {
        // Earlier pending messages are removed, so only the latest enabled state is applied.
        handler.removeMessages(SET_EXPAND_BUT_MSG)
        val msg = Message.obtain()
        msg.what = SET_EXPAND_BUT_MSG
        msg.obj = arg
        handler.sendMessageDelayed(msg, 600)
    }

    /**
     * SetThe LockState for the View
     * @param isLocked True if the view should be locked from collapsing else False
     * @return The current stat controller
     */
    fun setLocked(isLocked: Boolean): RecordStatsController {
        isStatsLocked = isLocked
        if (recordStatsView != null) {
            if (recordStatsView!!.isExpanded) {
                recordStatsScope?.launch {
                    recordEmitter.updateStatsViewChangeStarted(true)
                }
            }
            recordStatsView!!.lockExpanded(isLocked)
            if (isLocked) {
                updateStatViews(recordStatsView != null && recordStatsView!!.isExpanded)
            }
            statsActionCallback?.onStatsLocked(isLocked)
            if (isLocked && collapseButton != null) {
                collapseButton!!.visibility = View.GONE
            }
        }
        return this
    }

    inner class MyCollapseClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            // collapse stats
            statsActionCallback?.onSwitchViewClicked(false)
            updateStatViews(false)
        }

    }

    fun setActivityType(activityType: ActivityType): RecordStatsController {
        val currentActivityType = this.activityType
        // The same activity type, by ref id, does not rebuild the stats. Both values must be
        // ActivityTypeImpl, or the cast throws.
        if (currentActivityType != null &&
                (currentActivityType as ActivityTypeImpl).ref?.id == (activityType as ActivityTypeImpl).ref.id) {
            return this
        }
        this.activityType = activityType
        init()
        return this
    }

    fun init(): RecordStatsController {
        if (recordStatsView != null && activityType != null) {
            if (recordStatsScope != null) {
                statItems.forEach { it.stop() }
            }
            statItems = buildItemsList(updateStatTypes()) as ArrayList<RecordStatItem>
            if (recordStatsScope != null) {
                statItems.forEach { it.start() }
            }

            initStatView()

            // We check to see if we need to update the Selected Gear so we know
            // if it is a set shoe
            checkForAtlasGear()

            // Restore the saved expanded state for location aware activities
            if ((activityType as ActivityTypeImpl?)?.isLocationAware == true) {
                fetchStatStatePref()
            }
        }
        return this
    }

    /**
     * Initiates the view for the stats
     */
    private fun initStatView(): RecordStatsController {
        // Initialize the proper UI
        bindStatView()

        // Reset the flipper to initial page
        resetPager()

        return this
    }

    /**
     * Called from the UI thread
     * Build the defaults for this activity (if and only if we don't already have a stat ordering)
     *
     * @return Returns the current stat types in use by the UI for this activity
     */
    private fun updateStatTypes(): List<StatType> {

        // Update whether atlas and/or HR are active sensors
        updateSensors()

        var statTypes: MutableList<StatType>
        val userStats = getUserStats()

        // Saved stats that equal either default layout are treated as defaults and rebuilt from
        // the base list. This lets the defaults follow later changes to sensors or live steps
        // support.
        if (userStats != null && !checkForDefaultStats(userStats)) {
            // Add user-customized stats
            statTypes = narrowToOffered(userStats).toMutableList()
            MmfLogger.debug(RecordStatsController::class.java, "user stat types: " + statTypes.joinToString(", ") { it.name })
        } else {
            // Add base stats
            statTypes = getBaseStats((activityType as ActivityTypeImpl).isLocationAware!!).toMutableList()
            MmfLogger.debug(RecordStatsController::class.java, "default stat types: " + statTypes.joinToString(", ") { it.name })

            // Clear any prior user stats since base has changed
            clearUserStats()
        }

        MmfLogger.debug(RecordStatsController::class.java, "Initial stat types: " + statTypes.joinToString(", ") { it.name })

        // Always add the current heart rate stat if a heart rate sensor is active but not added
        val addStats = ArrayList<StatType>()
        // Heart rate stats are appended at the end and are never saved back unless the user edits
        // the list. They are rebuilt on each refresh while a heart rate sensor is active.
        if (heartRateSensorActive && !statTypes.contains(StatType.HEARTRATE_CUR)) {
            addStats.add(StatType.HEARTRATE_CUR)
        }

        // Add Heart Rate intensity if a heart rate sensor is active
        if (heartRateSensorActive && !statTypes.contains(StatType.INTENSITY)) {
            addStats.add(StatType.INTENSITY)
        }
        statTypes.addAll(addStats)

        // Place stride length and cadence after the leading stats for runs and walks
        val selectedAtlasDeviceWrapper: AtlasDeviceWrapper? = selectedGearManager.selectedAtlasDeviceWrapper
        val atlasShoeSelected = atlasSensorActive && selectedAtlasDeviceWrapper != null
        val isRunOrWalk = activityTypeManagerHelper.isRun(activityType) || activityTypeManagerHelper.isWalk(activityType)
        val stepsOffset = if (statTypes.contains(StatType.TOTAL_STEPS)) 1 else 0
        // Stride length goes to slot 3 and cadence to slot 4, shifted one later when TOTAL_STEPS
        // is shown. With DISTANCE, DURATION, TOTAL_STEPS, VELOCITY_CUR, VELOCITY_AVG, CALORIES,
        // stride length lands at index 4 and cadence at index 5.
        val strideLengthIndex = stepsOffset + 3
        val cadenceIndex = stepsOffset + 4
        val hasCadenceData = recordTimer.isRecordingWorkout && recordTimer.hasCurrentCadenceData
        // Stride length is added when cadence data exists, and cadence is added when stride length
        // data exists. Outside a recording both data checks are false, so only an active Atlas
        // sensor adds them.
        if (isRunOrWalk && (atlasSensorActive || hasCadenceData)) {
            val type = StatType.STRIDE_LENGTH_CUR
            if (!statTypes.contains(type)) {
                // The type is known to be absent here, so this remove does nothing. If the list is
                // shorter than the slot, the type is appended instead.
                statTypes.remove(type)
                if (statTypes.size > strideLengthIndex) {
                    statTypes.add(strideLengthIndex, type)
                } else {
                    statTypes.add(type)
                }
            }
        }
        val hasStrideLengthData = recordTimer.isRecordingWorkout && recordTimer.hasCurrentStrideLengthData
        if (isRunOrWalk && (atlasSensorActive || hasStrideLengthData)) {
            val type = StatType.CADENCE_CUR
            // With an Atlas shoe selected, cadence is moved to its slot even when it is already
            // present. Without one, an existing cadence stays where the user put it.
            if (!statTypes.contains(type) || atlasShoeSelected) {
                statTypes.remove(type)
                if (statTypes.size > cadenceIndex) {
                    statTypes.add(cadenceIndex, type)
                } else {
                    statTypes.add(type)
                }
            }
        }
        MmfLogger.debug(RecordStatsController::class.java, "Curated stat types: " + statTypes.joinToString(", ") { it.name })

        return statTypes
    }

    /**
     * Builds the view for the stat view for the view pager
     *
     * @return The new view for the View pager
     */
    private fun buildStatPages(): List<List<RecordStatItem>> {
        // Always rebuild the stats view
        if (pageItemsStarted) {
            statPages.forEach { page -> page.forEach { it.stop() } }
        }
        statPages = ArrayList()
        val statItemCollection = ArrayList<RecordStatItem>()

        // Reuse the cadence gauge once it has been created
        if (cadenceGaugeItem == null) {
            cadenceGaugeItem = cadenceGaugeItemProvider.get()
            cadenceGaugeItem?.init()
        }
        statItemCollection.add(cadenceGaugeItem!!)

        // Always create a new cadence item
        var cadenceStatItem = cadenceStatItemProvider.get()
        cadenceStatItem.init(StatType.CADENCE_CUR, atlasSensorActive, activityType)
        statItemCollection.add(cadenceStatItem)

        // Always create a new velocity item
        val velocityStatItem = velocityStatItemProvider.get()
        val velocityUseCadence = atlasSensorActive && !(activityType as ActivityTypeImpl).isLocationAware!!
        velocityStatItem.init(StatType.VELOCITY_CUR, velocityUseCadence, activityType)
        statItemCollection.add(velocityStatItem)

        statPages.add(statItemCollection)

        // Always create a new coaching tip item
        val coachingTipItem = coachingTipItemProvider.get()
        coachingTipItem.init()
        statItemCollection.add(coachingTipItem)

        if (pageItemsStarted) {
            statPages.forEach { page -> page.forEach { it.start() } }
        }

        return statPages
    }

    /**
     * This method will update the selected gear manager with the proper selected gear set
     * based on the detected atlas gear
     */
    private fun checkForAtlasGear() {
        if ((activityTypeManagerHelper.isRun(activityType) || activityTypeManagerHelper.isWalk(activityType)) &&
                !selectedGearManager.isSelectedGearAtlas &&
                deviceManagerWrapper.let { it.isConnected(HwSensorEnum.ATLAS) || it.isConnected(HwSensorEnum.ATLAS_V2) }) {
            MyUpdateUserGearTask(deviceManagerWrapper.connectedAtlas).execute()
        }
    }

    fun fetchStatStatePref(): RecordStatsController {
        MyStatStatePrefTask().execute()

        return this
    }

    /**
     * Starts the stat items and listens for record, device and sensor updates
     * @return The current stats controller object in use
     */
    override fun register(): RecordStatsController {
        atlasShoeManager.atlasConnectionStates().observeForever(connectionStateObserver)
        for (item in statItems) {
            item.start()
        }
        for (curPage in statPages) {
            for (curItem in curPage) {
                curItem.start()
            }
        }
        pageItemsStarted = true
        // The state is recorded at registration so setStatItems can tell a shoe that connects
        // later from one that was already there.
        if (isShoeConnected()) {
            isShoeConnectedWhenStatsLoaded = true
            formCoachingPreferences.shouldPlayGreenFillAnimation = false
        }

        updateSensors()

        // Listen for sensor updates
        recordStatsScope = CoroutineScope(Dispatchers.Main)
        recordEmitter.showSpeed.collectLatestIn(recordStatsScope!!) { onRecordStart ->
            screenGlanceCountStorage.reset()
            trackScreenGlance()
            recordStatsView?.onRecordStart()
        }
        deviceDataEmitter.getConnectionInfoFlow().collectLatestIn(recordStatsScope!!) { value ->
            when (value.connectionState) {
                // Only device event state 2 triggers a gear check and a full stats rebuild.
                2 -> {
                    checkForAtlasGear()
                    updateSensors()
                    refreshStats()
                }
            }
        }

        sensorEmitter.sensorConnected.collectLatestIn(recordStatsScope!!) { value ->
            updateSensors()
        }

        sensorEmitter.deviceFeaturesDiscovered.collectLatestIn(recordStatsScope!!) { value ->
            updateSensors()
        }

        updateMapPadding()

        return this
    }

    private val connectionStateObserver = Observer<ConnectionState> {
        // Update cadence status in the cadence gauge
        cadenceGaugeItem?.onShoeConnectionStatusChanged()
    }

    /**
     * Will cancel and pause the view and all the watchers for the record controller
     * @return The instance of the controller
     */
    override fun unregister(): RecordStatsController {
        atlasShoeManager.atlasConnectionStates().removeObserver(connectionStateObserver)
        for (item in statItems) {
            item.stop()
        }
        for (curPage in statPages) {
            for (curItem in curPage) {
                curItem.stop()
            }
        }
        pageItemsStarted = false
        if (handler.hasMessages(SET_VIEW_MSG)) {
            handler.removeMessages(SET_VIEW_MSG)
        }

        recordStatsScope?.cancel()
        recordStatsScope = null

        return this
    }

    /**
     * Will rebuild the stats view and rebind the new stats to the correct container
     * @param expanded true if the stats should be shown expanded
     * @return The instance of the controller in use
     */
    fun rebindStatsView(expanded: Boolean): RecordStatsController {
        if (recordStatsView != null && activityType != null) {
            // Stop the current page items before rebinding
            for (curPage in statPages) {
                for (curItem in curPage) {
                    curItem.stop()
                }
            }
            pageItemsStarted = false

            recordStatsView?.lockExpanded(isStatsLocked)
            bindStatView()

            // Will restart any stat items that is currently attached
            // to the rebuilt container
            if (recordStatsScope != null) {
                pageItemsStarted = true
                for (curPage in statPages) {
                    for (curItem in curPage) {
                        curItem.start()
                    }
                }
            }

            // Size of the view needs to be updated to display any of the new items
            updateStatViews(expanded || isStatsLocked)
        }
        return this
    }

    private fun bindStatView() {
        recordStatsView?.setStatListener(MyStatListener())
        recordStatsView?.setStatPageListener(MyStatsPageListener())
        recordStatsView?.setOnPagerTouchListener(PagerTouchListener())
        recordStatsView?.setStatPageChangedListener(StatsPageChangedListener())
        recordStatsView?.setInteractionCallback(interactionCallback)
        setStatItems()
    }

    /**
     * Record Stats Controller will handle on Resume state of Record Workout
     * @return The instance of the controller in use
     */
    fun onResume(): RecordStatsController {
        // Flip pager again if allowed
        if (!recordTimer.isRecordingWorkout) {
            resetPager()

            // Refresh the stats when an Atlas shoe is connected
            if (deviceManagerWrapper.isAtlasConnected) {
                refreshStats()
            }
        }

        recordStatsView?.updateView()

        return this
    }

    /**
     * Sets the current stat items and stat pages for the pagers
     */
    private fun setStatItems() {
        val shouldShowFormCoachingStats = shouldShowFormCoachingStats()
        if (shouldShowFormCoachingStats) {
            // The first time the gauge page appears while expanded, with no shoe connected at
            // load, the user is kept on the same content. The index is moved by one, which assumes
            // the new page is inserted before the current one.
            if (recordStatsView != null &&
                    recordStatsView!!.isExpanded &&
                    !hasFormCoachingGaugeLoaded &&
                    !isShoeConnectedWhenStatsLoaded) {
                // shoe was not connected when the stats were loaded
                hasFormCoachingGaugeLoaded = true
                // The index is read before setStatItems replaces the pages.
                val pIndexBeforeReset = recordStatsView!!.currentStatPageIndex

                recordStatsView?.setStatItems(statItems, buildStatPages())
                recordStatsView?.setCurrentStatPage(pIndexBeforeReset + 1)
            } else {
                hasFormCoachingGaugeLoaded = true
                recordStatsView?.setStatItems(statItems, buildStatPages())
                updateMapPadding()
            }
        } else {
            recordStatsView?.setStatItems(statItems)
            updateMapPadding()
        }
        requestActivityRecognitionIfNecessary()
    }

    /**
     * Requests the Activity Recognition permission once when a steps stat is shown
     * and we are not recording
     */
    private fun requestActivityRecognitionIfNecessary() {
        if (!recordTimer.isRecordingWorkout) {
            var stepsStatItem: RecordStatItem? = null
            for (item in statItems) {
                if (item is StepsStatItem) {
                    stepsStatItem = item
                    break
                }
            }
            if (stepsStatItem != null && context is Activity && !requestedActivityRecognition) {
                (context as Activity).let {
                    permissionsManager.requestActivityRecognitionIfNecessary(it)
                    requestedActivityRecognition = true
                }
            }
        }
    }

    /**
     * Reset the pager back to the initial state
     */
    private fun resetPager() {
        // Touching the pager with a move turns flipping off until the next reset. This re-arms it
        // and schedules the first flip in 15 seconds.
        pageFlipEnabled = true
        if (handler.hasMessages(SET_VIEW_MSG)) {
            handler.removeMessages(SET_VIEW_MSG)
        }
        val msg2 = handler.obtainMessage(SET_VIEW_MSG)
        handler.sendMessageDelayed(msg2, 15000)
    }

    /**
     * Flip the pager to the next stat view
     * Will reset pager after
     */
    private fun flipPager() {
        if (pageFlipEnabled) {
            // The next page wraps to 0 after the last one. Each flip schedules the next, so
            // flipping repeats every 15 seconds until it is turned off or the message is removed.
            var cur = recordStatsView!!.compactRecordStatsView.currentItem
            cur++
            if (cur == recordStatsView!!.compactRecordStatsView.adapter.count) {
                cur = 0
            }
            recordStatsView?.compactRecordStatsView?.setCurrentItem(cur, true)
            val msg2 = handler.obtainMessage(SET_VIEW_MSG)
            handler.sendMessageDelayed(msg2, 15000)
        }
    }

    /**
     * Track the screen on glance only if the recording started already
     */
    fun trackScreenGlance() {
        if (recordTimer.isRecordingWorkout) {
            if (isShowingStatPages()) {
                if (isShowingFormCoachingStats()) {
                    screenGlanceCountStorage.addFormCoachingGlance()
                } else {
                    screenGlanceCountStorage.addWorkoutStatsGlance()
                }
            } else {
                screenGlanceCountStorage.addMapGlance()
            }
        }
    }

    /**
     * ***We need to clear the user defined stats as they are no longer
     * relevant if we are a different base type***
     */
    private fun clearUserStats() {
        UserInfo.setUserInfoDataString("RecordWorkout_userStats", null)

    }

    /**
     * Saves the current stat types to the user info so that they can be restored later.
     */
    private fun updateCustomUserStat() {
        val currentStatTypes = ArrayList<StatType>()
        for (item in statItems) {
            if (item.statType != null) {
                currentStatTypes.add(item.statType!!)
            }
        }

        val toSave = statsToSave(currentStatTypes, getUserStats())

        val statIds = ArrayList<String>(toSave.size)
        for (curType in toSave) {
            statIds.add(curType.id.toString())
        }

        UserInfo.setUserInfoDataString("RecordWorkout_userStats", TextUtils.join(",", statIds))

    }

    /**
     * @param saved Existing saved setting or null
     * @return The list of stats to save
     */
    internal fun statsToSave(shown: List<StatType>, saved: List<StatType>?): List<StatType> {
        // Add Steps (if needed)
        var toSave = shown
        val type = StatType.TOTAL_STEPS
        if (!offersLiveSteps() && !toSave.contains(type)) {
            val index: Int = if (saved != null) saved.indexOf(type) else {
                // With no activity type, this is treated as location aware.
                val result = (activityType as ActivityTypeImpl?)?.isLocationAware ?: true
                getBaseStats(result, true).indexOf(type)
            }
            if (index >= 0) {
                val saveList = toSave.toMutableList()
                // The index is capped at the list size. For example, an index of 5 into a 3-item
                // list appends at index 3.
                saveList.add(min(index, saveList.size), type)
                toSave = saveList
            }
        }
        return toSave
    }

    /**
     * Retrieve the saved user stats
     * @return The list of stats saved off for this user or null if non exists
     */
    @SuppressWarnings("unchecked")
    private fun getUserStats(): List<StatType>? {
        val info = UserInfo.getUserInfoDataString("RecordWorkout_userStats")
        val userStats = TextUtils.split(info, ",")
        if (userStats.isNotEmpty()) {
            val statList = ArrayList<StatType>()
            for (statIdObject in userStats) {
                val statId: String = statIdObject
                if (!TextUtils.isEmpty(statId)) {
                    val statTypeById = StatType.getStatTypeById(Integer.valueOf(statId).toInt())
                    if (statTypeById != null) {
                        statList.add(statTypeById)
                    }
                }
            }
            return statList
        }
        return null
    }

    private fun isShoeConnected(): Boolean {
        val connectedAtlas = deviceManagerWrapper.connectedAtlas
        val serialNumber = connectedAtlas?.address
        if (serialNumber == null) {
            return false
        }
        val rememberedDevice = deviceManagerWrapper.getRememberedAtlasDevice(serialNumber)
        return rememberedDevice != null
    }

    // With live steps offered, the list is returned as a copy. Otherwise TOTAL_STEPS is dropped,
    // and DURATION is used if nothing is left, so at least one stat is always shown.
    internal fun narrowToOffered(statTypes: List<StatType>): List<StatType> {
        if (offersLiveSteps()) {
            return statTypes.toMutableList()
        }

        val list = ArrayList<StatType>()
        for (type in statTypes) {
            if (type == StatType.TOTAL_STEPS) {
                continue
            }
            list.add(type)
        }
        val narrowed = list.toMutableList()
        if (narrowed.isEmpty()) {
            narrowed.add(StatType.DURATION)
        }
        return narrowed
    }

    private fun offersLiveSteps() = activityTypeManagerHelper.recordsLiveSteps(activityType)

    /**
     *
     * @param locationAware the navigation mode
     * @return The stats types based on the activity type
     */
    private fun getBaseStats(locationAware: Boolean): List<StatType> {
        return getBaseStats(locationAware, offersLiveSteps())
    }

    /**
     * Calculate all of the offered stat types for this activity.
     *
     * @param locationAware the navigation mode
     * @param offersSteps true if offersLiveSteps() returns true
     * @return All of the offered Live Stats values
     */
    internal fun getBaseStats(locationAware: Boolean, offersSteps: Boolean): List<StatType> = mutableListOf<StatType>().also {
        if (locationAware || atlasSensorActive) {
            it.add(StatType.DISTANCE)
        }
        it.add(StatType.DURATION)
        if (offersSteps) {
            it.add(StatType.TOTAL_STEPS)
        }
        if (locationAware || atlasSensorActive) {
            it.add(StatType.VELOCITY_CUR)
        }
        if (locationAware || atlasSensorActive) {
            it.add(StatType.VELOCITY_AVG)
        }
        it.add(StatType.CALORIES)
    }

    /**
     *
     * @return All Stat Types offered for the current activity type
     */
    internal fun allOfferedStatTypes(): List<StatType> {
        val offersLiveSteps = offersLiveSteps()
        val all: MutableList<StatType> = ArrayList<StatType>()
        for (type in StatType.values()) {
            if (!offersLiveSteps && type === StatType.TOTAL_STEPS) {
                continue
            }
            all.add(type)
        }
        return all
    }

    /**
     *
     * @param userStats The current in use stats
     * @return True if the current stats match the defaults else returns false
     */
    internal fun checkForDefaultStats(userStats: List<StatType>?): Boolean {
        val statList = userStats ?: return false

        val isLocationAware = (activityType as ActivityTypeImpl?)?.isLocationAware ?: true
        val defaultBaseline = getBaseStats(isLocationAware)
        val defaultNonoffersSteps = getBaseStats(isLocationAware, false)

        return this.matchesStats(statList, defaultBaseline)
                || this.matchesStats(statList, defaultNonoffersSteps)

    }

    // The lists must match in both length and order. The same stats in another order count as a
    // custom layout.
    private fun matchesStats(userStatTypes: List<StatType>, defaultStatTypes: List<StatType>): Boolean {
        if (userStatTypes.size != defaultStatTypes.size) {
            return false
        }
        for (i in userStatTypes.indices) {
            if (userStatTypes[i] !== defaultStatTypes[i]) {
                return false
            }
        }
        return true
    }

    /**
     * Used to determine if stat pages are being shown to the user
     * @return True the stat pages are visible else false
     */
    private fun isShowingStatPages(): Boolean {
        return recordStatsView?.isPaged ?: false
    }

    fun getFormCoachingStatView(): FormCoachingStatsPage? {
        return recordStatsView!!.formCoachingStatsView
    }

    fun updateRecordingUiStates(): RecordStatsController {
        getFormCoachingStatView()?.showCoachingTip(!recordTimer.isRecordingWorkout)
        return this
    }

    fun isShowingFormCoachingStats(): Boolean {
        if (isShowingStatPages()) {
            if (recordStatsView!!.isShowingFormCoachingStatPage) {
                return true
            }
        }
        return false
    }

    fun isShowingFullStats(): Boolean {
        return recordStatsView?.isExpanded ?: false
    }

    private fun hasAtlasRememberedDevice(): Boolean {
        return !deviceManagerWrapper.rememberedAtlasDevices.isEmpty()
    }

    fun shouldShowFormCoachingStats(): Boolean {
        // Check whether we should show the form coaching page for the activity type
        val activityType = activityType
        val restrictedActivityTypes = rolloutManager.shouldRestrictRtfcActivityTypes()

        if(!activityTypeManagerHelper.isRtfcEnabledActivityType(activityType, restrictedActivityTypes)) {
            return false
        }

        return if (!isShoeConnected()) {
            // no shoe is connected, show it if a shoe was remembered
            hasAtlasRememberedDevice()
        } else true
    }

    fun showAndExpandFormCoachingStats() {
        hasFormCoachingGaugeLoaded = true
        recordStatsView?.expandStatsView()
        recordStatsView?.navigateToFirstStatPage()
        refreshStats()
    }

    private fun setCoachingTipAnalyticsState() {
        if (isShowingFormCoachingStats()) {
            if (getFormCoachingStatView()!!.hasCoachingTip()) {
                coachingInsightStorage.setAnalyticsState("viewed")
            } else if (coachingInsightStorage.getAnalyticsState().isEmpty()) {
                coachingInsightStorage.setAnalyticsState("ineligible")
            }
        }
    }

    private fun refreshStats() {
        if (activityType != null) {
            if (recordStatsScope != null) {
                statItems.forEach { it.stop() }
            }
            statItems = buildItemsList(updateStatTypes()) as ArrayList<RecordStatItem>
            if (recordStatsScope != null) {
                statItems.forEach { it.start() }
            }
            setStatItems()
        }
    }

    /**
     * This method will an associated build stat based on the type
     *
     * @param type The type of stat to build
     * @return The stat view that corresponds to that type
     */
    private fun getRecordStatItem(type: StatType): RecordStatItem {
        val recordStatItem: RecordStatItem
        when (type) {
            StatType.DISTANCE -> {
                val distanceStatItem = distanceStatItemProvider.get()
                distanceStatItem.init(type, (atlasSensorActive && !((activityType as ActivityTypeImpl).isLocationAware!!)))
                recordStatItem = distanceStatItem
            }
            StatType.DURATION -> {
                val durationStatItem = durationStatItemProvider.get()
                durationStatItem.init(StatType.DURATION, false)
                recordStatItem = durationStatItem
            }
            StatType.VELOCITY_CUR -> {
                val currentStatItem = velocityStatItemProvider.get()
                currentStatItem.init(StatType.VELOCITY_CUR, (atlasSensorActive && !((activityType as ActivityTypeImpl).isLocationAware!!)), activityType)
                recordStatItem = currentStatItem
            }
            StatType.CALORIES -> {
                val caloriesStatItem = caloriesStatItemProvider.get()
                caloriesStatItem.init(StatType.CALORIES, false)
                recordStatItem = caloriesStatItem
            }
            StatType.VELOCITY_AVG -> {
                val averageStatItem = velocityStatItemProvider.get()
                averageStatItem.init(StatType.VELOCITY_AVG, (atlasSensorActive && !((activityType as ActivityTypeImpl).isLocationAware!!)), activityType)
                recordStatItem = averageStatItem
            }
            StatType.VELOCITY_MAX -> {
                val velocityStatItem = velocityStatItemProvider.get()
                velocityStatItem.init(StatType.VELOCITY_MAX, (atlasSensorActive && !((activityType as ActivityTypeImpl).isLocationAware!!)), activityType)
                recordStatItem = velocityStatItem
            }
            StatType.HEARTRATE_CUR -> {
                val heartRateStatItem = heartRateStatItemProvider.get()
                heartRateStatItem.init(StatType.HEARTRATE_CUR, heartRateSensorActive)
                recordStatItem = heartRateStatItem
            }
            StatType.INTENSITY -> {
                val intensityStatItem = intensityStatItemProvider.get()
                intensityStatItem.init(StatType.INTENSITY, false)
                recordStatItem = intensityStatItem
            }
            StatType.HEARTRATE_AVG -> {
                val heartRateAverageStatItem = heartRateStatItemProvider.get()
                heartRateAverageStatItem.init(StatType.HEARTRATE_AVG, heartRateSensorActive)
                recordStatItem = heartRateAverageStatItem
            }
            StatType.HEARTRATE_MAX -> {
                val heartRateMaxStatItem = heartRateStatItemProvider.get()
                heartRateMaxStatItem.init(StatType.HEARTRATE_MAX, heartRateSensorActive)
                recordStatItem = heartRateMaxStatItem
            }
            StatType.CADENCE_CUR -> {
                val currentStatItem = cadenceStatItemProvider.get()
                currentStatItem.init(StatType.CADENCE_CUR, atlasSensorActive, activityType)
                recordStatItem = currentStatItem
            }
            StatType.CADENCE_AVG -> {
                val averageStatItem = cadenceStatItemProvider.get()
                averageStatItem.init(StatType.CADENCE_AVG, atlasSensorActive, activityType)
                recordStatItem = averageStatItem
            }
            StatType.TOTAL_STEPS -> {
                val totalStepsStatItem = stepsStatItemProvider.get()
                totalStepsStatItem.init(StatType.TOTAL_STEPS, false)
                recordStatItem = totalStepsStatItem
            }
            StatType.STRIDE_LENGTH_CUR -> {
                val currentStatItem = strideLengthStatItemProvider.get()
                currentStatItem.init(StatType.STRIDE_LENGTH_CUR, false)
                recordStatItem = currentStatItem
            }
            StatType.STRIDE_LENGTH_AVG -> {
                val averageStatItem = strideLengthStatItemProvider.get()
                averageStatItem.init(StatType.STRIDE_LENGTH_AVG, false)
                recordStatItem = averageStatItem
            }
        }

        return recordStatItem
    }

    /**
     * Visibility of the collapse button for the given expanded state
     *
     * @param applyVisibility true if the stats are expanded
     * @return View.GONE when the stats are locked or collapsed else View.VISIBLE
     */
    private fun getVisibilityForCollapseButton(applyVisibility: Boolean): Int {
        return if (recordStatsView != null && recordStatsView!!.isLocked ||
                !applyVisibility) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun buildItemsList(statTypes: List<StatType>): List<RecordStatItem> {
        val statItems = ArrayList<RecordStatItem>()
        for (type in statTypes) {
            val statItem = getRecordStatItem(type)
            statItem.setExpanded(recordStatsView?.isExpanded ?: false)
            statItems.add(statItem)
        }
        return statItems
    }

    /**
     * Opens the customize dialog for a stat or the add dialog for an empty slot
     */
    inner class MyStatListener : StatListener {

        override fun onLongClick(view: RecordStatView) {
            if (view.item != null) {
                showCustomizeStatDialog(view)
            } else {
                showAddStatDialog(view)
            }
        }

        override fun onClick() {
            // no actions
        }
    }

    /**
     * Handles the options of the customize stat dialog
     */
    inner class MyStatDialogListener : StatDialogListener {

        override fun onRemoveClicked(position: Int) {
            removeStat(position)
        }

        override fun onAddClicked(statView: RecordStatView) {
            showAddStatDialog(statView)
        }

        override fun onChangeClicked(statView: RecordStatView) {
            showStatSwitchDialog(statView)
        }
    }

    private fun showAddStatDialog(statView: RecordStatView) {
        statTypeDialog = StatTypeDialog()
        statTypeDialog!!.setItems(buildAvailableStatsList())
        statTypeDialog!!.setInitialStat(statView)
        statTypeDialog!!.listener = MyStatAddListener()
        statTypeDialog!!.setTitle(R.string.addStat)
        statTypeDialog!!.show((context as HostActivity).supportFragmentManager)
    }

    private fun showCustomizeStatDialog(statView: RecordStatView) {
        val customizeDialog = CustomizeStatDialog()
        customizeDialog.statView = statView
        // The add option is offered only while fewer than all offered types are shown. Delete
        // requires at least two, so the list never becomes empty.
        customizeDialog.showAddOption(statItems.size < allOfferedStatTypes().size)
        customizeDialog.showDeleteOption(statItems.size > 1)
        customizeDialog.listener = MyStatDialogListener()
        customizeDialog.show((context as HostActivity).supportFragmentManager)
    }

    private fun showStatSwitchDialog(curItem: RecordStatView) {
        statTypeDialog = StatTypeDialog()
        statTypeDialog!!.setSelectableTypes(allOfferedStatTypes())
        statTypeDialog!!.setInitialStat(curItem)
        statTypeDialog!!.listener = MyStatSwitchListener()
        statTypeDialog!!.show((context as HostActivity).supportFragmentManager)
    }

    private fun buildAvailableStatsList(): List<StatType> {
        val availableStats = ArrayList<StatType>()
        for (item in statItems) {
            if (item.statType != null) {
                availableStats.add(item.statType!!)
            }
        }

        val allStats = allOfferedStatTypes()

        val stats = ArrayList<StatType>()
        for (type in allStats) {
            if (!availableStats.contains(type)) {
                stats.add(type)
            }
        }

        return stats
    }

    /**
     * Adds the chosen stat type at the position of the stat view
     */
    inner class MyStatAddListener : StatResultListener {

        override fun onResult(item: RecordStatView, statType: StatType) {
            addStat(item.position, statType)
        }
    }

    /**
     * Switches the stat at the position of the stat view to the chosen stat type
     */
    inner class MyStatSwitchListener : StatResultListener {

        override fun onResult(item: RecordStatView, statType: StatType) {
            updateStats(item.position, statType)
        }
    }

    /**
     * Remove the stat at the given position
     *
     * @param position Position of the stat
     */
    private fun removeStat(position: Int) {
        // Remove record stat item
        val removedItem = statItems.removeAt(position)
        removedItem.stop()

        updateCustomUserStat()

        setStatItems()
    }

    /**
     * Add this stat to the given position
     *
     * @param position Position the stat belongs
     * @param type The stat type to insert
     */
    private fun addStat(position: Int, type: StatType) {
        // Add record stat item
        val addItem: RecordStatItem = getRecordStatItem(type)
        // The new item is not started here.
        statItems.add(position, addItem)

        updateCustomUserStat()

        setStatItems()
    }

    /**
     * Update the current stat type at position with the new stat
     *
     * @param position Position the stat belongs
     * @param type The stat type to insert
     */
    private fun updateStats(position: Int, type: StatType) {
        val curItem: RecordStatItem = statItems.removeAt(position)
        var curPosition: Int = -1

        // The last matching index wins. Lookup runs after the edited slot is removed, so the
        // indices refer to the shortened list.
        for (i in 0 until statItems.size) {
            val curStatPosition: StatType = statItems[i].statType!!
            if (curStatPosition.id == type.id) {
                curPosition = i
            }
        }

        // Now properly switch stat positions since we found an already in use stat
        if (curPosition >= 0) {
            // Remove current type from slot but already in use from different position
            val tempItem = statItems.removeAt(curPosition)
            // Place the removed item into its removed position
            statItems.add(curPosition, curItem)

            // Place the currently in use type at the new desired position
            statItems.add(position, tempItem)
        } else {
            // Only the replaced item is stopped. The new item is not started here.
            curItem.stop()
            val addItem: RecordStatItem = getRecordStatItem(type)

            statItems.add(position, addItem)
        }

        updateCustomUserStat()

        setStatItems()
    }

    /**
     * `PagerTouchListener`
     */
    inner class PagerTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Only a move ends auto flipping. The event is not consumed, so the pager still
            // scrolls.
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Do not flip
                    pageFlipEnabled = false
                }
            }
            // Do not consume the event
            return false
        }
    }

    inner class StatsPageChangedListener : PageChangeListener {

        override fun onPageChanged() {
            // no actions
        }
    }

    inner class MyStatsPageListener : PageChangeListener, PageListener {

        override fun onPageChanged() {
            trackScreenGlance()
        }

        override fun onPageCreated(page: FormCoachingStatsPage) {
            val isRecordingWorkout = recordTimer.isRecordingWorkout

            page.onCreate(isRecordingWorkout)
        }
    }

    private fun applyMapPadding() {
        // Map padding values from the resources
        val leftMargin = context.resources.getDimensionPixelOffset(R.dimen.map_padding_left);
        val defaultPadding = context.resources.getDimensionPixelOffset(R.dimen.map_padding_normal);

        recordStatsScope?.launch {
            recordStatsView?.setMapPadding(leftMargin, defaultPadding)
        }
    }

    // A weak reference is held so pending delayed messages do not keep the controller alive.
    // Messages that arrive after it is collected are ignored.
    class MyMsgHandler(parent: RecordStatsController) : Handler(Looper.getMainLooper()) {

        private val parent: WeakReference<RecordStatsController> = WeakReference<RecordStatsController>(parent)

        override fun handleMessage(msg: Message) {
            val controller = parent.get()
            if (controller != null) {
                when (msg.what) {
                    SET_VIEW_MSG -> controller.flipPager()

                    SET_EXPAND_BUT_MSG -> {
                        controller.recordStatsView?.expandButton?.isEnabled = msg.obj as Boolean
                    }
                }
            }
        }
    }

    /**
     * Loads the record stats preferences and restores the last expanded state
     */
    inner class MyStatStatePrefTask : BaseWorkTask<Void, SharedPreferences>(dispatcherProvider) {


        override suspend fun doWork(input: Void?): SharedPreferences {
            return context.getSharedPreferences("recordStats", Context.MODE_PRIVATE)
        }

        override fun onError(error: Exception) {
            MmfLogger.error(RecordStatsController::class.java, "MyStatStatePrefTask Error", error)
            clear()
        }

        override fun onSuccess(output: SharedPreferences?) {
            prefs = output
            // Will update the states with last saved values
            val isLastStateExpanded = prefs!!.getBoolean("statsExpanded", false)
            updateStatViews(isLastStateExpanded)

            // statsActionCallback must be set before this task finishes, or this throws.
            statsActionCallback!!.onSwitchViewClicked(isLastStateExpanded)

            clear()
        }

    }

    /**
     * Selects the user gear that matches the detected Atlas device
     */
    inner class MyUpdateUserGearTask(
            private val detectedAtlasDevice: Device?
    ) : BaseWorkTask<Void?, Boolean>(dispatcherProvider) {


        override suspend fun doWork(input: Void?): Boolean {
            // The task is created with connectedAtlas, and a null device throws here, which is
            // reported through onError.
            val userGear = selectedGearManager.getUserGearForSerialNumber(detectedAtlasDevice!!.serialNumber)

            if (userGear != null) {
                selectedGearManager.setSelectedGearFromUserGear(userGear)
                return true
            }
            return false
        }

        override fun onError(error: Exception) {
            MmfLogger.error(RecordStatsController::class.java, "MyUpdateUserGearTask Error", error)
            clear()
        }

        override fun onSuccess(output: Boolean?) {
            updateSensors()

            refreshStats()

            clear()
        }

    }

    /**
     * Updates the atlas and heart rate sensor state and the heart rate sensor icon
     *
     *
     * Called from UI thread
     */
    fun updateSensors() {
        val sensorIds = hwSensorController.activeSensorsIds
        atlasSensorActive = selectedGearManager.isSelectedGearAtlas
        // A heart rate sensor counts as active if one is remembered, even when it is not
        // connected. The icon then shows gray, and blinks while connecting.
        heartRateSensorActive = (!deviceManagerWrapper.getRememberedDevices(HwSensorEnum.HEART_RATE).isEmpty()
                || sensorIds.contains(349) || sensorIds.contains(1))
        updateSensorView(atlasSensorActive || heartRateSensorActive)

        val hrIcon = sensorsView?.findViewById<View>(R.id.ic_heartRate) as AppCompatImageView?

        if (heartRateSensorActive) {
            hrIcon?.visibility = View.VISIBLE

            if (deviceManagerWrapper.isConnected(HwSensorEnum.HEART_RATE) || hwSensorController
                            .isSensorActive(349) || hwSensorController.isSensorActive(1)) {
                hrIcon?.background = ContextCompat.getDrawable(context, R.drawable.ic_hr_blk)
                hrIcon?.clearAnimation()
            } else {
                if (deviceManagerWrapper.isConnecting(HwSensorEnum.HEART_RATE)) {
                    hrIcon?.visibility = View.VISIBLE
                    hrIcon?.background = ContextCompat.getDrawable(context, R.drawable.ic_hr_gry)
                    setBlinkAnimation(hrIcon)
                } else {
                    hrIcon?.background = ContextCompat.getDrawable(context, R.drawable.ic_hr_gry)
                    hrIcon?.clearAnimation()
                }
            }
            // This also adds a HEARTRATE_CUR item when one is missing, which rebuilds the items.
            updateHeartRateStat()
        } else {

            // Turn off visibility for item
            hrIcon?.visibility = View.GONE
        }
    }

    private fun setBlinkAnimation(hrIcon: ImageView?) {
        val blink = AnimationUtils.loadAnimation(context, R.anim.blink)
        hrIcon?.startAnimation(blink)
    }

    /**
     * Will check to see there is a heartRateSensor stat view and populate it if necessary
     */
    private fun updateHeartRateStat() {
        var containsHeartRateStat = false
        for (item in statItems) {
            if (item.statType == StatType.HEARTRATE_CUR) {
                containsHeartRateStat = true
                break
            }
        }

        if (!containsHeartRateStat) {
            val statItem: RecordStatItem = getRecordStatItem(StatType.HEARTRATE_CUR)

            statItems.add(statItem)

            setStatItems()
        }
    }

    /**
     * Posts the map padding update to the compact stats view
     */
    private fun updateMapPadding() {
        // The padding is posted so it runs after the compact view is laid out. It is then launched
        // on the main scope, so it is skipped when unregistered.
        recordStatsView?.compactRecordStatsView?.post { applyMapPadding() }
    }

    private fun updateSensorView(sensorPresent: Boolean) {
        sensorsView?.visibility = if (sensorPresent) View.VISIBLE else View.GONE
        sensorsView?.findViewById<View?>(R.id.separator)?.visibility = if (sensorPresent) View.VISIBLE else View.GONE
    }

    fun getPagerDotsView(): UiCircularPageIndicator? {
        return recordStatsView!!.pagerIndicatorView
    }

    companion object {
        private const val SET_VIEW_MSG = 1
        private const val SET_EXPAND_BUT_MSG = 2
    }
}
