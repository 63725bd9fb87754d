/*
 * Fills the dependency fields of a challenges fragment that already exists. The constructor stores
 * nine providers. Each injectMembers() call resolves all nine once, in a fixed order. The six
 * base-fragment values are passed to the base-class injector's helpers first. The three
 * challenge-list values are then written through this class's own static setters.
 * ChallengesFragment_Factory calls those same static setters after creating a fragment, so a
 * fragment gets the same three fields set whether it was built by the factory or injected after
 * creation.
 */
package com.velvadex.android.activity.challenge.challengelist;

import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.ui.UIDataEmitter;
import com.velvadex.core.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengesFragment_MembersInjector implements MembersInjector<ChallengesFragment> {
  // One provider per dependency, matching the factory's list. Nothing is resolved until
  // injectMembers() runs, so each injection call gets whatever its providers return at that
  // moment.
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<YouVsYearChallengeManager> youVsYearChallengeManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UIDataEmitter> uiDataEmitterProvider;

  // Stores the providers without resolving them. A provider that cannot build its value only fails
  // later, inside injectMembers().
  public ChallengesFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<YouVsYearChallengeManager> youVsYearChallengeManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UIDataEmitter> uiDataEmitterProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.youVsYearChallengeManagerProvider = youVsYearChallengeManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.uiDataEmitterProvider = uiDataEmitterProvider;
  }

  // Static entry point equivalent to the constructor. It returns the instance as the
  // MembersInjector interface, so callers only depend on injectMembers().
  public static MembersInjector<ChallengesFragment> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<YouVsYearChallengeManager> youVsYearChallengeManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UIDataEmitter> uiDataEmitterProvider) {
    return new ChallengesFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, bellIconManagerProvider, youVsYearChallengeManagerProvider, viewModelFactoryProvider, uiDataEmitterProvider);
  }

  // Works on an instance created elsewhere rather than creating one. Calling it again on the same
  // fragment resolves every provider again and overwrites all nine fields.
  @Override
  public void injectMembers(ChallengesFragment instance) {
    // The six inherited fields are filled first, through the base-fragment helpers, before any
    // field declared on the challenges fragment itself.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // The unqualified calls go to this class's static setters below, the same methods the factory
    // calls by class name.
    injectYouVsYearChallengeManager(instance, youVsYearChallengeManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUiDataEmitter(instance, uiDataEmitterProvider.get());
  }

  // The annotation names the exact field this setter writes. The body is a plain assignment with
  // no null check, so a null value from the provider is stored as is.
  @InjectedFieldSignature("com.velvadex.android.activity.challenge.challengelist.ChallengesFragment.youVsYearChallengeManager")
  public static void injectYouVsYearChallengeManager(ChallengesFragment instance,
      YouVsYearChallengeManager youVsYearChallengeManager) {
    instance.youVsYearChallengeManager = youVsYearChallengeManager;
  }

  // Assigns the view-model factory field directly and does nothing else. It can be called on its
  // own to replace only this field, for example by a caller wiring a single dependency.
  @InjectedFieldSignature("com.velvadex.android.activity.challenge.challengelist.ChallengesFragment.viewModelFactory")
  public static void injectViewModelFactory(ChallengesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Direct assignment into the fragment's package-visible uiDataEmitter field. Like the other two
  // setters, it is static so the factory can use it without an injector instance.
  @InjectedFieldSignature("com.velvadex.android.activity.challenge.challengelist.ChallengesFragment.uiDataEmitter")
  public static void injectUiDataEmitter(ChallengesFragment instance,
      UIDataEmitter uiDataEmitter) {
    instance.uiDataEmitter = uiDataEmitter;
  }
}
