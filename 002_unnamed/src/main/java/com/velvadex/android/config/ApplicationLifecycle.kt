/*
 * Coordinates app startup. runAppStartUpProcess initialises recording, sets the shoe UI manager's
 * shared properties and starts analytics on the calling thread. It then loads the app on a
 * background coroutine and publishes whether loading succeeded through CoreAppDataEmitter. Every
 * collaborator is field-injected, so each method needs injection to have finished first; reading
 * an unset lateinit field throws. Work that must run on the UI thread, such as scheduling periodic
 * sync once the host activity is ready, is posted through a Handler bound to the main looper.
 */
package com.velvadex.android.config

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.device.atlas.AtlasProductUpsellActivity
import com.velvadex.android.activity.device.atlas.ShoeFirmwareIntegrationCallback
import com.velvadex.android.activity.onboarding.AtlasOnboardingActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.ShoeUiManager
import com.velvadex.android.device.atlas.AtlasRolloutManagerImpl
import com.velvadex.android.device.atlas.ShoeOobeGearCreationCallback
import com.velvadex.android.device.atlas.shoehome.AtlasShoeHomeLoaderImpl
import com.velvadex.android.device.fota.ShoeFirmwareActivity
import com.velvadex.android.premium.google.GoogleBillingHelper
import com.velvadex.android.record.RecordManager
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.sync.engine.MmfSyncScheduler
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ConnectionState
import unnamed.DispatcherProvider

@Singleton
class ApplicationLifecycle @Inject
constructor() {

    @Inject
    internal lateinit var appStartUpProcess: AppStartUpProcess
    @Inject
    internal lateinit var atlasShoeHomeLoader: AtlasShoeHomeLoaderImpl
    @Inject
    internal lateinit var applicationContext: BaseApplication
    @Inject
    internal lateinit var atlasFirmwareIntegrationCallback: ShoeFirmwareIntegrationCallback
    @Inject
    internal lateinit var analytics: AnalyticsManager
    @Inject
    internal lateinit var shoeOobeGearCallback: ShoeOobeGearCreationCallback
    @Inject
    internal lateinit var atlasRolloutManagerImpl: AtlasRolloutManagerImpl
    @Inject
    internal lateinit var connectionStateProvider: ConnectionState
    @Inject
    internal lateinit var deviceManagerWrapper: DeviceManagerWrapper
    @Inject
    internal lateinit var syncScheduler: MmfSyncScheduler
    @Inject
    internal lateinit var coreAppDataEmitter: CoreAppDataEmitter
    @Inject
    internal lateinit var googleBillingHelper: GoogleBillingHelper
    @Inject
    internal lateinit var rolloutManager: RolloutManager
    @Inject
    internal lateinit var dispatcherProvider: DispatcherProvider
    @Inject
    internal lateinit var recordManager: RecordManager

    // Bound to the main looper in init, so a runnable posted here runs on the UI thread whichever
    // thread posts it.
    private val uiHandler: Handler


    // Stays false until the startup coroutine ends. It becomes true only if loadApp returns
    // without throwing, and it is written from a default-dispatcher thread, not the caller's
    // thread.
    var isApplicationLoaded: Boolean = false

    init {
        this.uiHandler = Handler(Looper.getMainLooper())
    }

    // Hands the shoe UI manager its intents and collaborators through its properties; this must
    // run before shoe screens read them.
    private fun initAtlasUiManager() {
        val onboardingCoachingIntent = Intent(applicationContext, AtlasOnboardingActivity::class.java)
        val oobeUpsellIntent = Intent(applicationContext, AtlasProductUpsellActivity::class.java)
        val atlasFirmwareIntent = Intent(applicationContext, ShoeFirmwareActivity::class.java)
        ShoeUiManager.onboardingCoachingIntent = onboardingCoachingIntent
        ShoeUiManager.oobeUpsellIntent = oobeUpsellIntent
        ShoeUiManager.atlasShoeHomeLoader = atlasShoeHomeLoader
        ShoeUiManager.deviceManager = deviceManagerWrapper.baseDeviceManager
        ShoeUiManager.shoeOobeGearCallback = shoeOobeGearCallback
        ShoeUiManager.shoeOobeFirmwareIntegrationCallback = atlasFirmwareIntegrationCallback
        ShoeUiManager.atlasRolloutManager = atlasRolloutManagerImpl
        ShoeUiManager.connectionStateProvider = connectionStateProvider
        ShoeUiManager.atlasFirmwareIntent = atlasFirmwareIntent
    }

    // Passes the signal straight through to AppStartUpProcess and adds no logic of its own.
    fun onGooglePlayServicesReady() {
        appStartUpProcess.onGooglePlayServicesReady()
    }

    // Defers sync scheduling to a later turn of the main loop instead of running it inside the
    // caller's frame.
    fun onHostActivityReady(hostActivity: HostActivity) {
        uiHandler.post(OnHostActivityReadyRunnable())
    }

    // Declared inner so it can reach the enclosing instance's injected syncScheduler.
    inner class OnHostActivityReadyRunnable : Runnable {
        override fun run() {
            syncScheduler.schedulePeriodicSyncIfNecessary()
        }
    }

    // recordManager.init and initAtlasUiManager finish synchronously before the coroutine is
    // launched, so the shoe UI properties are set before loading begins. The method returns at
    // once, and the load result arrives later through coreAppDataEmitter.
    fun runAppStartUpProcess() {
        recordManager.init()
        initAtlasUiManager()
        analytics.initComscore()
        // A new Job is created on each call, so this scope is tied to no lifecycle and nothing
        // here cancels it. Exceptions from loadApp are caught inside, so they do not fail the Job.
        CoroutineScope(dispatcherProvider.default + Job()).launch {
            var success = true
            try {
                appStartUpProcess.loadApp()
            } catch (e: Exception) {
                MmfLogger.reportError(ApplicationLifecycle::class.java, "App startup error", AppStartupException(e))
                success = false
            }

            // The emitted value always equals the flag. For example, if loadApp throws,
            // isApplicationLoaded becomes false and false is emitted.
            isApplicationLoaded = success
            MmfLogger.debug(ApplicationLifecycle::class.java, "Emitting to core app data emitter")
            coreAppDataEmitter.updateAppLoaded(isApplicationLoaded)
        }
    }
}
