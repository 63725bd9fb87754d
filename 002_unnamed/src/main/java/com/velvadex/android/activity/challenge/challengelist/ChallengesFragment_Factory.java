/*
 * Builds a fully injected challenges fragment on request. The constructor stores nine providers
 * and does not call any of them. Each get() call creates an empty fragment and resolves every
 * provider once. It then writes the six shared base-fragment dependencies first and the three
 * challenge-list dependencies last. The last three are written through the static setters of
 * ChallengesFragment_MembersInjector, so both classes fill those fields in the same way.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengesFragment_Factory implements Factory<ChallengesFragment> {
  // Holds one provider per injected dependency, in the same order as the constructor and create()
  // parameters. None are resolved until get() runs, so a dependency that fails to build only fails
  // when a fragment is requested.
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<YouVsYearChallengeManager> youVsYearChallengeManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UIDataEmitter> uiDataEmitterProvider;

  // Only stores the providers. Whether two fragments share a dependency instance depends on what
  // each provider returns, not on this class.
  public ChallengesFragment_Factory(Provider<BaseApplication> appContextProvider,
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

  // Steps: create the fragment through newInstance(), then call get() on each of the nine
  // providers in field order. Each value is handed to its setter before the fragment is returned.
  // The base-class values go in before the fragment's own fields.
  @Override
  public ChallengesFragment get() {
    ChallengesFragment instance = newInstance();
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // Reuses the member injector's static setters, which assign the fragment's package-visible
    // fields directly.
    ChallengesFragment_MembersInjector.injectYouVsYearChallengeManager(instance, youVsYearChallengeManagerProvider.get());
    ChallengesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ChallengesFragment_MembersInjector.injectUiDataEmitter(instance, uiDataEmitterProvider.get());
    return instance;
  }

  // Static entry point that does the same thing as the constructor. A caller can pass providers in
  // argument order without referring to the class's constructor directly.
  public static ChallengesFragment_Factory create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<YouVsYearChallengeManager> youVsYearChallengeManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UIDataEmitter> uiDataEmitterProvider) {
    return new ChallengesFragment_Factory(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, bellIconManagerProvider, youVsYearChallengeManagerProvider, viewModelFactoryProvider, uiDataEmitterProvider);
  }

  // Returns a bare fragment with no dependencies set. Only get() fills its fields, so an instance
  // taken from here alone has null injected fields.
  public static ChallengesFragment newInstance() {
    return new ChallengesFragment();
  }
}
