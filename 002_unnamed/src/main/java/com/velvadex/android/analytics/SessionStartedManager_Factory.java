/*
 * Builds SessionStartedManager objects. get() creates one with the no-argument constructor and
 * then writes six fields through the static methods of SessionStartedManager_MembersInjector.
 * Because construction and field injection happen together here, every object returned by get()
 * already has its six dependencies set. They are set in the order context, analytics manager,
 * record timer, app config, user location store, dispatcher provider, and each get() call makes a
 * new object.
 */
package com.velvadex.android.analytics;

import android.content.Context;

import com.velvadex.android.config.AppConfig;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.user.UserLocationStore;

import unnamed.DispatcherProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionStartedManager_Factory implements Factory<SessionStartedManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<UserLocationStore> userLocationStoreProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private SessionStartedManager_Factory(Provider<Context> contextProvider,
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
   * Only stores the providers; no dependency is fetched until get() runs.
   */
  public static SessionStartedManager_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RecordTimer> recordTimerProvider, Provider<AppConfig> appConfigProvider,
      Provider<UserLocationStore> userLocationStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SessionStartedManager_Factory(contextProvider, analyticsManagerProvider, recordTimerProvider, appConfigProvider, userLocationStoreProvider, dispatcherProvider);
  }

  /**
   * Kept apart from get() so a bare object can be made without calling any provider; its fields
   * stay unset until injected.
   */
  public static SessionStartedManager newInstance() {
    return new SessionStartedManager();
  }

  @Override
  public SessionStartedManager get() {
    SessionStartedManager instance = newInstance();
    // Fields are written only through the members injector's static methods, so this sequence
    // depends on the field names that injector uses; the order matches its injectMembers.
    SessionStartedManager_MembersInjector.injectContext(instance, contextProvider.get());
    SessionStartedManager_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    SessionStartedManager_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    SessionStartedManager_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    SessionStartedManager_MembersInjector.injectUserLocationStore(instance, userLocationStoreProvider.get());
    SessionStartedManager_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    return instance;
  }
}
