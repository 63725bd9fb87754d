/*
 * Sets the three @Inject fields of EventLogHarness by assigning them directly, which is why those
 * fields are package-private rather than private. injectMembers fills an instance that has already
 * been constructed, taking the values from the providers. The static inject methods take
 * ready-made values and are also called by EventLogHarness_Factory.get right after construction.
 */
package com.velvadex.android.record.logging;

import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.record.RecordTimer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class EventLogHarness_MembersInjector implements MembersInjector<EventLogHarness> {
  private final Provider<BaseApplication> contextProvider;

  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  public EventLogHarness_MembersInjector(Provider<BaseApplication> contextProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider, Provider<RecordTimer> recordTimerProvider) {
    this.contextProvider = contextProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.recordTimerProvider = recordTimerProvider;
  }

  public static MembersInjector<EventLogHarness> create(
      Provider<BaseApplication> contextProvider, Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<RecordTimer> recordTimerProvider) {
    return new EventLogHarness_MembersInjector(contextProvider, mmfSystemTimeProvider, recordTimerProvider);
  }

  @Override
  public void injectMembers(EventLogHarness instance) {
    injectContext(instance, contextProvider.get());
    injectMmfSystemTime(instance, mmfSystemTimeProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
  }

  /**
   * The annotation string names the target field; renaming that field in EventLogHarness requires
   * this class to be generated again.
   */
  @InjectedFieldSignature("com.velvadex.android.record.logging.EventLogHarness.context")
  public static void injectContext(EventLogHarness instance, BaseApplication context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.velvadex.android.record.logging.EventLogHarness.mmfSystemTime")
  public static void injectMmfSystemTime(EventLogHarness instance, MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }

  @InjectedFieldSignature("com.velvadex.android.record.logging.EventLogHarness.recordTimer")
  public static void injectRecordTimer(EventLogHarness instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }
}
