/*
 * Populates a NotificationSettingsFragment from twelve providers. The first six feed base-fragment
 * fields through BaseFragment_MembersInjector, and the other six feed this fragment's own fields
 * through the static setters here. create and the private constructor take the providers in one
 * positional order that injectMembers relies on. Because every field is a raw Provider, the
 * compiler cannot catch a mix-up. During injection each provider's get() is called once, its value
 * is cast to the expected type, and the setter writes the field directly.
 */
package com.velvadex.android.activity.notificationsettings;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dal.notificationsettings.NotificationSettingsStore;
import com.velvadex.android.messaging.onesignal.OneSignalManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
    /**
     * All fields are raw Provider. The matching cast in injectMembers is the only type check, and
     * it throws ClassCastException if the wiring is wrong.
     */
    private final Provider appContextProvider;
    private final Provider analyticsProvider;
    private final Provider appConfigProvider;
    private final Provider syncDataEmitterProvider;
    private final Provider progressControllerProvider;
    private final Provider inboxBellMenuProvider;
    /**
     * Distinct from appContextProvider: this value is cast to BaseApplication and stored in the
     * fragment's context field, while appContextProvider's value is cast to Context for the base
     * class.
     */
    private final Provider contextProvider;
    private final Provider notificationSettingsStoreProvider;
    /**
     * Holds a Provider that yields a DispatcherProvider; the fragment's field of the same name
     * holds the yielded object, not this provider.
     */
    private final Provider dispatcherProvider;
    private final Provider uaExceptionHandlerProvider;
    private final Provider permissionsManagerProvider;
    private final Provider oneSignalManagerProvider;

    private NotificationSettingsFragment_MembersInjector(Provider appContextProvider, Provider analyticsProvider,
            Provider appConfigProvider, Provider syncDataEmitterProvider, Provider progressControllerProvider,
            Provider inboxBellMenuProvider, Provider contextProvider, Provider notificationSettingsStoreProvider,
            Provider dispatcherProvider, Provider uaExceptionHandlerProvider,
            Provider permissionsManagerProvider, Provider oneSignalManagerProvider) {
        this.appContextProvider = appContextProvider;
        this.analyticsProvider = analyticsProvider;
        this.appConfigProvider = appConfigProvider;
        this.syncDataEmitterProvider = syncDataEmitterProvider;
        this.progressControllerProvider = progressControllerProvider;
        this.inboxBellMenuProvider = inboxBellMenuProvider;
        this.contextProvider = contextProvider;
        this.notificationSettingsStoreProvider = notificationSettingsStoreProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.uaExceptionHandlerProvider = uaExceptionHandlerProvider;
        this.permissionsManagerProvider = permissionsManagerProvider;
        this.oneSignalManagerProvider = oneSignalManagerProvider;
    }

    /**
     * Twelve same-typed parameters: swapping any two still compiles, but then a cast in
     * injectMembers fails or the wrong object is stored.
     */
    public static MembersInjector<NotificationSettingsFragment> create(Provider appContextProvider,
            Provider analyticsProvider, Provider appConfigProvider, Provider syncDataEmitterProvider,
            Provider progressControllerProvider, Provider inboxBellMenuProvider,
            Provider contextProvider, Provider notificationSettingsStoreProvider,
            Provider dispatcherProvider, Provider uaExceptionHandlerProvider,
            Provider permissionsManagerProvider, Provider oneSignalManagerProvider) {
        return new NotificationSettingsFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider,
                syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider,
                contextProvider, notificationSettingsStoreProvider, dispatcherProvider,
                uaExceptionHandlerProvider, permissionsManagerProvider, oneSignalManagerProvider);
    }

    @Override
    public void injectMembers(NotificationSettingsFragment instance) {
        // Base-class fields are set before the fragment's own, and values are taken from the
        // providers in this order on each call.
        BaseFragment_MembersInjector.injectAppContext(instance, (Context)appContextProvider.get());
        BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager)analyticsProvider.get());
        BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig)appConfigProvider.get());
        BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter)syncDataEmitterProvider.get());
        BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController)progressControllerProvider.get());
        BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu)inboxBellMenuProvider.get());
        // The fragment takes the same settings dependencies that
        // NotificationSettingsViewModel_Factory takes (store, dispatcher, permissions, OneSignal),
        // but it obtains them from its own providers.
        injectContext(instance, (BaseApplication)contextProvider.get());
        injectNotificationSettingsStore(instance, (NotificationSettingsStore)notificationSettingsStoreProvider.get());
        // Here the name resolves to this injector's Provider field, since no local or parameter
        // shadows it.
        injectDispatcherProvider(instance, (DispatcherProvider)dispatcherProvider.get());
        injectUaExceptionHandler(instance, (UaExceptionHandler)uaExceptionHandlerProvider.get());
        injectPermissionsManager(instance, (PermissionsManager)permissionsManagerProvider.get());
        injectOneSignalManager(instance, (OneSignalManager)oneSignalManagerProvider.get());
    }

    /**
     * Each static setter assigns without a null check and overwrites any earlier value; a
     * component may call these setters directly instead of injectMembers.
     */
    public static void injectContext(NotificationSettingsFragment instance, BaseApplication context) {
        instance.context = context;
    }

    public static void injectNotificationSettingsStore(NotificationSettingsFragment instance, NotificationSettingsStore notificationSettingsStore) {
        instance.notificationSettingsStore = notificationSettingsStore;
    }

    /**
     * Static, so the parameter named dispatcherProvider is the DispatcherProvider value, never the
     * injector's Provider field.
     */
    public static void injectDispatcherProvider(NotificationSettingsFragment instance, DispatcherProvider dispatcherProvider) {
        instance.dispatcherProvider = dispatcherProvider;
    }

    public static void injectUaExceptionHandler(NotificationSettingsFragment instance, UaExceptionHandler uaExceptionHandler) {
        instance.uaExceptionHandler = uaExceptionHandler;
    }

    public static void injectPermissionsManager(NotificationSettingsFragment instance, PermissionsManager permissionsManager) {
        instance.permissionsManager = permissionsManager;
    }

    public static void injectOneSignalManager(NotificationSettingsFragment instance, OneSignalManager oneSignalManager) {
        instance.oneSignalManager = oneSignalManager;
    }
}
