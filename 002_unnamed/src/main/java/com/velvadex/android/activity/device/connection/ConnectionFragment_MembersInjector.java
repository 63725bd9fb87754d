/*
 * Fills a ConnectionFragment's fields when the fragment is injected. create stores thirteen
 * Providers, and injectMembers reads them in a fixed order. The first six values are fields of the
 * base fragment, so they are set through BaseFragment_MembersInjector; the remaining seven are set
 * by this class's own static methods. One dependency, the ConnectionAdapter, is handed over as its
 * Provider instead of an instance, so the fragment itself decides when, and how often, an adapter
 * is built.
 */
package com.velvadex.android.activity.device.connection;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.support.SupportManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.sync.healthconnect.HealthConnectManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.DeviceDataEmitter;

public final class ConnectionFragment_MembersInjector implements MembersInjector<ConnectionFragment> {
  /**
   * Each field holds a Provider, not a value, so nothing is resolved until injectMembers runs.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<InboxBellMenu> inboxBellMenuProvider;

  private final Provider<HwSensorController> hwSensorControllerProvider;

  private final Provider<HealthConnectManager> healthConnectManagerProvider;

  private final Provider<ConnectionAdapter> connectionAdapterProvider;

  private final Provider<SystemSettings> systemSettingsProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<DeviceDataEmitter> deviceDataEmitterProvider;

  /**
   * The constructor is private, so instances come only from create. Arguments are stored
   * unchecked, so a null Provider surfaces only when its get() is called during injection.
   */
  private ConnectionFragment_MembersInjector(Provider<Context> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<HwSensorController> hwSensorControllerProvider,
      Provider<HealthConnectManager> healthConnectManagerProvider,
      Provider<ConnectionAdapter> connectionAdapterProvider,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.hwSensorControllerProvider = hwSensorControllerProvider;
    this.healthConnectManagerProvider = healthConnectManagerProvider;
    this.connectionAdapterProvider = connectionAdapterProvider;
    this.systemSettingsProvider = systemSettingsProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.deviceDataEmitterProvider = deviceDataEmitterProvider;
  }

  /**
   * The argument order must match the constructor's. The returned object is typed only as
   * MembersInjector.
   */
  public static MembersInjector<ConnectionFragment> create(
      Provider<Context> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<HwSensorController> hwSensorControllerProvider,
      Provider<HealthConnectManager> healthConnectManagerProvider,
      Provider<ConnectionAdapter> connectionAdapterProvider,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider) {
    return new ConnectionFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, hwSensorControllerProvider, healthConnectManagerProvider, connectionAdapterProvider, systemSettingsProvider, permissionsManagerProvider, supportManagerProvider, deviceDataEmitterProvider);
  }

  /**
   * Base-fragment fields are written first and the fragment's own fields after. If a get() throws,
   * the fields before it stay set and the ones after stay unset.
   */
  @Override
  public void injectMembers(ConnectionFragment instance) {
    // These six fields are declared on the base fragment, so they are written through that class's
    // injector rather than by setters in this class.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, inboxBellMenuProvider.get());
    // From here on, each value is written by a setter in this class that assigns one
    // ConnectionFragment field directly.
    injectHwSensorController(instance, hwSensorControllerProvider.get());
    injectHealthConnectManager(instance, healthConnectManagerProvider.get());
    // Unlike its neighbours, this line calls no get(): the Provider itself is stored. So no
    // ConnectionAdapter, and none of its ten dependencies, is created during injection. Each later
    // get() by the fragment may yield a new adapter or the same one, depending on how the Provider
    // is bound.
    injectConnectionAdapterProvider(instance, connectionAdapterProvider);
    injectSystemSettings(instance, systemSettingsProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
    injectDeviceDataEmitter(instance, deviceDataEmitterProvider.get());
  }

  /**
   * Each of these setters is a plain assignment, so the matching field on ConnectionFragment must
   * be reachable from this package.
   */
  public static void injectHwSensorController(ConnectionFragment instance,
      HwSensorController hwSensorController) {
    instance.hwSensorController = hwSensorController;
  }

  public static void injectHealthConnectManager(ConnectionFragment instance,
      HealthConnectManager healthConnectManager) {
    instance.healthConnectManager = healthConnectManager;
  }

  /**
   * Takes a javax.inject.Provider, and the field passed in is a Provider, so Provider must be
   * usable as that type for this call to compile.
   */
  public static void injectConnectionAdapterProvider(ConnectionFragment instance,
      Provider<ConnectionAdapter> connectionAdapterProvider) {
    // The fragment keeps the Provider, so its field's type must be a Provider of
    // ConnectionAdapter, not an adapter.
    instance.connectionAdapterProvider = connectionAdapterProvider;
  }

  public static void injectSystemSettings(ConnectionFragment instance,
      SystemSettings systemSettings) {
    instance.systemSettings = systemSettings;
  }

  public static void injectPermissionsManager(ConnectionFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectSupportManager(ConnectionFragment instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  public static void injectDeviceDataEmitter(ConnectionFragment instance,
      DeviceDataEmitter deviceDataEmitter) {
    // DeviceDataEmitter comes from another package, but it is written the same way as the other
    // fields.
    instance.deviceDataEmitter = deviceDataEmitter;
  }
}
