/*
 * Creates EventLogHarness instances for Dagger. get builds one through the no-arg constructor,
 * then fetches the application, system time and record timer from their providers and sets them
 * with the static EventLogHarness_MembersInjector methods. Each get call asks every provider once
 * and returns a new object; any reuse across calls depends on the component that holds this
 * factory.
 */
package com.velvadex.android.record.logging;

import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.record.RecordTimer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EventLogHarness_Factory implements Factory<EventLogHarness> {
  private final Provider<BaseApplication> contextProvider;

  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  public EventLogHarness_Factory(Provider<BaseApplication> contextProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider, Provider<RecordTimer> recordTimerProvider) {
    this.contextProvider = contextProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.recordTimerProvider = recordTimerProvider;
  }

  @Override
  public EventLogHarness get() {
    // The new instance has null context, mmfSystemTime and recordTimer until the three inject
    // calls below run.
    EventLogHarness instance = newInstance();
    EventLogHarness_MembersInjector.injectContext(instance, contextProvider.get());
    EventLogHarness_MembersInjector.injectMmfSystemTime(instance, mmfSystemTimeProvider.get());
    EventLogHarness_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    return instance;
  }

  public static EventLogHarness_Factory create(Provider<BaseApplication> contextProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider, Provider<RecordTimer> recordTimerProvider) {
    return new EventLogHarness_Factory(contextProvider, mmfSystemTimeProvider, recordTimerProvider);
  }

  public static EventLogHarness newInstance() {
    return new EventLogHarness();
  }
}
