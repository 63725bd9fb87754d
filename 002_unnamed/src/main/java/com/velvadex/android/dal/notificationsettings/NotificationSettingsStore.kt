package com.velvadex.android.dal.notificationsettings

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.messaging.CloudMessagingManager
import com.ua.zenvenix.internal.LinkEntityRef
import com.ua.zenvenix.internal.notifications.subscription.NotificationSubscription
import com.ua.zenvenix.internal.notifications.subscription.NotificationSubscriptionPageRef
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeException
import unnamed.DispatcherProvider
import unnamed.NotificationSettingsDao
import unnamed.NotificationSubscriptionManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationSettingsStore @Inject constructor(
    private val notificationSubscriptionManager: NotificationSubscriptionManager,
    private val cloudMessagingManager: CloudMessagingManager,
    private val notificationSettingsDao: NotificationSettingsDao,
    private val dispatcherProvider: DispatcherProvider
) {
    // In-memory state flows for reactive UI updates
    private val _notificationSettingsFlow = MutableStateFlow<List<NotificationSetting>>(emptyList())
    /**
     * This read-only view is private and never exposed, so observers can only see the data through
     * the values the methods return.
     */
    private val notificationSettingsFlow: StateFlow<List<NotificationSetting>> = _notificationSettingsFlow.asStateFlow()

    /**
     * The initial value is read once, when this singleton is constructed. After that it changes
     * only through the enable, disable and init methods below, so changes made directly on the
     * manager are not seen.
     */
    private val _cloudMessagingEnabledFlow = MutableStateFlow(cloudMessagingManager.isCloudMessagingEnabled())
    private val cloudMessagingEnabledFlow: StateFlow<Boolean> = _cloudMessagingEnabledFlow.asStateFlow()

    /**
     * Get cached notification settings from local database
     */
    suspend fun getCachedNotificationSettings(): List<NotificationSetting> {
        return withContext(dispatcherProvider.io) {
            try {
                val entities = notificationSettingsDao.getAllSettings()
                val settings = entities.map { it.toDomain() }
                _notificationSettingsFlow.value = settings
                settings
            } catch (e: Exception) {
                MmfLogger.error(NotificationSettingsStore::class.java, "Failed to get cached notification settings", e)
                // Database errors are logged and turned into an empty list, so callers cannot tell
                // "no settings" apart from "read failed". The flow keeps its previous value in
                // that case.
                emptyList()
            }
        }
    }

    /**
     * Check if cloud messaging is enabled
     */
    fun isCloudMessagingEnabled(): Boolean = cloudMessagingManager.isCloudMessagingEnabled()

    /**
     * Get registration ID if available
     */
    fun getRegistrationId(): String? = cloudMessagingManager.getRegistrationId()

    /**
     * Enable cloud messaging notifications
     */
    suspend fun enableCloudMessagingNotifications(): Result<Unit> {
        return withContext(dispatcherProvider.io) {
            try {
                cloudMessagingManager.enableCloudMessagingNotifications()
                _cloudMessagingEnabledFlow.value = true
                Result.success(Unit)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(NotificationSettingsStore::class.java, "Failed to enable cloud messaging", e)
                Result.failure(e)
            }
        }
    }

    /**
     * Disable cloud messaging notifications
     */
    suspend fun disableCloudMessagingNotifications(): Result<Unit> {
        return withContext(dispatcherProvider.io) {
            try {
                cloudMessagingManager.disableCloudMessagingNotifications()
                // Clear cached settings when disabling
                clearCache()
                // clearCache swallows its own failures, so the enabled flag is still set to false
                // even when the database delete throws. Only an ActivityTypeException from the manager call
                // stops the flag from changing.
                _cloudMessagingEnabledFlow.value = false
                Result.success(Unit)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(NotificationSettingsStore::class.java, "Failed to disable cloud messaging", e)
                Result.failure(e)
            }
        }
    }

    /**
     * Initialize cloud messaging notifications
     */
    suspend fun initCloudMessagingNotifications(): Result<Unit> {
        return withContext(dispatcherProvider.io) {
            try {
                cloudMessagingManager.initCloudMessagingNotifications()
                // The flag is re-read from the manager instead of being forced to true, because
                // initialising does not necessarily leave messaging enabled.
                _cloudMessagingEnabledFlow.value = cloudMessagingManager.isCloudMessagingEnabled()
                Result.success(Unit)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(NotificationSettingsStore::class.java, "Failed to init cloud messaging", e)
                Result.failure(e)
            }
        }
    }

    /**
     * Fetches all notification-related settings from the server and persists them to the local database.
     */
    suspend fun fetchAndStoreNotificationSettings(): Result<List<NotificationSetting>> {
        return withContext(dispatcherProvider.io) {
            try {
                val registrationId = cloudMessagingManager.getRegistrationId()
                // With no registration ID there is nothing to scope the request to. The method
                // fails early, before any network or database work, and the flow is left as it
                // was.
                if (registrationId == null) {
                    return@withContext Result.failure(Exception("No registration ID available"))
                }

                // Build the subscription page ref with the registration ID
                val pageRefBuilder = NotificationSubscriptionPageRef.getBuilder()
                // setRegId attaches the registration ID and create produces the page ref. The subscriptions returned depend on this device's registration ID.
                pageRefBuilder.setRegId(registrationId)
                val pageRef = pageRefBuilder.create()

                // Fetch subscriptions from server
                val subscriptionsRef = notificationSubscriptionManager.getSubscriptions(pageRef)
                // The subscriptions are read via the all property. Only what that property returns
                // is converted and stored, so callers should not assume every server page is
                // included.
                val subscriptions = subscriptionsRef.all

                // Convert to domain models
                val settings = subscriptions.map { subscription ->
                    NotificationSetting(
                        name = subscription.name ?: "",
                        subscribed = subscription.isSubscribed() ?: false,
                        subscriptionId = (subscription.getRef() as LinkEntityRef<*>?)?.id
                    )
                }

                // Store in the local database
                val entities = settings.map { it.toEntity() }
                // Existing rows are deleted first, so settings that disappear from the server do
                // not show up again the next time getCachedNotificationSettings runs.
                notificationSettingsDao.deleteAllSettings()
                notificationSettingsDao.insertAllSettings(entities)

                // Update in-memory state
                _notificationSettingsFlow.value = settings

                Result.success(settings)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(NotificationSettingsStore::class.java, "Failed to fetch notification settings", e)
                Result.failure(e)
            } catch (e: Exception) {
                // Other errors, for example the !! on getRef() or a DAO failure, are also
                // wrapped as a failure instead of being thrown, so every path returns a Result.
                MmfLogger.error(NotificationSettingsStore::class.java, "Unexpected error fetching notification settings", e)
                Result.failure(e)
            }
        }
    }

    /**
     * Updates a single notification setting on the server and in the local database.
     */
    suspend fun updateNotificationSetting(setting: NotificationSetting): Result<NotificationSetting> {
        return withContext(dispatcherProvider.io) {
            try {
                val registrationId = cloudMessagingManager.getRegistrationId()
                if (registrationId == null) {
                    return@withContext Result.failure(Exception("No registration ID available"))
                }

                // Build the subscription to update
                val subscription = NotificationSubscription()
                subscription.setName(setting.name)
                subscription.setSubscribed(setting.subscribed)

                // Build the subscription page ref with the registration ID
                val pageRefBuilder = NotificationSubscriptionPageRef.getBuilder()
                pageRefBuilder.setRegId(registrationId)
                val pageRef = pageRefBuilder.create()

                // Fetch from server to get the proper ref
                val subscriptionsRef = notificationSubscriptionManager.getSubscriptions(pageRef)
                val serverSubscription = subscriptionsRef.all.find { it.name == setting.name }

                // Matching is by name only, so if the server returns two subscriptions with the
                // same name, the first one found is the one that gets updated.
                if (serverSubscription == null) {
                    return@withContext Result.failure(Exception("Setting not found on server"))
                }

                // Update on server
                val updatedSubscription = notificationSubscriptionManager.update(serverSubscription.getRef()!!, subscription)

                // The rebuilt setting keeps the subscriptionId from the server ref, or the caller's
                // value if the ref has none, in both the entity written to the database and the
                // in-memory list.
                val updatedSetting = NotificationSetting(
                    name = updatedSubscription.name ?: setting.name,
                    subscribed = updatedSubscription.isSubscribed() ?: setting.subscribed,
                    subscriptionId = (serverSubscription.getRef() as LinkEntityRef<*>?)?.id ?: setting.subscriptionId
                )

                // Update in the local database
                val entity = updatedSetting.toEntity()
                notificationSettingsDao.updateSetting(entity)

                // Update in-memory state
                _notificationSettingsFlow.value = _notificationSettingsFlow.value.map {
                    // Entries are replaced by name. If the name is not already in the flow, the
                    // flow is left unchanged, even though the database was updated.
                    if (it.name == updatedSetting.name) updatedSetting else it
                }

                Result.success(updatedSetting)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(NotificationSettingsStore::class.java, "Failed to update notification setting", e)
                Result.failure(e)
            } catch (e: Exception) {
                MmfLogger.error(NotificationSettingsStore::class.java, "Unexpected error updating notification setting", e)
                Result.failure(e)
            }
        }
    }

    /**
     * Clears the local cache.
     */
    suspend fun clearCache() {
        withContext(dispatcherProvider.io) {
            try {
                notificationSettingsDao.deleteAllSettings()
                _notificationSettingsFlow.value = emptyList()
            } catch (e: Exception) {
                MmfLogger.error(NotificationSettingsStore::class.java, "Failed to clear cache", e)
            }
        }
    }
}
