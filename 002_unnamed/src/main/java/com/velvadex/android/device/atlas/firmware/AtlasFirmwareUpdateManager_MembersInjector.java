/*
 * Copies seven dependencies into an AtlasFirmwareUpdateManager. The providers are stored at
 * construction and resolved only when injectMembers runs, each once per call, so each call
 * overwrites those fields with whatever the providers return at that moment. Two more static
 * setters, for deviceManagerWrapper and eventBus, sit beside them, but injectMembers does not call
 * them, so those fields are set only by a direct call.
 */
package com.velvadex.android.device.atlas.firmware;

import android.content.Context;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import dagger.MembersInjector;
import javax.inject.Provider;
import unnamed.DispatcherProvider;
import unnamed.UacfVariantSdk;

/**
 * Sets AtlasFirmwareUpdateManager's package-private @Inject fields, in their declared order, from the held providers.
 */
public final class AtlasFirmwareUpdateManager_MembersInjector implements MembersInjector<AtlasFirmwareUpdateManager> {
  private final Provider<Context> appContextProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, yet it is still a javax Provider
   * wrapping a DispatcherProvider, not the DispatcherProvider itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FileDigestUtil> fileDigestUtilProvider;

  private final Provider<UacfVariantSdk> uacfVariantSdkProvider;

  private final Provider<AtlasFileDownloadUtil> fileDownloadUtilProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Private, so create is the only way to build an injector; nothing is resolved here.
   */
  private AtlasFirmwareUpdateManager_MembersInjector(Provider<Context> appContextProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FileDigestUtil> fileDigestUtilProvider, Provider<UacfVariantSdk> uacfVariantSdkProvider,
      Provider<AtlasFileDownloadUtil> fileDownloadUtilProvider, Provider<AppConfig> appConfigProvider) {
    this.appContextProvider = appContextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fileDigestUtilProvider = fileDigestUtilProvider;
    this.uacfVariantSdkProvider = uacfVariantSdkProvider;
    this.fileDownloadUtilProvider = fileDownloadUtilProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Takes the providers in the same order as the fields and passes them through unchanged.
   */
  public static MembersInjector<AtlasFirmwareUpdateManager> create(Provider<Context> appContextProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FileDigestUtil> fileDigestUtilProvider, Provider<UacfVariantSdk> uacfVariantSdkProvider,
      Provider<AtlasFileDownloadUtil> fileDownloadUtilProvider, Provider<AppConfig> appConfigProvider) {
    return new AtlasFirmwareUpdateManager_MembersInjector(appContextProvider, dispatcherProvider, analyticsManagerProvider,
        fileDigestUtilProvider, uacfVariantSdkProvider, fileDownloadUtilProvider, appConfigProvider);
  }

  /**
   * If a provider's get throws, the setters before it have already written their fields and the
   * later ones stay unset; nothing is rolled back.
   */
  @Override
  public void injectMembers(AtlasFirmwareUpdateManager instance) {
    injectAppContext(instance, appContextProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectFileDigestUtil(instance, fileDigestUtilProvider.get());
    injectUacfVariantSdk(instance, uacfVariantSdkProvider.get());
    injectFileDownloadUtil(instance, fileDownloadUtilProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null from a provider is stored as is.
   */
  public static void injectAppContext(AtlasFirmwareUpdateManager instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDispatcherProvider(AtlasFirmwareUpdateManager instance, DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectAnalyticsManager(AtlasFirmwareUpdateManager instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectFileDigestUtil(AtlasFirmwareUpdateManager instance, FileDigestUtil fileDigestUtil) {
    instance.fileDigestUtil = fileDigestUtil;
  }

  public static void injectUacfVariantSdk(AtlasFirmwareUpdateManager instance, UacfVariantSdk uacfVariantSdk) {
    instance.uacfVariantSdk = uacfVariantSdk;
  }

  public static void injectFileDownloadUtil(AtlasFirmwareUpdateManager instance, AtlasFileDownloadUtil fileDownloadUtil) {
    instance.fileDownloadUtil = fileDownloadUtil;
  }

  public static void injectAppConfig(AtlasFirmwareUpdateManager instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Stores the Provider itself rather than an instance, so the manager gets a DeviceManagerWrapper
   * only when it calls get.
   */
  public static void injectDeviceManagerWrapper(AtlasFirmwareUpdateManager instance,
      Provider<com.velvadex.android.device.DeviceManagerWrapper> deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  /**
   * Takes the event bus directly; unlike the seven fields above, no provider is held for it here.
   */
  public static void injectEventBus(AtlasFirmwareUpdateManager instance, com.velvadex.android.event.EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
