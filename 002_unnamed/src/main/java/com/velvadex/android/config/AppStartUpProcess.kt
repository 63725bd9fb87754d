package com.velvadex.android.config

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences

import androidx.annotation.WorkerThread

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.velvadex.android.R
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.appsflyer.AppsFlyerManager
import com.velvadex.android.auth.login.UpdateUserAnalyticsProcess
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.battery.BatteryOptimizationManager
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager
import com.velvadex.android.device.BluetoothBroadcastReceiver
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager
import com.velvadex.android.device.atlas.shoehome.PopulateShoeHomeTask
import com.velvadex.android.email.EmailVerificationManager
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.messaging.CloudMessagingRegisterTask
import com.velvadex.android.permissions.CheckLatestGooglePlayServicesUtil
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.premium.google.GoogleBillingHelper
import com.velvadex.android.record.RecordManager
import com.velvadex.android.record.RecordNotificationManager
import com.velvadex.android.record.finish.GoogleAdsManager
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.storage.UserInfo
import com.velvadex.android.support.SupportManager
import com.velvadex.android.sync.engine.ForegroundSyncEngineCallback
import com.velvadex.android.sync.engine.MmfSyncGroup
import com.velvadex.android.sync.engine.MmfSyncScheduler
import com.velvadex.android.sync.engine.StartSyncType
import com.velvadex.android.sync.engine.SyncDataEmitter
import com.velvadex.android.sync.shealth.SHealthConnectManager
import com.velvadex.android.time.NtpSystemTime
import com.velvadex.android.tracing.firebase.FirebaseTraceKey
import com.velvadex.android.tracing.firebase.FirebaseTraceManager
import com.velvadex.android.user.UserSettingsHelper
import com.velvadex.android.worker.MmfWorkManager
import com.pelritor.privacy.presentation.didomi.DidomiConsentSdkImpl

import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ConsentSdk
import unnamed.DeviceFilterConfig
import unnamed.DispatcherProvider
import unnamed.IconResolver
import unnamed.NimbusAd
import com.ua.zenvenix.premium.user.UserManager

import zendesk.android.Zendesk
import zendesk.core.AnonymousIdentity
import zendesk.messaging.android.DefaultMessagingFactory
import zendesk.support.Support

/**
 * Initialization steps that are run when the app starts.
 */
class AppStartUpProcess @Inject constructor() {

    @Inject internal lateinit var appContext: BaseApplication
    @Inject internal lateinit var analytics: AnalyticsManager
    @Inject internal lateinit var appsFlyerManager: AppsFlyerManager
    @Inject internal lateinit var premiumManager: PremiumManager
    @Inject internal lateinit var googleBillingHelper: GoogleBillingHelper
    @Inject internal lateinit var ntpSystemTime: NtpSystemTime
    @Inject internal lateinit var emailVerificationManager: EmailVerificationManager
    @Inject internal lateinit var syncScheduler: MmfSyncScheduler
    @Inject internal lateinit var gcmRegisterTaskProvider: Provider<CloudMessagingRegisterTask>
    @Inject internal lateinit var userManager: UserManager
    @Inject internal lateinit var userSettingsHelper: UserSettingsHelper
    @Inject internal lateinit var dispatcherProvider: DispatcherProvider
    @Inject internal lateinit var syncDataEmitter: SyncDataEmitter
    @Inject internal lateinit var syncEngineCallbackProvider: Provider<ForegroundSyncEngineCallback>
    @Inject internal lateinit var batteryOptimizationManager: BatteryOptimizationManager
    @Inject internal lateinit var recordManager: RecordManager
    @Inject internal lateinit var notificationManager: RecordNotificationManager
    @Inject internal lateinit var selectedGearManager: SelectedGearManager
    @Inject internal lateinit var deviceManagerWrapper: DeviceManagerWrapper
    @Inject internal lateinit var atlasFirmwareUpdateManager: AtlasFirmwareUpdateManager
    @Inject internal lateinit var bluetoothBroadcastReceiver: BluetoothBroadcastReceiver
    @Inject internal lateinit var mmfWorkManager: MmfWorkManager
    @Inject internal lateinit var populateShoeHomeTaskProvider: Provider<PopulateShoeHomeTask>
    @Inject internal lateinit var sHealthConnectManager: SHealthConnectManager
    @Inject internal lateinit var dataPrivacyConsentsManager: DataPrivacyConsentsManager
    @Inject internal lateinit var consentSdk: ConsentSdk
    @Inject internal lateinit var updateUserAnalyticsProcessProvider: Provider<UpdateUserAnalyticsProcess>
    @Inject internal lateinit var rolloutManager: RolloutManager

    /**
     * Runs the start-up steps concurrently, then checks for recording recovery and starts the sync.
     */
    @WorkerThread
    suspend fun loadApp() {
        // The whole load runs on the default dispatcher. Only the recovery check switches to main.
        withContext (dispatcherProvider.default) {
            FirebaseTraceManager.startTrace(FirebaseTraceKey.TRACE_ASYNC_APP_LOAD)

            // The eight blocks run concurrently on the default dispatcher, and awaitAll resumes
            // only after every one finishes. If any block throws, awaitAll rethrows that failure,
            // so recovery, sync and start-up work after it never run. Each traced block stops its
            // trace in finally, so the trace is still stopped when the step fails.
            listOf(
                    async {
                        FirebaseTraceManager.startTrace(FirebaseTraceKey.TRACE_PREMIUM_MANAGER_GOOGLE_PLAY)
                        try {
                            premiumManager.init()
                            onGooglePlayServicesReady()
                        } finally {
                            FirebaseTraceManager.stopTrace(FirebaseTraceKey.TRACE_PREMIUM_MANAGER_GOOGLE_PLAY)
                        }
                    },
                    async {
                        FirebaseTraceManager.startTrace(FirebaseTraceKey.TRACE_GOOGLE_MOBILE_ADS_NIMBUS)
                        try {
                            MobileAds.initialize(appContext)
                            initNimbus()
                        } finally {
                            FirebaseTraceManager.stopTrace(FirebaseTraceKey.TRACE_GOOGLE_MOBILE_ADS_NIMBUS)
                        }
                    },
                    async {
                        FirebaseTraceManager.startTrace(FirebaseTraceKey.TRACE_ANALYTICS_INIT)
                        try {
                            analytics.initAsync()
                        } finally {
                            FirebaseTraceManager.stopTrace(FirebaseTraceKey.TRACE_ANALYTICS_INIT)
                        }
                    },
                    async {
                        appsFlyerManager.initPurchaseConnector(appContext)
                    },
                    async {
                        FirebaseTraceManager.startTrace(FirebaseTraceKey.TRACE_NTP_CLOCK_UPDATE)
                        try {
                            ntpSystemTime.initAsync()
                        } finally {
                            FirebaseTraceManager.stopTrace(FirebaseTraceKey.TRACE_NTP_CLOCK_UPDATE)
                        }
                    },
                    async {
                        FirebaseTraceManager.startTrace(FirebaseTraceKey.TRACE_USER_SPECIFIC_INIT)
                        try {
                            // Everything in this block is skipped for a logged-out user. The trace
                            // is still started and stopped either way.
                            if (userManager.isUserLoggedIn) {
                                // Cloud Messaging Registration
                                gcmRegisterTaskProvider.get().run {
                                    setLocation("APP LOAD")
                                    // A new task instance is taken from the provider on each
                                    // launch.
                                    execute()
                                }

                                userSettingsHelper.onStartup()

                                // Atlas setup
                                atlasFirmwareUpdateManager.setupAtlasUpgradePaths()
                                batteryOptimizationManager.init()

                                // Didomi consent user ID
                                userManager.currentUserRef?.id?.let {
                                    (consentSdk as DidomiConsentSdkImpl).setOrganizationUser(it)
                                }

                            }
                        } finally {
                            FirebaseTraceManager.stopTrace(FirebaseTraceKey.TRACE_USER_SPECIFIC_INIT)
                        }
                    },
                    async {
                        FirebaseTraceManager.startTrace(FirebaseTraceKey.TRACE_CHECK_UPGRADE)
                        try {
                            checkUpgrade()
                        } finally {
                            FirebaseTraceManager.stopTrace(FirebaseTraceKey.TRACE_CHECK_UPGRADE)
                        }
                    },
                    async {
                        FirebaseTraceManager.startTrace(FirebaseTraceKey.TRACE_MISCELLANEOUS_INIT)
                        try {
                            notificationManager.clearOrphanedNotification()
                            DeviceFilterConfig.setContext(appContext)
                            emailVerificationManager.incrementAppLaunchCount()
                            reinitializeAtlasSelectedGear()
                            // The support client is set up before the messaging chatbot in the
                            // same sequential block. Both use string resources for their keys.
                            setUpZendeskClient()
                            initZendeskChatbot()
                            sHealthConnectManager.init()
                            IconResolver.initialize(appContext)

                            // This receiver gets Bluetooth adapter state changes. It is registered
                            // once per loadApp call, and it is not unregistered in this class.
                            appContext.registerReceiver(bluetoothBroadcastReceiver,
                                                               IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
                        } finally {
                            FirebaseTraceManager.stopTrace(FirebaseTraceKey.TRACE_MISCELLANEOUS_INIT)
                        }
                    }).awaitAll()


            // The recording recovery check runs on the main thread.
            withContext(dispatcherProvider.main){
                // A failed recovery check is logged and swallowed, so the sync still starts. Only
                // Exception is caught here.
                try{
                    recordManager.checkRecovery()
                } catch (e: Exception) {
                    MmfLogger.reportError(AppStartUpProcess::class.java, "Unable to check for recording recovery state.", e)
                }
            }

            // This launches in its own CoroutineScope and is not awaited. loadApp continues to the
            // sync right away, and a failure here is only logged, so it never cancels start-up.
            updateUserAnalyticsProcess()

            FirebaseTraceManager.startTrace(FirebaseTraceKey.TRACE_SYNC_INITIATION)
            // Login state is read again after all the parallel steps have finished. A logged-in
            // user gets the full startup sync group and shoe home population. A logged-out user
            // gets only the rollout variants group.
            if (userManager.isUserLoggedIn) {
                // Start the sync for the logged-in startup group
                syncDataEmitter.startSync(listOf(MmfSyncGroup.STARTUP_LOGGED_IN), syncEngineCallbackProvider.get(), StartSyncType.ENQUEUE)
                populateShoeHomeTaskProvider.get().execute()
            } else {
                // If the user is logged out, only the ROLLOUT_VARIANTS sync group is performed
                syncDataEmitter.startSync(listOf(MmfSyncGroup.ROLLOUT_VARIANTS), syncEngineCallbackProvider.get(), StartSyncType.ENQUEUE)
            }
            FirebaseTraceManager.stopTrace(FirebaseTraceKey.TRACE_SYNC_INITIATION)
            // Start up work is enqueued after the sync work is enqueued
            mmfWorkManager.enqueueStartUpWork()

            FirebaseTraceManager.stopTrace(FirebaseTraceKey.TRACE_ASYNC_APP_LOAD)
        }
    }

    /**
     * Sequence of calls once we know if GooglePlayServices are available and ready to use or not.
     */
    fun onGooglePlayServicesReady() {
        // Purchases and products are queried only when the latest Play Services are present. The
        // crypto provider install below runs in either case.
        if (CheckLatestGooglePlayServicesUtil.hasLatestGooglePlayServices(appContext)) {
            googleBillingHelper.queryPurchases()
            googleBillingHelper.queryAvailableProducts()
        }

        // This must run after the billing queries and after premiumManager.init, because it is
        // called from the same async block.
        installNetworkCryptoUpdates()
    }

    /**
     * Check for upgrade across versions in UserInfo. Perform the actions necessary to upgrade the
     * version data if needed.
     */
    private fun checkUpgrade() {
        val prevVersionCode = UserInfo.getVersionCode()

        // Show the appropriate upgrade message, if any
        if (prevVersionCode < 26100100) {
            // Handle the migration of versions where the User had a previously installed version
            checkWhatsNewUpgrade(prevVersionCode)
            // The stored code is raised to the 26100100 threshold, so this migration and the
            // worker clearing run once. After that, later launches skip the block because the
            // stored code is no longer below the threshold.
            UserInfo.setVersionCode(26100100)
            // Clear all the workers
            mmfWorkManager.clearAllWorkers()
        }
    }

    /**
     * Check to see which "Whats New" version a user last saw, and update the pref if they
     * haven't seen a version with its whats new msg and they didn't have a fresh install.
     */
    private fun checkWhatsNewUpgrade(prevVersionCode: Int) {
        val preferences = getSharedPreferences()

        // Skip a previous version code of 0; only upgrades from versions before 3.10 are handled
        if (prevVersionCode != 0 && prevVersionCode < 3100000) {
            // If the user hasn't seen any whats new yet
            if (preferences.getString("versionSeen", null) == null)
            {
                val editor = preferences.edit()
                editor.putString("versionSeen", "pre-3.10")
                editor.apply()
            }
        }
    }

    /**
     * The file is private to the app. It holds only the "versionSeen" marker used by
     * checkWhatsNewUpgrade.
     */
    private fun getSharedPreferences(): SharedPreferences =
        appContext.getSharedPreferences(
            "Whats_New", Context.MODE_PRIVATE)

    /**
     * Check for and perform crypto updates to the network layer. This is only a best effort to
     * keep our crypto as up to date as possible and if the user currently does not have Google
     * Play Services installed, this will soft fail.
     */
    private fun installNetworkCryptoUpdates() {
        try {
            // Any failure here is logged and never rethrown. Missing or outdated Play Services
            // must not fail app start-up.
            ProviderInstaller.installIfNeeded(appContext);
        } catch (e: GooglePlayServicesRepairableException) {
            // Not considered critical, just note in logs and move on.
            MmfLogger.warn(AppStartUpProcess::class.java,
                           "failed to install updated network crypto libraries. Update Google Play Services needed.", e)
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Indicates a non-recoverable error; the ProviderInstaller is not able
            // to install an up-to-date Provider.
            MmfLogger.warn(AppStartUpProcess::class.java,
                           "failed to install updated network crypto libraries. Google Play Services is not installed.", e);
        } catch (e: Exception) {
            // Some other error occurred, and the Provider may not be up-to-date.
            MmfLogger.error(AppStartUpProcess::class.java, "failed to install updated network crypto libraries. Unrecoverable error.", e);
        }
    }

    /**
     * If the user has an Atlas gear selected, the selection is cleared.
     */
    private fun reinitializeAtlasSelectedGear() {
        selectedGearManager.initialize()
        // selectedGearManager.initialize() must run first, so isSelectedGearAtlas reflects the
        // stored selection.
        if (selectedGearManager.isSelectedGearAtlas()) {
            selectedGearManager.clearSelectedGear()
        }
    }

    /**
     * Enables mobile sdk support and initializes the helpcenter.
     *
     */
    private fun setUpZendeskClient() {
        zendesk.core.Zendesk.INSTANCE.init(appContext,
                appContext.getString(R.string.zendeskDomainName),
                appContext.getString(R.string.zendeskJwtApplicationId),
                appContext.getString(R.string.zendeskJwtOauthClientId))

        // An anonymous identity is set right after init, so Support is initialized with an
        // identity already in place.
        zendesk.core.Zendesk.INSTANCE.setIdentity(AnonymousIdentity())

        Support.INSTANCE.init(zendesk.core.Zendesk.INSTANCE)
        // The help center follows the device locale as it is when the app starts. A locale change
        // later is not picked up here.
        Support.INSTANCE.setHelpCenterLocaleOverride(Locale.getDefault())
    }

    /**
     * Initializes the Zendesk messaging chatbot.
     */
    private fun initZendeskChatbot() {

        // A failure to initialize is reported only through the error callback and logged. It is
        // not thrown into loadApp.
        Zendesk.initialize(
                appContext,
                appContext.getString(R.string.zendeskChannelKey),
                { MmfLogger.info(SupportManager::class.java, "Zendesk Initialization successful") },
                { throwable -> MmfLogger.error(SupportManager::class.java, "Zendesk Initialization failed", throwable) },
                DefaultMessagingFactory())
    }

    private fun updateUserAnalyticsProcess() {
        // The scope is detached from loadApp. Cancelling the caller does not cancel this work.
        CoroutineScope(dispatcherProvider.default).launch ( ) {
            try {
                val updateUserAnalyticsProcess = updateUserAnalyticsProcessProvider.get()
                updateUserAnalyticsProcess.process()
                rolloutManager.trackRolloutUserProperties()
            } catch (e: Exception) {
                MmfLogger.error(AppStartUpProcess::class.java, "Error in updateUserAnalyticsProcess", e)
            }
        }
    }

    private fun initNimbus() {
        // Nimbus log messages at every level are written as info. The level argument is ignored.
        NimbusAd.init(
            appContext,
            appContext.getString(R.string.nimbus_pub_keyword),
            appContext.getString(R.string.nimbus_api_key),
            logger = { _: Int, message: String ->
                MmfLogger.info(GoogleAdsManager::class.java, message)
            })
    }
}
