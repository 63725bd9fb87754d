/*
 * Builds NotificationActionImmediateService objects for dependency injection from five providers:
 * record timer, record manager, studio manager, app startup barrier and dispatcher. create stores
 * them. Every get reads each provider once, casts the result and passes all five to newInstance,
 * which calls the constructor.
 */
package com.velvadex.android.notification;

import com.velvadex.android.config.AppStartupBarrier;
import com.velvadex.android.record.RecordManager;
import com.velvadex.android.record.RecordTimer;

import io.uacf.studio.StudioManager;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationActionImmediateService_Factory implements Factory<NotificationActionImmediateService> {
  private final Provider recordTimerProvider;

  private final Provider recordManagerProvider;

  private final Provider studioManagerProvider;

  private final Provider appStartupBarrierProvider;

  private final Provider dispatcherProvider;

  // Instances come only from create, which passes the providers through unchanged.
  private NotificationActionImmediateService_Factory(Provider recordTimerProvider,
      Provider recordManagerProvider,
      Provider studioManagerProvider,
      Provider appStartupBarrierProvider,
      Provider dispatcherProvider) {
    this.recordTimerProvider = recordTimerProvider;
    this.recordManagerProvider = recordManagerProvider;
    this.studioManagerProvider = studioManagerProvider;
    this.appStartupBarrierProvider = appStartupBarrierProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationActionImmediateService get() {
    // Providers are read left to right in constructor order. A provider that returns the wrong
    // type throws a ClassCastException at the matching cast.
    return newInstance((RecordTimer) recordTimerProvider.get(), (RecordManager) recordManagerProvider.get(), (StudioManager) studioManagerProvider.get(), (AppStartupBarrier) appStartupBarrierProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static NotificationActionImmediateService_Factory create(
      Provider recordTimerProvider, Provider recordManagerProvider,
      Provider studioManagerProvider,
      Provider appStartupBarrierProvider,
      Provider dispatcherProvider) {
    return new NotificationActionImmediateService_Factory(recordTimerProvider, recordManagerProvider, studioManagerProvider, appStartupBarrierProvider, dispatcherProvider);
  }

  // Entry point for callers that already hold all five dependencies.
  public static NotificationActionImmediateService newInstance(RecordTimer recordTimer,
      RecordManager recordManager, StudioManager studioManager,
      AppStartupBarrier appStartupBarrier, DispatcherProvider dispatcher) {
    return new NotificationActionImmediateService(recordTimer, recordManager, studioManager, appStartupBarrier, dispatcher);
  }
}
