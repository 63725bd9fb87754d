/*
 * Decides which single popup, if any, to show, picking the first eligible one from a fixed
 * priority list. register builds a main-dispatcher scope that listens to popup, sync and
 * training-plan events, fills the priority list and makes a first pass. Each event may trigger
 * another pass through showPopups. The currentlyInPopupLoop flag, shared by those listeners, marks
 * that a popup is on screen until a popupFinished event clears it. unregister cancels the
 * listeners and empties the list, so no pass can find a popup until register runs.
 */
package com.velvadex.android.record.popups

import android.content.Context

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.ShoeUiManager
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.popups.PopupSettings.PopupType
import com.velvadex.android.sync.engine.MmfSyncGroup
import com.velvadex.android.sync.engine.SyncDataEmitter
import com.velvadex.android.trainingplan.TrainingPlanSettings
import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import unnamed.DispatcherProvider
import unnamed.collectLatestIn

/**
 * Popup priority manager.
 * Only one popup is shown at a time.
 * Following types of popups are managed by this class:
 * 1) Location permission popup: request permission for location.
 * 2) Notification permission popup: request permission to show notifications.
 * 3) Battery optimization popup: request background battery optimization.
 * 4) MVP nag popup: upgrade popup.
 * 5) Record intro popup: intro carousel for Record.
 * 6) Training plan popup: show today's training plan session.
 * 7) Shoe connection drawer popup
 * 8) Atlas Auto Detect popup
 * 9) Email verification required popup
 * 10) Community metrics popup
 */
class PopupCoordinator @Inject constructor() {
    @ApplicationContext
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var popupDataEmitter: PopupDataEmitter

    @Inject
    lateinit var syncDataEmitter: SyncDataEmitter

    @Inject
    lateinit var trainingPlanDataEmitter: TrainingPlanDataEmitter

    /**
     * Filled by register in priority order; the earliest entry whose shouldShow is true wins, and
     * unregister empties it.
     */
    private val popups: MutableList<BasePopup> = ArrayList()
    /**
     * True while a launched popup has not yet reported finishing; it blocks further launches so
     * only one popup is on screen.
     */
    private var currentlyInPopupLoop = false

    @Inject
    lateinit var locationPermissionsPopup: LocationPermissionsPopup

    @Inject
    lateinit var notificationPermissionsPopup: NotificationPermissionsPopup

    @Inject
    lateinit var batteryOptimizationPopup: BatteryOptimizationPopup

    @Inject
    lateinit var communityMetricsPopup: CommunityMetricsPopup

    @Inject
    lateinit var recordIntroCarouselPopup: RecordIntroCarouselPopup

    @Inject
    lateinit var emailVerificationPopup: EmailVerificationPopup

    @Inject
    lateinit var mvpNagPopup: MvpNagPopup

    @Inject
    lateinit var trainingPlanTodayPopup: TrainingPlanTodayPopup

    @Inject
    lateinit var shoeConnectionDrawerPopup: ShoeConnectionDrawerPopup

    @Inject
    lateinit var atlasAutoDetectPopup: AtlasAutoDetectPopup

    @Inject
    lateinit var popupSettings: PopupSettings

    @Inject
    lateinit var recordTimer: RecordTimer

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    private var popupScope: CoroutineScope? = null

    /**
     * Set by register just before its first pass and used only to log how many seconds passed
     * before a popup appeared.
     */
    private var registerStartTime: Long = 0

    @Synchronized
    private fun showPopups() {
        // No popup is started while a workout is being recorded; a later event must trigger the
        // pass again.
        if (!currentlyInPopupLoop && !recordTimer.isRecordingWorkout) {
            for (popup in popups) {
                if (popup != null && popup.shouldShow()) {
                    currentlyInPopupLoop = true
                    if (popup is AtlasAutoDetectPopup) {
                        // turn off opening the shoe home on connect
                        ShoeUiManager.shouldOpenShoeHomeOnConnect = false
                    }
                    popup.launchPopup()
                    val popupShownTime = System.currentTimeMillis()
                    // Whole seconds, truncated: registered at 10,000 ms and shown at 13,500 ms
                    // gives 3500 / 1000 = 3.
                    val delay = (popupShownTime - registerStartTime) / 1000
                    MmfLogger.info(
                        PopupCoordinator::class.java,
                        " popup shown. delay= $delay"
                    )
                    // only show one popup at a time
                    return
                }
            }
        }
        // Reached whenever this pass launched nothing, leaving the flag clear.
        currentlyInPopupLoop = false
    }

    @get:Synchronized
    var isRegistered = false
        private set


    fun register(): PopupCoordinator {
        val popupScope = CoroutineScope(
            SupervisorJob() +
                    dispatcherProvider.main
        )

        // A new popup request starts a pass only if no popup is currently showing.
        popupDataEmitter.popupAdded.collectLatestIn(popupScope) {
            if (!currentlyInPopupLoop) {
                showPopups()
            }
        }

        // The flag is cleared first so the pass can move on to the next eligible popup in priority
        // order.
        popupDataEmitter.popupFinished.collectLatestIn(popupScope) {
            currentlyInPopupLoop = false
            showPopups()
        }

        // Because && binds tighter than ||, STARTUP_LOGGED_IN starts a pass even while a popup is
        // showing, whereas ROLLOUT_VARIANTS does so only when none is.
        syncDataEmitter.mmfSyncFinished.collectLatestIn(popupScope) { syncFinished ->
            if ((!currentlyInPopupLoop && syncFinished.syncType == MmfSyncGroup.ROLLOUT_VARIANTS) ||
                syncFinished.syncType == MmfSyncGroup.STARTUP_LOGGED_IN
            ) {
                showPopups()
            }
        }

        trainingPlanDataEmitter.trainingPlanSessionToday.collectLatestIn(popupScope) {
            try {
                // only show the popup when there is no current session
                val trainingPlanSettings = TrainingPlanSettings.getInstance(context)
                if (trainingPlanSettings.currentSessionHRef == null) {
                    popupSettings.setShouldShowPopup(PopupType.TRAINING_PLAN_TODAY)
                    trainingPlanTodayPopup.setSessionText(it.title)
                    trainingPlanTodayPopup.setSessionRef(it.sessionRef)
                }
            } catch (ise: IllegalStateException) {
                MmfLogger.error(PopupCoordinator::class.java, "Error showing TP popup: $ise")
            }
        }

        // Kept so unregister can cancel every collector started above.
        this.popupScope = popupScope

        deviceManagerWrapper.registerPopupCoordinator(this)
        // this is the order of popup priority
        popups.add(locationPermissionsPopup)
        popups.add(notificationPermissionsPopup)
        popups.add(batteryOptimizationPopup)
        popups.add(mvpNagPopup)
        popups.add(recordIntroCarouselPopup)
        popups.add(trainingPlanTodayPopup)
        popups.add(shoeConnectionDrawerPopup)
        popups.add(atlasAutoDetectPopup)
        popups.add(emailVerificationPopup)
        popups.add(communityMetricsPopup)
        // Recorded before the first pass so the logged delay is measured from this point.
        registerStartTime = System.currentTimeMillis()
        showPopups()
        // Set only after the first pass, so isRegistered is still false while that pass runs.
        isRegistered = true
        return this
    }

    /**
     * Initiate auto detect popup
     */
    fun showAutoDetect() {
        // Only records the request in popupSettings; nothing here starts a pass, so the popup can
        // appear only on a later one.
        popupSettings.setShouldShowPopup(PopupType.ATLAS_AUTO_DETECT)
    }

    /**
     * Initiate connection drawer popup
     */
    fun showConnectionDrawer(deviceAddress: String?) {
        // The address is stored on the popup before the request is recorded.
        shoeConnectionDrawerPopup.setDeviceAddress(deviceAddress)
        popupSettings.setShouldShowPopup(PopupType.SHOE_CONNECTION_DRAWER)
    }

    fun unregister(): PopupCoordinator {
        deviceManagerWrapper.unregisterPopupCoordinator(this)
        // With the list empty, any pass that still runs launches nothing.
        popups.clear()
        isRegistered = false
        // Cancelling stops all collectors started in register.
        popupScope?.cancel()
        popupScope = null
        return this
    }
}
