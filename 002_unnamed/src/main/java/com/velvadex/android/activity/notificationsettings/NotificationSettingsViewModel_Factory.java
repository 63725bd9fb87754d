/*
 * Produces NotificationSettingsViewModel instances from four providers, which are read again on
 * every get(). create fixes the provider order, and newInstance forwards concrete values to the
 * view-model constructor. get() ties these together by pulling and casting each value.
 */
package com.velvadex.android.activity.notificationsettings;

import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.dal.notificationsettings.NotificationSettingsStore;
import com.velvadex.android.messaging.onesignal.OneSignalManager;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationSettingsViewModel_Factory implements Factory {
    /**
     * Raw Provider fields; their types are enforced only by the casts in get().
     */
    private final Provider dispatcherProvider;

    private final Provider notificationSettingsStoreProvider;

    private final Provider permissionsManagerProvider;

    private final Provider oneSignalManagerProvider;

    private NotificationSettingsViewModel_Factory(Provider dispatcherProvider,
            Provider notificationSettingsStoreProvider, Provider permissionsManagerProvider,
            Provider oneSignalManagerProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.notificationSettingsStoreProvider = notificationSettingsStoreProvider;
        this.permissionsManagerProvider = permissionsManagerProvider;
        this.oneSignalManagerProvider = oneSignalManagerProvider;
    }

    /**
     * The order is dispatcher, store, permissions, OneSignal. All parameters are Provider, so a
     * swap compiles and then fails in get() with ClassCastException.
     */
    public static NotificationSettingsViewModel_Factory create(Provider dispatcherProvider,
            Provider notificationSettingsStoreProvider, Provider permissionsManagerProvider,
            Provider oneSignalManagerProvider) {
        return new NotificationSettingsViewModel_Factory(dispatcherProvider, notificationSettingsStoreProvider,
                permissionsManagerProvider, oneSignalManagerProvider);
    }

    /**
     * Constructor argument order matches the parameter order here, and nothing is validated before
     * construction.
     */
    public static NotificationSettingsViewModel newInstance(DispatcherProvider dispatcherProvider,
            NotificationSettingsStore notificationSettingsStore, PermissionsManager permissionsManager,
            OneSignalManager oneSignalManager) {
        return new NotificationSettingsViewModel(dispatcherProvider, notificationSettingsStore, permissionsManager,
                oneSignalManager);
    }

    @Override
    public NotificationSettingsViewModel get() {
        // Providers are read in field order with one get() each, and a new view model is built per
        // call, so separate get() calls never share a view model.
        return newInstance((DispatcherProvider)dispatcherProvider.get(),
                (NotificationSettingsStore)notificationSettingsStoreProvider.get(), (PermissionsManager)permissionsManagerProvider.get(),
                (OneSignalManager)oneSignalManagerProvider.get());
    }
}
