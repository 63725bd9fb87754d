/*
 * Injects six dependencies into a SessionStartedManager created elsewhere, holding one provider
 * per dependency. injectMembers pulls a value from each provider in turn and passes it to a static
 * inject method that assigns one field. SessionStartedManager_Factory reuses those same static
 * methods after calling the no-argument constructor. The static methods do no checks, so nulls are
 * stored as given.
 */
package com.velvadex.android.analytics;

import android.content.Context;

import com.velvadex.android.config.AppConfig;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.user.UserLocationStore;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import javax.inject.Provider;

public final class SessionStartedManager_MembersInjector implements MembersInjector<SessionStartedManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<UserLocationStore> userLocationStoreProvider;

  /**
   * Holds a Provider of DispatcherProvider, not the DispatcherProvider itself;
   * injectDispatcherProvider receives the value from its get().
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The argument order must match create and SessionStartedManager_Factory, because all six
   * parameters share the same erased Provider type.
   */
  private SessionStartedManager_MembersInjector(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RecordTimer> recordTimerProvider, Provider<AppConfig> appConfigProvider,
      Provider<UserLocationStore> userLocationStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.appConfigProvider = appConfigProvider;
    this.userLocationStoreProvider = userLocationStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The only way to get this injector, since the constructor is private; the providers are stored,
   * not called.
   */
  public static MembersInjector<SessionStartedManager> create(
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RecordTimer> recordTimerProvider, Provider<AppConfig> appConfigProvider,
      Provider<UserLocationStore> userLocationStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SessionStartedManager_MembersInjector(contextProvider, analyticsManagerProvider, recordTimerProvider, appConfigProvider, userLocationStoreProvider, dispatcherProvider);
  }

  /**
   * The static inject methods are ordered by name, not in the order injectMembers uses; each
   * writes one field, which must be reachable from this package.
   */
  public static void injectAnalyticsManager(SessionStartedManager instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAppConfig(SessionStartedManager instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectContext(SessionStartedManager instance, Context context) {
    instance.context = context;
  }

  public static void injectDispatcherProvider(SessionStartedManager instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectRecordTimer(SessionStartedManager instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectUserLocationStore(SessionStartedManager instance,
      UserLocationStore userLocationStore) {
    instance.userLocationStore = userLocationStore;
  }

  /**
   * Calls each of the six providers once, in constructor order. If one throws, the fields after it
   * stay unchanged while those before it keep their new values. A null instance throws
   * NullPointerException only after contextProvider.get() has run.
   */
  @Override
  public void injectMembers(SessionStartedManager instance) {
    injectContext(instance, contextProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectUserLocationStore(instance, userLocationStoreProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }
}
