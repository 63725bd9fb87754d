/*
 * Fills the injectable fields of a DeviceConnectionFragment from eight providers given when the
 * injector is created. injectMembers first passes six base-fragment values to
 * BaseFragment_MembersInjector, then sets the two remote-connection managers on the fragment
 * itself. The providers are raw types, so each get() result is cast at injection time, and a
 * provider that returns the wrong type fails there with ClassCastException. The static inject
 * methods can also be called on their own to set a single field.
 */
package com.velvadex.android.activity.device;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.RemoteConnectionManager;
import unnamed.RemoteConnectionTypeManager;

public final class DeviceConnectionFragment_MembersInjector implements MembersInjector<DeviceConnectionFragment> {
  /**
   * injectMembers calls get() on each provider every time it runs; whether that yields a fresh
   * object depends on the provider.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider remoteConnectionManagerProvider;

  private final Provider remoteConnectionTypeManagerProvider;

  private DeviceConnectionFragment_MembersInjector(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider remoteConnectionManagerProvider,
      Provider remoteConnectionTypeManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.remoteConnectionManagerProvider = remoteConnectionManagerProvider;
    this.remoteConnectionTypeManagerProvider = remoteConnectionTypeManagerProvider;
  }

  /**
   * Argument order must match the constructor: the providers are raw, so swapping two compiles and
   * only fails later as a cast error during injection.
   */
  public static MembersInjector<DeviceConnectionFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider remoteConnectionManagerProvider,
      Provider remoteConnectionTypeManagerProvider) {
    return new DeviceConnectionFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, remoteConnectionManagerProvider, remoteConnectionTypeManagerProvider);
  }

  /**
   * Base-class fields go first, then the subclass fields; each provider is asked exactly once per
   * call.
   */
  @Override
  public void injectMembers(DeviceConnectionFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectRemoteConnectionManager(instance, (RemoteConnectionManager) remoteConnectionManagerProvider.get());
    injectRemoteConnectionTypeManager(instance, (RemoteConnectionTypeManager) remoteConnectionTypeManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible to this package; a null argument is
   * stored as given.
   */
  public static void injectRemoteConnectionManager(
      DeviceConnectionFragment instance,
      RemoteConnectionManager remoteConnectionManager) {
    instance.remoteConnectionManager = remoteConnectionManager;
  }

  /**
   * Same direct field write as above, for the connection type manager.
   */
  public static void injectRemoteConnectionTypeManager(
      DeviceConnectionFragment instance,
      RemoteConnectionTypeManager remoteConnectionTypeManager) {
    instance.remoteConnectionTypeManager = remoteConnectionTypeManager;
  }
}
