/*
 * Fills the dependency fields of a ConnectionDetailsFragment that already exists, rather than
 * building one. It holds one provider per dependency, and injectMembers resolves all twelve and
 * hands each value to a static setter. The six base-fragment values go to
 * BaseFragment_MembersInjector, and the six specific to this fragment go to the setters here.
 * Those static setters are also called by ConnectionDetailsFragment_Factory, so both paths assign
 * the same fields in the same order.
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

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.RemoteConnectionManager;

public final class ConnectionDetailsFragment_MembersInjector implements MembersInjector<ConnectionDetailsFragment> {
  /**
   * These twelve providers match the factory's one for one and stay unresolved until injectMembers
   * runs, so each injection call asks every provider again.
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
   * Private, so instances come only from create; nothing here checks for null, so a null provider
   * shows up as a NullPointerException during injectMembers.
   */
  private ConnectionDetailsFragment_MembersInjector(Provider<Context> appContextProvider,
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

  /**
   * Returns the injector typed as Dagger's MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<ConnectionDetailsFragment> create(
      Provider<Context> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<RemoteConnectionManager> remoteConnectionManagerProvider,
      Provider<UaExceptionHandler> exceptionHandlerProvider,
      Provider<ImageCache> imageCacheProvider, Provider<MfpApiManager> mfpApiManagerProvider,
      Provider<AppsDevicesPhotoHelper> appDevicesPhotoHelperProvider,
      Provider<DateTimeFormat> dateTimeFormatProvider) {
    return new ConnectionDetailsFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, remoteConnectionManagerProvider, exceptionHandlerProvider, imageCacheProvider, mfpApiManagerProvider, appDevicesPhotoHelperProvider, dateTimeFormatProvider);
  }

  /**
   * Works on a fragment that was constructed elsewhere, and the six fragment-specific fields are
   * overwritten even if they already hold values.
   */
  @Override
  public void injectMembers(ConnectionDetailsFragment instance) {
    // Base-fragment members are filled first through the base class's injector, then the
    // fragment's own six below.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, inboxBellMenuProvider.get());
    // Calls this class's static setters, the same ones the factory uses, so both injection paths
    // share a single assignment per field.
    injectRemoteConnectionManager(instance, remoteConnectionManagerProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectImageCache(instance, imageCacheProvider.get());
    injectMfpApiManager(instance, mfpApiManagerProvider.get());
    injectAppDevicesPhotoHelper(instance, appDevicesPhotoHelperProvider.get());
    injectDateTimeFormat(instance, dateTimeFormatProvider.get());
  }

  /**
   * Each static setter writes one package-visible field directly with no checks, so a null value
   * is stored as it is. Keeping the setters static lets the factory call them without an injector
   * instance.
   */
  public static void injectRemoteConnectionManager(
      ConnectionDetailsFragment instance, RemoteConnectionManager remoteConnectionManager) {
    instance.remoteConnectionManager = remoteConnectionManager;
  }

  public static void injectExceptionHandler(ConnectionDetailsFragment instance,
      UaExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  public static void injectImageCache(ConnectionDetailsFragment instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }

  public static void injectMfpApiManager(ConnectionDetailsFragment instance,
      MfpApiManager mfpApiManager) {
    instance.mfpApiManager = mfpApiManager;
  }

  public static void injectAppDevicesPhotoHelper(ConnectionDetailsFragment instance,
      AppsDevicesPhotoHelper appDevicesPhotoHelper) {
    instance.appDevicesPhotoHelper = appDevicesPhotoHelper;
  }

  /**
   * To add a dependency, give it a provider field, a constructor and create parameter, a line in
   * injectMembers, a setter like this one, and a matching call in the factory's get().
   */
  public static void injectDateTimeFormat(ConnectionDetailsFragment instance,
      DateTimeFormat dateTimeFormat) {
    instance.dateTimeFormat = dateTimeFormat;
  }
}
