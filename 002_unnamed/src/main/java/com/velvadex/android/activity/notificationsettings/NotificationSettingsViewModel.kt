/*
 * Keeps the app's push-notification switch and per-topic subscription list in step with the system
 * notification permission and the settings store. Construction runs
 * checkAndSyncWithSystemPermissions, which settles on a disabled state, registers the device
 * first, or fetches subscriptions. Store calls run in viewModelScope on the io dispatcher and
 * report back with postValue, while the UI-facing entry points set LiveData values directly. A
 * successful enable or registration leads on to fetchNotificationSubscriptions, which refills the
 * shared subscriptions list under its lock and sends the settings to OneSignal as tags. A volatile
 * flag, set when registering or unregistering fails or Play Services is unavailable, makes the
 * next switchedEnabled call only report failure.
 */
package com.velvadex.android.activity.notificationsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.ConnectionResult
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.dal.notificationsettings.NotificationSetting
import com.velvadex.android.dal.notificationsettings.NotificationSettingsStore
import com.velvadex.android.messaging.onesignal.OneSignalManager
import kotlinx.coroutines.launch
import unnamed.ActivityTypeException
import unnamed.BaseViewModel
import unnamed.DispatcherProvider
import javax.inject.Inject

class NotificationSettingsViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val notificationSettingsStore: NotificationSettingsStore,
    private val permissionsManager: PermissionsManager,
    private val oneSignalManager: OneSignalManager
) : BaseViewModel() {

    @Volatile
    private var ignoreEnableNotificationsSwitchToggle = false
    /**
     * Backing value of the main switch; the UI reads it through the mediator from
     * getEnableSwitchLiveData, not directly.
     */
    private val enableSwitchMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * A single stream carries both the overall switch state and the subscription list; State tells
     * the UI which of the two an emission is about.
     */
    private val notificationSubscriptionsMutableLiveData: MutableLiveData<Data> = MutableLiveData()
    /**
     * Requests to the UI; the code here only ever sets them to true and never resets them.
     */
    private val requestGoogleSubscriptionsMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val requestSystemNotificationPermissionMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Cache shared between io coroutines; every read or write synchronizes on the list itself, and
     * copies are taken inside the lock before being emitted.
     */
    private val subscriptions: MutableList<NotificationSetting> = mutableListOf()

    /**
     * checkAndSyncWithSystemPermissions uses setValue, which LiveData allows only on the main
     * thread, so the ViewModel has to be created there.
     */
    init {
        checkAndSyncWithSystemPermissions()
    }

    /**
     * The list defaults to empty and error to null; in the code here only the failure states are
     * given an error.
     */
    data class Data(
        val state: State,
        val list: List<NotificationSetting> = listOf(),
        val error: ActivityTypeException? = null
    )

    /**
     * Plural PUSH_NOTIFICATIONS_* values report the whole-app switch (enable, registration,
     * fetch); singular PUSH_NOTIFICATION_* values report a single subscription toggle.
     */
    enum class State {
        DISABLED,
        LOADING,
        PUSH_NOTIFICATIONS_ENABLED_SUCCESS,
        PUSH_NOTIFICATIONS_ENABLED_FAILURE,
        PUSH_NOTIFICATION_ENABLED_SUCCESS,
        PUSH_NOTIFICATION_ENABLED_FAILURE
    }

    /**
     * Runs from init and can run again to re-sync. System off with store on unregisters; both on
     * registers or fetches; every case with the store off lands in the last branch, including
     * system off with store off.
     */
    fun checkAndSyncWithSystemPermissions() {
        val systemAllowsNotifications = permissionsManager.areNotificationPermissionsGranted()
        val storeAllowsNotifications = notificationSettingsStore.isCloudMessagingEnabled()

       if(!systemAllowsNotifications && storeAllowsNotifications) {
           // user disabled permissions in settings, so now disable cloud Notifications.
           disableCloudMessagingNotifications()
           enableSwitchMutableLiveData.value = false
           notificationSubscriptionsMutableLiveData.value = Data(State.DISABLED)
       } else if(systemAllowsNotifications && storeAllowsNotifications) {
           // we're good, enable switch and fetch subscriptions
           enableSwitchMutableLiveData.value = true
           // A null registration id means the device has not been registered yet, so registration
           // comes first and then chains into the fetch.
           if (notificationSettingsStore.getRegistrationId() == null) {
               initRegistration()
           } else {
               fetchNotificationSubscriptions()
           }
       } else {
           // user disabled notifications in our app. disable switch and make no changes
           enableSwitchMutableLiveData.value = false
           notificationSubscriptionsMutableLiveData.value = Data(State.DISABLED)
       }
    }

    /**
     * Each call builds a new mediator. If the source already holds a value, the mediator starts
     * with it and assigned is false, so the replay the source delivers when the mediator first
     * becomes active is swallowed. Example: source holds false, mediator starts as false, first
     * observer activates and the replayed false is skipped; a later true passes because assigned
     * is now true.
     */
    fun getEnableSwitchLiveData(): LiveData<Boolean> {
        // skip re-emitting the value the mediator already starts with
        var assigned = true
        val enableSwitchMediatorLiveData = if (enableSwitchMutableLiveData.isInitialized) {
            assigned = false
            MediatorLiveData<Boolean>(enableSwitchMutableLiveData.value)
        } else {
            MediatorLiveData<Boolean>()
        }

        enableSwitchMediatorLiveData.addSource(
            enableSwitchMutableLiveData
        ) { value: Boolean? ->
            if (assigned) {
                enableSwitchMediatorLiveData.value = value
            }
            assigned = true
        }

        return enableSwitchMediatorLiveData
    }

    fun getNotificationSubscriptionsLiveData(): LiveData<Data> {
        return notificationSubscriptionsMutableLiveData
    }

    fun getRequestGoogleSubscriptionsSwitchLiveData(): LiveData<Boolean> {
        return requestGoogleSubscriptionsMutableLiveData
    }

    fun getRequestSystemNotificationPermissionLiveData(): LiveData<Boolean> {
        return requestSystemNotificationPermissionMutableLiveData
    }

    /**
     * Runs on io. On success every cached entry whose name matches has subscribed set, then a copy
     * goes to OneSignal and out as PUSH_NOTIFICATION_ENABLED_SUCCESS. On failure the cache entry
     * is found by identity; if the passed object is not in the cache, the cache stays as it is.
     */
    fun notificationSubscriptionSwitched(notificationSetting: NotificationSetting, isEnabled: Boolean) {
        viewModelScope.launch(dispatcherProvider.io) {
            // The passed setting is changed before the store call. If the update fails, its cached
            // entry is replaced by a copy with the old value, so the list rebinds that row.
            val previouslySubscribed = notificationSetting.subscribed
            notificationSetting.subscribed = isEnabled

            notificationSettingsStore.updateNotificationSetting(notificationSetting)
                .onSuccess { updatedNotificationSetting ->
                    val snapshot = synchronized(subscriptions) {
                        subscriptions.forEach {
                            if (it.name == updatedNotificationSetting.name) {
                                it.subscribed = isEnabled
                            }
                        }
                        subscriptions.toMutableList()
                    }
                    // send current setting to onesignal
                    oneSignalManager.sendNotificationSettingTags(snapshot)
                    // Data holds a copy of the list, so later changes to subscriptions do not
                    // alter earlier emissions.
                    notificationSubscriptionsMutableLiveData.postValue(Data(
                        State.PUSH_NOTIFICATION_ENABLED_SUCCESS,
                        snapshot
                    ))
                }
                .onFailure { error ->
                    val snapshot = synchronized(subscriptions) {
                        // Identity (===) rather than name, so only the exact instance the UI
                        // passed in is swapped out.
                        val index = subscriptions.indexOfFirst { it === notificationSetting }
                        if (index >= 0) {
                            subscriptions[index] = notificationSetting.copy(subscribed = previouslySubscribed)
                        }
                        subscriptions.toMutableList()
                    }
                    // Errors that are not already ActivityTypeException are wrapped with
                    // fromThrowable, the same conversion used in every failure handler here.
                    notificationSubscriptionsMutableLiveData.postValue(Data(
                        State.PUSH_NOTIFICATION_ENABLED_FAILURE,
                        snapshot,
                        if (error is ActivityTypeException) error else ActivityTypeException.fromThrowable(error)
                    ))
                }
        }
    }

    /**
     * Must be called on the main thread because it uses setValue. Example: enabled with Play
     * Services status not SUCCESS posts LOADING, sets the flag and asks the UI to resolve Google
     * services; the next call, whatever its arguments, emits PUSH_NOTIFICATIONS_ENABLED_FAILURE
     * and clears the flag.
     */
    fun switchedEnabled(enabled: Boolean, googlePlayServicesStatus: Int) {
        val systemAllowsNotifications = permissionsManager.areNotificationPermissionsGranted()
        // While this flag is set, one toggle does nothing but report
        // PUSH_NOTIFICATIONS_ENABLED_FAILURE. The flag is then cleared on that ignored call, so
        // exactly one toggle is ignored.
        if (!ignoreEnableNotificationsSwitchToggle) {
            if (enabled) {
                // The permission check returns before LOADING is shown and leaves the flag
                // untouched.
                if (!systemAllowsNotifications) {
                    requestSystemNotificationPermissionMutableLiveData.value = true
                    notificationSubscriptionsMutableLiveData.value = Data(State.DISABLED)
                    return
                }
                notificationSubscriptionsMutableLiveData.setValue(Data(State.LOADING))
                // Any status other than ConnectionResult.SUCCESS counts as Play Services being
                // unavailable.
                if (googlePlayServicesStatus == ConnectionResult.SUCCESS) {
                    enableCloudMessagingNotifications()
                } else {
                    ignoreEnableNotificationsSwitchToggle = true
                    requestGoogleSubscriptionsMutableLiveData.value = true
                }
            } else {
                disableCloudMessagingNotifications()
                notificationSubscriptionsMutableLiveData.setValue(Data(State.DISABLED))
            }
        } else {
            notificationSubscriptionsMutableLiveData.value = Data(State.PUSH_NOTIFICATIONS_ENABLED_FAILURE)
            // Reset on the ignored path, so only a single toggle is ever skipped.
            ignoreEnableNotificationsSwitchToggle = false
        }
    }

    /**
     * Unlike enableCloudMessagingNotifications, a failure here logs and posts failure but does not
     * set the ignore flag.
     */
    private fun initRegistration() {
        viewModelScope.launch(dispatcherProvider.io) {
            notificationSettingsStore.initCloudMessagingNotifications()
                .onSuccess { fetchNotificationSubscriptions() }
                .onFailure { error ->
                    notificationSubscriptionsMutableLiveData.postValue(Data(
                        State.PUSH_NOTIFICATIONS_ENABLED_FAILURE,
                        error = if (error is ActivityTypeException) error else ActivityTypeException.fromThrowable(error)
                    ))
                    MmfLogger.error(
                        NotificationSettingsViewModel::class.java,
                        "Init CloudMessagingNotifications failed.",
                        error
                    )
                }
        }
    }

    /**
     * On success the cache is replaced wholesale with the store's result. On failure NOT_FOUND is
     * handled as a missing registration: unregister, turn the switch off and show DISABLED; any
     * other error posts failure and leaves the switch as it is.
     */
    private fun fetchNotificationSubscriptions() {
        viewModelScope.launch(dispatcherProvider.io) {
            notificationSettingsStore.fetchAndStoreNotificationSettings()
                .onSuccess { notificationSettings ->
                    val snapshot = synchronized(subscriptions) {
                        subscriptions.clear()
                        subscriptions.addAll(notificationSettings)
                        subscriptions.toMutableList()
                    }

                    // send current settings to onesignal
                    oneSignalManager.sendNotificationSettingTags(snapshot)

                    notificationSubscriptionsMutableLiveData.postValue(Data(
                        State.PUSH_NOTIFICATIONS_ENABLED_SUCCESS,
                        snapshot
                    ))
                }
                .onFailure { error ->
                    MmfLogger.error(
                        NotificationSettingsViewModel::class.java,
                        "Unable to fetch Notification subscriptions.",
                        error
                    )
                    val activityTypeException =
                        if (error is ActivityTypeException) error else ActivityTypeException.fromThrowable(error)
                    // postValue is used in this branch because the handler runs on the io
                    // dispatcher.
                    if (activityTypeException.code == ActivityTypeException.ErrorCode.NOT_FOUND) {
                        disableCloudMessagingNotifications()
                        enableSwitchMutableLiveData.postValue(false)
                        notificationSubscriptionsMutableLiveData.postValue(Data(State.DISABLED))
                    } else {
                        notificationSubscriptionsMutableLiveData.postValue(Data(
                            State.PUSH_NOTIFICATIONS_ENABLED_FAILURE,
                            error = activityTypeException
                        ))
                    }
                }
        }
    }

    /**
     * Success posts nothing, since callers emit DISABLED themselves. When called from the main
     * thread, the caller's synchronous setValue always lands before this failure postValue, so a
     * failure replaces DISABLED with PUSH_NOTIFICATIONS_ENABLED_FAILURE and arms the flag.
     */
    private fun disableCloudMessagingNotifications() {
        viewModelScope.launch(dispatcherProvider.io) {
            notificationSettingsStore.disableCloudMessagingNotifications()
                .onFailure { error ->
                    MmfLogger.error(
                        NotificationSettingsViewModel::class.java,
                        "Could not unregister app/device for GCM Notifications",
                        error
                    )
                    val activityTypeException =
                        if (error is ActivityTypeException) error else ActivityTypeException.fromThrowable(error)
                    ignoreEnableNotificationsSwitchToggle = true
                    notificationSubscriptionsMutableLiveData.postValue(Data(
                        State.PUSH_NOTIFICATIONS_ENABLED_FAILURE,
                        error = activityTypeException
                    ))
                }
        }
    }

    /**
     * Success goes straight on to fetching subscriptions, which emits the final success state;
     * failure arms the ignore flag so the next toggle only reports failure.
     */
    private fun enableCloudMessagingNotifications() {
        viewModelScope.launch(dispatcherProvider.io) {
            notificationSettingsStore.enableCloudMessagingNotifications()
                .onSuccess {
                    fetchNotificationSubscriptions()
                }
                .onFailure { error ->
                    MmfLogger.error(
                        NotificationSettingsViewModel::class.java,
                        "Could not register app/device for GCM Notifications.",
                        error
                    )
                    val activityTypeException =
                        if (error is ActivityTypeException) error else ActivityTypeException.fromThrowable(error)
                    ignoreEnableNotificationsSwitchToggle = true
                    notificationSubscriptionsMutableLiveData.postValue(Data(
                        State.PUSH_NOTIFICATIONS_ENABLED_FAILURE,
                        error = activityTypeException
                    ))
                }
        }
    }

    companion object {
        /**
         * Builds a new ViewModel from the four dependencies on each create call, whatever
         * modelClass is asked for.
         */
        fun provideFactory(
            dispatcherProvider: DispatcherProvider,
            notificationSettingsStore: NotificationSettingsStore,
            permissionsManager: PermissionsManager,
            oneSignalManager: OneSignalManager
        ) = object : ViewModelProvider.Factory {
            // The cast to T cannot be checked at runtime because of type erasure, hence the
            // suppression.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return NotificationSettingsViewModel(
                    dispatcherProvider,
                    notificationSettingsStore,
                    permissionsManager,
                    oneSignalManager
                ) as T
            }
        }
    }
}
