package com.velvadex.android.messaging.onesignal

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.velvadex.android.R
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.dal.notificationsettings.NotificationSetting
import com.velvadex.android.dal.notificationsettings.NotificationSettingsStore
import com.velvadex.android.dal.notificationsettings.toOneSignalTagKey
import com.onesignal.OneSignal
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import com.ua.zenvenix.premium.user.UserManager
import javax.inject.Inject

/**
 * OneSignal SDK initialization and lifecycle management
 */
class OneSignalManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userManager: UserManager,
    private val permissionsManager: PermissionsManager,
    private val notificationSettingsStore: NotificationSettingsStore,
    private val analyticsManager: AnalyticsManager,
    private val oneSignalIAMManager: OneSignalIAMManager,
    private val notificationManager: NotificationManager,
    dispatcherProvider: DispatcherProvider,
) {
    
    /**
     * SupervisorJob keeps one failed sync from cancelling the scope, so later syncs launched here
     * still run; IO suits the disk and network reads in the settings store.
     */
    private val managerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    
    /**
     * Set only after OneSignal.login is called, and gates every settings sync; tag syncs before a
     * login are skipped rather than queued.
     */
    private var isLoggedIn = false
    
    /**
     * Login user to OneSignal with optional user ID.
     *
     * @param userId UA user ID to associate with OneSignal
     */
    private fun identify(userId: String?) {
        // A null ID leaves isLoggedIn unchanged, so an earlier login stays in effect and no
        // OneSignal.login call is made.
        userId ?: return
        OneSignal.login(userId)
        isLoggedIn = true
    }

    /**
     * Identify current user with OneSignal.
     */
    private fun identifyCurrentUser() {
        // Opt-in runs before identify, so isLoggedIn may still be false here and the sync inside
        // opt-in is skipped; a later login or first-foreground call does the sync.
        optInToPushIfNeeded()
        val currentUser = userManager.currentUser
        identify(currentUser?.id)
    }

    /**
     * Initialize OneSignal SDK.
     */
    fun initializeSdk() {
        MmfLogger.debug(this::class.java, "OneSignal App ID: ${context.getString(R.string.one_signal_id)}")
        // Must run before any other OneSignal call in this class, since identify and opt-in use
        // the SDK right away.
        OneSignal.initWithContext(context, context.getString(R.string.one_signal_id))
        identifyCurrentUser()
    }

    /**
     * Login user to OneSignal.
     *
     * @param userId User ID to associate with OneSignal
     */
    fun login(userId: String?) {
        // Opt-in comes before identify, so the settings are synced by the check below, once the
        // user is logged in.
        optInToPushIfNeeded()
        identify(userId)
        if (isLoggedIn) {
            syncNotificationSettingsWithAccount()
        }
    }

    /**
     * Logout from OneSignal.
     */
    fun logout() {
        // isLoggedIn is cleared so later opt-ins do not push tags for the previous user.
        OneSignal.logout()
        isLoggedIn = false
    }

    /**
     * Complete full OneSignal flow when app first comes to foreground.
     * Consolidates all first-foreground OneSignal operations.
     */
    fun onFirstForeground() {
        val currentUser = userManager.currentUser
        identify(currentUser?.id)
        // Skipped when there is no current user, because identify then leaves isLoggedIn false.
        if (isLoggedIn) {
            syncNotificationSettingsWithAccount()
        }
        oneSignalIAMManager.initialize()
    }
    
    /**
     * Opt user into push notifications if not already subscribed
     */
    fun optInToPushIfNeeded() {
        // On Android < 33, check if notifications are disabled at the system level
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
            !notificationManager.areNotificationsEnabled()) {
            MmfLogger.debug(
                this::class.java,
                "Skipping optInToPushIfNeeded: Notifications disabled on Android < 33"
            )
            return
        }

        // Opt in only once the permission is granted and the subscription is not yet opted in, so
        // repeat calls do nothing.
        if (permissionsManager.areNotificationPermissionsGranted() && !OneSignal.User.pushSubscription.optedIn) {
            OneSignal.User.pushSubscription.optIn()
            // A new subscription needs the account's settings tags; with no user logged in yet,
            // login does this sync instead.
            if (isLoggedIn) syncNotificationSettingsWithAccount()
        }
    }

    /**
     * Update a batch of notification settings by sending them as a single operation.
     */
    fun sendNotificationSettingTags(settings: List<NotificationSetting>) {
        try {
            if (settings.isNotEmpty()) {
                // Create a map of all tags to update
                val tagsMap = settings.associate {
                    // Duplicate tag keys keep the last setting, since associate overwrites earlier
                    // entries. Values are "true" or "false".
                    it.toOneSignalTagKey() to it.subscribed.toString()
                }

                // Send all tags in a single operation
                OneSignal.User.addTags(tagsMap)
                // The same key/value pairs are mirrored to Amplitude user properties.
                analyticsManager.setAmplitudeUserProperties(tagsMap.toMutableMap())
            } else {
                MmfLogger.debug(this::class.java, "No notification settings to sync with OneSignal")
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so callers never see an exception from tag
            // sending.
            MmfLogger.error(this::class.java, "Error sending OneSignal tags", e)
        }
    }

    /**
     * Sync notification settings with the user account
     */
    fun syncNotificationSettingsWithAccount() {
        managerScope.launch {
            try {
                // Try to use cached settings first, fetching from the network only when none are cached
                val cachedSettings = notificationSettingsStore.getCachedNotificationSettings()
                // Cached settings win; the network is used only when the cache is empty. A failed
                // fetch gives an empty list, which is then logged and sent as no tags.
                val settings = cachedSettings.ifEmpty {
                    MmfLogger.debug(
                        this@OneSignalManager::class.java,
                        "No cached notification settings found, fetching from network"
                    )
                    val fetchResult = notificationSettingsStore.fetchAndStoreNotificationSettings()
                    fetchResult.getOrElse { error ->
                        MmfLogger.error(
                            this@OneSignalManager::class.java,
                            "Failed to fetch notification settings for OneSignal sync",
                            error
                        )
                        emptyList()
                    }
                }
                sendNotificationSettingTags(settings)
            } catch (e: Exception) {
                MmfLogger.error(
                    this@OneSignalManager::class.java,
                    "Error syncing notification settings with OneSignal",
                    e
                )
            }
        }
    }
}
