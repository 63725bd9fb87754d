/*
 * Fills a WorkoutsTabFragment's injected fields from eight Providers kept since construction,
 * following Dagger's MembersInjector contract. injectMembers first passes six values to
 * BaseFragment_MembersInjector's static setters for the inherited fields. It then sets the
 * fragment's own rolloutManager and workoutsAdapter through this class's two static setters. Every
 * injection calls get() on each provider, so whether instances are shared across fragments depends
 * on how each provider is scoped.
 */
package com.velvadex.android.activity.dashboard.tab.workouts;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.rollout.RolloutManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WorkoutsTabFragment_MembersInjector implements MembersInjector<WorkoutsTabFragment> {
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  /**
   * Supplies the InboxBellMenu that injectMembers hands to injectInboxBellMenu, despite the
   * bell-icon field name.
   */
  private final Provider<InboxBellMenu> bellIconManagerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<WorkoutsListAdapter> workoutsAdapterProvider;

  /**
   * Only stores the providers; no value is resolved until injectMembers runs, so construction
   * never triggers provider work.
   */
  public WorkoutsTabFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> bellIconManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<WorkoutsListAdapter> workoutsAdapterProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.workoutsAdapterProvider = workoutsAdapterProvider;
  }

  @Override
  public void injectMembers(WorkoutsTabFragment instance) {
    // Inherited base-class fields are set before the fragment's own two fields, each from a get()
    // call made at that moment.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, bellIconManagerProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectWorkoutsAdapter(instance, workoutsAdapterProvider.get());
  }

  /**
   * Static factory equivalent to the constructor; arguments are positional and share types only by
   * accident of order, so swapping two same-typed providers would compile but mis-wire.
   */
  public static MembersInjector<WorkoutsTabFragment> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> bellIconManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<WorkoutsListAdapter> workoutsAdapterProvider) {
    return new WorkoutsTabFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, bellIconManagerProvider, rolloutManagerProvider, workoutsAdapterProvider);
  }

  /**
   * The annotation records the exact target field; assigning it directly requires that field to be
   * visible from this package, so it cannot be private.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.dashboard.tab.workouts.WorkoutsTabFragment.rolloutManager")
  public static void injectRolloutManager(WorkoutsTabFragment instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  /**
   * Same direct-assignment pattern as injectRolloutManager, usable on its own to set just the
   * adapter.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.dashboard.tab.workouts.WorkoutsTabFragment.workoutsAdapter")
  public static void injectWorkoutsAdapter(WorkoutsTabFragment instance,
      WorkoutsListAdapter workoutsAdapter) {
    instance.workoutsAdapter = workoutsAdapter;
  }
}
