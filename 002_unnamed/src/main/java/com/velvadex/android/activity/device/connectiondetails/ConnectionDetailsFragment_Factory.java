/*
 * Creates a ready-to-use ConnectionDetailsFragment for Dagger by building it empty and then
 * filling its fields. The factory keeps twelve providers and resolves none of them until get()
 * runs. get() then pulls one value from each provider and assigns it, base-fragment members first
 * and fragment-specific members second. The assignments reuse the static setters of
 * BaseFragment_MembersInjector and ConnectionDetailsFragment_MembersInjector, in the same order
 * injectMembers uses, so a fragment built here ends up like one injected after construction.
 */
package com.velvadex.android.activity.device.connectiondetails;

import android.content.Context;

import com.velvadex.android.activity.device.AppsDevicesPhotoHelper;
import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MfpApiManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RemoteConnectionManager;

public final class ConnectionDetailsFragment_Factory implements Factory<ConnectionDetailsFragment> {
  /**
   * Each provider is stored unresolved; whether get() on it yields a fresh or a shared object
   * depends on how that binding is scoped, not on this class.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<InboxBellMenu> inboxBellMenuProvider;

  private final Provider<RemoteConnectionManager> remoteConnectionManagerProvider;

  private final Provider<UaExceptionHandler> exceptionHandlerProvider;

  private final Provider<ImageCache> imageCacheProvider;

  private final Provider<MfpApiManager> mfpApiManagerProvider;

  private final Provider<AppsDevicesPhotoHelper> appDevicesPhotoHelperProvider;

  private final Provider<DateTimeFormat> dateTimeFormatProvider;

  /**
   * Private so that create is the only way to build the factory; the arguments are stored without
   * null checks, so a missing provider fails only later, at get().
   */
  private ConnectionDetailsFragment_Factory(Provider<Context> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<RemoteConnectionManager> remoteConnectionManagerProvider,
      Provider<UaExceptionHandler> exceptionHandlerProvider,
      Provider<ImageCache> imageCacheProvider, Provider<MfpApiManager> mfpApiManagerProvider,
      Provider<AppsDevicesPhotoHelper> appDevicesPhotoHelperProvider,
      Provider<DateTimeFormat> dateTimeFormatProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.remoteConnectionManagerProvider = remoteConnectionManagerProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.mfpApiManagerProvider = mfpApiManagerProvider;
    this.appDevicesPhotoHelperProvider = appDevicesPhotoHelperProvider;
    this.dateTimeFormatProvider = dateTimeFormatProvider;
  }

  @Override
  public ConnectionDetailsFragment get() {
    // Construction takes no arguments and every dependency arrives afterwards through field
    // assignment, so the fragment is not usable until the steps below have run.
    final ConnectionDetailsFragment instance = newInstance();
    // These six values belong to members declared for the base fragment, so they go through the
    // base injector's helpers rather than this fragment's.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, inboxBellMenuProvider.get());
    // The six fragment-specific values are assigned straight to fields of
    // ConnectionDetailsFragment, so those fields cannot be private or these setters would stop
    // compiling.
    ConnectionDetailsFragment_MembersInjector.injectRemoteConnectionManager(instance, remoteConnectionManagerProvider.get());
    ConnectionDetailsFragment_MembersInjector.injectExceptionHandler(instance, exceptionHandlerProvider.get());
    ConnectionDetailsFragment_MembersInjector.injectImageCache(instance, imageCacheProvider.get());
    ConnectionDetailsFragment_MembersInjector.injectMfpApiManager(instance, mfpApiManagerProvider.get());
    ConnectionDetailsFragment_MembersInjector.injectAppDevicesPhotoHelper(instance, appDevicesPhotoHelperProvider.get());
    ConnectionDetailsFragment_MembersInjector.injectDateTimeFormat(instance, dateTimeFormatProvider.get());
    // If any provider throws, the exception leaves get() and the half-filled instance is dropped,
    // never returned.
    return instance;
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the providers and resolves
   * none of them.
   */
  public static ConnectionDetailsFragment_Factory create(
      Provider<Context> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<RemoteConnectionManager> remoteConnectionManagerProvider,
      Provider<UaExceptionHandler> exceptionHandlerProvider,
      Provider<ImageCache> imageCacheProvider, Provider<MfpApiManager> mfpApiManagerProvider,
      Provider<AppsDevicesPhotoHelper> appDevicesPhotoHelperProvider,
      Provider<DateTimeFormat> dateTimeFormatProvider) {
    return new ConnectionDetailsFragment_Factory(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, remoteConnectionManagerProvider, exceptionHandlerProvider, imageCacheProvider, mfpApiManagerProvider, appDevicesPhotoHelperProvider, dateTimeFormatProvider);
  }

  /**
   * Returns a bare fragment with no fields injected; callers that use it directly must inject it
   * themselves, as get() does.
   */
  public static ConnectionDetailsFragment newInstance() {
    return new ConnectionDetailsFragment();
  }
}
