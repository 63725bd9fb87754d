/*
 * Fills the injectable fields of a SettingsFragment for Dagger. The constructor or the static
 * create only stores thirteen providers, and nothing is resolved until injectMembers runs. That
 * method pulls one value from each provider and writes it into the fragment. The first six values
 * go to fields declared by the fragment's base class through BaseFragment_MembersInjector, and the
 * remaining seven are set by this class's own static inject methods. Each of those static methods
 * assigns a single field directly, so a caller can set one field without building the injector or
 * touching the others.
 */
package com.velvadex.android.activity.settings;

import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.messaging.CloudMessagingManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sync.googlefit.GoogleFitManager;
import com.velvadex.core.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved objects, so one injector can fill many fragments, and each
 * call to injectMembers asks every provider again; whether two fragments receive the same object
 * is decided by how each provider behaves, not by this class.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  private final Provider<GoogleFitManager> fitManagerProvider;

  private final Provider<CloudMessagingManager> gcmManagerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<RecordSettingsStorage> recordSettingsStorageProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Each provider is kept exactly as given, with no null check. A null provider therefore fails
   * only later, when injectMembers calls get on it, and by then every field before it has already
   * been set.
   */
  public SettingsFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider, Provider<GoogleFitManager> fitManagerProvider,
      Provider<CloudMessagingManager> gcmManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.fitManagerProvider = fitManagerProvider;
    this.gcmManagerProvider = gcmManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor: it takes the thirteen providers in the
   * identical order and returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider, Provider<GoogleFitManager> fitManagerProvider,
      Provider<CloudMessagingManager> gcmManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SettingsFragment_MembersInjector(appContextProvider, analyticsProvider,
        appConfigProvider, eventBusProvider, progressControllerProvider, bellIconManagerProvider, mmfSystemTimeProvider, fitManagerProvider, gcmManagerProvider, premiumManagerProvider, rolloutManagerProvider, recordSettingsStorageProvider, viewModelFactoryProvider);
  }

  /**
   * Base-class fields are injected before the fragment's own. Each provider's get runs exactly
   * once per call, in the order written. If one throws partway through, the fragment keeps the
   * fields set before it and the rest stay unset.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // From here on the fields belong to SettingsFragment itself and are written through the static
    // methods below rather than through the base-class injector.
    injectMmfSystemTime(instance, mmfSystemTimeProvider.get());
    injectFitManager(instance, fitManagerProvider.get());
    injectGcmManager(instance, gcmManagerProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. That field cannot be private, since
   * it is assigned directly from this class. A null instance throws NullPointerException on the
   * assignment.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.settings.SettingsFragment.mmfSystemTime")
  public static void injectMmfSystemTime(SettingsFragment instance, MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }

  /**
   * Like every setter below, this only assigns; the value is stored as given, null included, and
   * whatever the field held before is replaced.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.settings.SettingsFragment.fitManager")
  public static void injectFitManager(SettingsFragment instance, GoogleFitManager fitManager) {
    instance.fitManager = fitManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.settings.SettingsFragment.gcmManager")
  public static void injectGcmManager(SettingsFragment instance,
      CloudMessagingManager gcmManager) {
    instance.gcmManager = gcmManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.settings.SettingsFragment.premiumManager")
  public static void injectPremiumManager(SettingsFragment instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.settings.SettingsFragment.rolloutManager")
  public static void injectRolloutManager(SettingsFragment instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  /**
   * The annotation string must match the real field name, because it is how Dagger ties this
   * method to that field.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.settings.SettingsFragment.recordSettingsStorage")
  public static void injectRecordSettingsStorage(SettingsFragment instance,
      RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  /**
   * Last field set by injectMembers, so code that reads it during injection would see the other
   * six fragment fields and all base-class fields already in place.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.settings.SettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
