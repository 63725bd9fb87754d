/*
 * Fills the six dependency fields of an already-built VersionChecker from Dagger Providers. create
 * or the constructor stores one Provider per dependency, and injectMembers calls get() on each in
 * a fixed order. It passes each value to a static inject method that assigns the matching field.
 * The static methods can also be called alone to set a single field.
 */
package com.velvadex.android.version;

import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.AppStoreHelper;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.dal.settings.version.VersionStatusManager;
import com.velvadex.android.time.NtpSystemTime;
import com.velvadex.core.coroutines.DispatcherProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * The injector keeps no state beyond its providers, so one instance can inject any number of
 * VersionChecker objects, and each call asks the providers for values again.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VersionChecker_MembersInjector implements MembersInjector<VersionChecker> {
  // Whether get() yields a new or shared object depends on how each Provider is bound, not on this
  // class.
  private final Provider<BaseApplication> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppStoreHelper> appStoreHelperProvider;

  private final Provider<NtpSystemTime> ntpSystemTimeProvider;

  private final Provider<VersionStatusManager> versionStatusManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public VersionChecker_MembersInjector(Provider<BaseApplication> contextProvider,
      Provider<AppConfig> appConfigProvider, Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<NtpSystemTime> ntpSystemTimeProvider,
      Provider<VersionStatusManager> versionStatusManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.appStoreHelperProvider = appStoreHelperProvider;
    this.ntpSystemTimeProvider = ntpSystemTimeProvider;
    this.versionStatusManagerProvider = versionStatusManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Static factory with the same parameters and order as the constructor.
  public static MembersInjector<VersionChecker> create(Provider<BaseApplication> contextProvider,
      Provider<AppConfig> appConfigProvider, Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<NtpSystemTime> ntpSystemTimeProvider,
      Provider<VersionStatusManager> versionStatusManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new VersionChecker_MembersInjector(contextProvider, appConfigProvider, appStoreHelperProvider, ntpSystemTimeProvider, versionStatusManagerProvider, dispatcherProvider);
  }

  // Fields are set strictly in this order. If a provider's get() throws, earlier fields stay
  // assigned and later ones stay unset. A null instance fails with NullPointerException at the
  // first field write, after contextProvider.get() has already run.
  @Override
  public void injectMembers(VersionChecker instance) {
    injectContext(instance, contextProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectAppStoreHelper(instance, appStoreHelperProvider.get());
    injectNtpSystemTime(instance, ntpSystemTimeProvider.get());
    injectVersionStatusManager(instance, versionStatusManagerProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  // The annotation records the fully qualified name of the field this method writes.
  @InjectedFieldSignature("com.velvadex.android.version.VersionChecker.context")
  public static void injectContext(VersionChecker instance, BaseApplication context) {
    // A direct field write means VersionChecker's injected fields cannot be private; they need at
    // least package visibility within com.velvadex.android.version.
    instance.context = context;
  }

  @InjectedFieldSignature("com.velvadex.android.version.VersionChecker.appConfig")
  public static void injectAppConfig(VersionChecker instance, AppConfig appConfig) {
    // No null check is made, so passing null leaves the field null.
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.velvadex.android.version.VersionChecker.appStoreHelper")
  public static void injectAppStoreHelper(VersionChecker instance, AppStoreHelper appStoreHelper) {
    instance.appStoreHelper = appStoreHelper;
  }

  @InjectedFieldSignature("com.velvadex.android.version.VersionChecker.ntpSystemTime")
  public static void injectNtpSystemTime(VersionChecker instance, NtpSystemTime ntpSystemTime) {
    instance.ntpSystemTime = ntpSystemTime;
  }

  @InjectedFieldSignature("com.velvadex.android.version.VersionChecker.versionStatusManager")
  public static void injectVersionStatusManager(VersionChecker instance,
      VersionStatusManager versionStatusManager) {
    instance.versionStatusManager = versionStatusManager;
  }

  @InjectedFieldSignature("com.velvadex.android.version.VersionChecker.dispatcherProvider")
  public static void injectDispatcherProvider(VersionChecker instance,
      DispatcherProvider dispatcherProvider) {
    // This is the last field assigned by injectMembers, so every other dependency is already in
    // place when it is written.
    instance.dispatcherProvider = dispatcherProvider;
  }
}
