/*
 * Fills the dependency fields of an OptionalConsentFragment from ten providers that are fixed when
 * the injector is built. injectMembers resolves six of them and hands the values to
 * BaseFragment_MembersInjector, which fills the fields the fragment inherits. It then sets the
 * fragment's own four fields through the static inject methods below. The dialog provider is the
 * exception: it is passed on without being resolved, so the fragment can obtain dialog instances
 * later. The six inherited fields are set before the fragment's own fields.
 */
package com.velvadex.android.activity.dataprivacy;

import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dataprivacy.OptionalConsentStore;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.core.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OptionalConsentFragment_MembersInjector implements MembersInjector<OptionalConsentFragment> {
  /**
   * The providers are final and set only by the constructor, so one injector always draws from the
   * same sources.
   */
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<OptionalConsentStore> optionalConsentStoreProvider;

  /**
   * Unlike the other providers, this one is never resolved here and is handed to the fragment
   * unchanged.
   */
  private final Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider;

  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  public OptionalConsentFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<OptionalConsentStore> optionalConsentStoreProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.optionalConsentStoreProvider = optionalConsentStoreProvider;
    this.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
  }

  /**
   * Static entry point that does only what the constructor does, with the providers in the same
   * order.
   */
  public static MembersInjector<OptionalConsentFragment> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<OptionalConsentStore> optionalConsentStoreProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider) {
    return new OptionalConsentFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, bellIconManagerProvider, viewModelFactoryProvider, optionalConsentStoreProvider, privacyConsentSaveFailureAlertDialogFragmentProvider, mmfSystemTimeProvider);
  }

  @Override
  public void injectMembers(OptionalConsentFragment instance) {
    // These six calls fill fields declared on the base fragment, so they go through the base
    // class's injector rather than direct assignment.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOptionalConsentStore(instance, optionalConsentStoreProvider.get());
    // Only the provider is stored, with no get() call, so no
    // PrivacyConsentSaveFailureAlertDialogFragment is created while the fragment is injected.
    injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(instance, privacyConsentSaveFailureAlertDialogFragmentProvider);
    injectMmfSystemTime(instance, mmfSystemTimeProvider.get());
  }

  /**
   * Each static inject method assigns a field directly from outside the fragment, so these fields
   * cannot be private. Renaming one also requires changing its string in the annotation.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.OptionalConsentFragment.viewModelFactory")
  public static void injectViewModelFactory(OptionalConsentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.OptionalConsentFragment.optionalConsentStore")
  public static void injectOptionalConsentStore(OptionalConsentFragment instance,
      OptionalConsentStore optionalConsentStore) {
    instance.optionalConsentStore = optionalConsentStore;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.OptionalConsentFragment.privacyConsentSaveFailureAlertDialogFragmentProvider")
  public static void injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(
      OptionalConsentFragment instance,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider) {
    instance.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.OptionalConsentFragment.mmfSystemTime")
  public static void injectMmfSystemTime(OptionalConsentFragment instance,
      MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }
}
