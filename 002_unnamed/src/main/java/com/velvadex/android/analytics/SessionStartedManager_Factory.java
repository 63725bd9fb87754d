package com.velvadex.android.analytics;

import android.content.Context;

import com.velvadex.android.config.AppConfig;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.user.UserLocationStore;

import unnamed.DispatcherProvider;
import unnamed.ao9;
import unnamed.z44;

/**
 * Builds a SessionStartedManager by calling its no-argument constructor and then setting its six
 * fields. Every get() call produces a new instance.
 */
public final class SessionStartedManager_Factory implements z44<SessionStartedManager> {
  private final ao9<Context> contextProvider;

  private final ao9<AnalyticsManager> analyticsManagerProvider;

  private final ao9<RecordTimer> recordTimerProvider;

  private final ao9<AppConfig> appConfigProvider;

  private final ao9<UserLocationStore> userLocationStoreProvider;

  private final ao9<DispatcherProvider> dispatcherProvider;

  private SessionStartedManager_Factory(ao9<Context> contextProvider,
      ao9<AnalyticsManager> analyticsManagerProvider,
      ao9<RecordTimer> recordTimerProvider, ao9<AppConfig> appConfigProvider,
      ao9<UserLocationStore> userLocationStoreProvider,
      ao9<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.appConfigProvider = appConfigProvider;
    this.userLocationStoreProvider = userLocationStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static SessionStartedManager_Factory create(ao9<Context> contextProvider,
      ao9<AnalyticsManager> analyticsManagerProvider,
      ao9<RecordTimer> recordTimerProvider, ao9<AppConfig> appConfigProvider,
      ao9<UserLocationStore> userLocationStoreProvider,
      ao9<DispatcherProvider> dispatcherProvider) {
    return new SessionStartedManager_Factory(contextProvider, analyticsManagerProvider, recordTimerProvider, appConfigProvider, userLocationStoreProvider, dispatcherProvider);
  }

  /**
   * Returns a bare instance whose injected fields are all still unset. Callers must inject it
   * before use.
   */
  public static SessionStartedManager newInstance() {
    return new SessionStartedManager();
  }

  /**
   * This repeats the SessionStartedManager_MembersInjector.injectMembers sequence step by step, in
   * the same order, on the newly created instance.
   */
  @Override
  public SessionStartedManager get() {
    SessionStartedManager instance = newInstance();
    SessionStartedManager_MembersInjector.injectContext(instance, contextProvider.get());
    SessionStartedManager_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    SessionStartedManager_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    SessionStartedManager_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    SessionStartedManager_MembersInjector.injectUserLocationStore(instance, userLocationStoreProvider.get());
    SessionStartedManager_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    return instance;
  }
}
