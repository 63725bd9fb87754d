/*
 * Builds a RecordNotificationManager in two phases. The no-argument constructor in newInstance()
 * makes an empty object. Then get() pulls one value from each of eleven stored providers and hands
 * it to the matching static setter on RecordNotificationManager_MembersInjector, which writes it
 * straight into a field. Callers obtain the factory only through create(), since the constructor
 * is private, and every get() call repeats the whole sequence on a new object. The providers are
 * raw, so each value's type is checked by a cast at the moment it is fetched, not when the factory
 * is built.
 */
package com.velvadex.android.record;

import android.app.NotificationManager;
import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.messaging.NotificationChannelHelper;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.record.prefs.RecordTimerStorage;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import javax.inject.Provider;

public final class RecordNotificationManager_Factory implements Factory<RecordNotificationManager> {
  /**
   * Each provider field is a raw javax.inject.Provider, so its get() returns Object and the type
   * is enforced only by the casts in get(); all eleven are final and set once by the constructor.
   */
  private final Provider contextProvider;

  private final Provider distanceFormatProvider;

  private final Provider nativeNotificationManagerProvider;

  private final Provider recordTimerProvider;

  private final Provider durationFormatProvider;

  private final Provider recordStatsStorageProvider;

  private final Provider recordTimerStorageProvider;

  private final Provider notificationChannelHelperProvider;

  private final Provider dispatcherProvider;

  private final Provider recordEmitterProvider;

  private final Provider localBroadcastManagerProvider;

  /**
   * Argument order here must match create(); every parameter is a Provider of the same static
   * type, so a swapped pair still compiles and only shows up as a ClassCastException in get().
   */
  private RecordNotificationManager_Factory(
      Provider contextProvider,
      Provider distanceFormatProvider,
      Provider nativeNotificationManagerProvider,
      Provider recordTimerProvider,
      Provider durationFormatProvider,
      Provider recordStatsStorageProvider,
      Provider recordTimerStorageProvider,
      Provider notificationChannelHelperProvider,
      Provider dispatcherProvider,
      Provider recordEmitterProvider,
      Provider localBroadcastManagerProvider) {
    this.contextProvider = contextProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.nativeNotificationManagerProvider = nativeNotificationManagerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.recordStatsStorageProvider = recordStatsStorageProvider;
    this.recordTimerStorageProvider = recordTimerStorageProvider;
    this.notificationChannelHelperProvider = notificationChannelHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.recordEmitterProvider = recordEmitterProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  @Override
  public RecordNotificationManager get() {
    // The instance is created before any provider is asked for a value; if a later provider.get()
    // throws, the half-filled object is dropped and the exception reaches the caller of get().
    RecordNotificationManager instance = newInstance();
    // The injector's static methods are called directly rather than through an injector instance,
    // so no second set of providers is needed; a provider returning null passes the cast and
    // leaves that field null.
    RecordNotificationManager_MembersInjector.injectContext(
        instance, (Context) contextProvider.get());
    RecordNotificationManager_MembersInjector.injectDistanceFormat(
        instance, (DistanceFormat) distanceFormatProvider.get());
    RecordNotificationManager_MembersInjector.injectNativeNotificationManager(
        instance, (NotificationManager) nativeNotificationManagerProvider.get());
    RecordNotificationManager_MembersInjector.injectRecordTimer(
        instance, (RecordTimer) recordTimerProvider.get());
    RecordNotificationManager_MembersInjector.injectDurationFormat(
        instance, (DurationFormat) durationFormatProvider.get());
    RecordNotificationManager_MembersInjector.injectRecordStatsStorage(
        instance, (RecordStatsStorage) recordStatsStorageProvider.get());
    RecordNotificationManager_MembersInjector.injectRecordTimerStorage(
        instance, (RecordTimerStorage) recordTimerStorageProvider.get());
    RecordNotificationManager_MembersInjector.injectNotificationChannelHelper(
        instance, (NotificationChannelHelper) notificationChannelHelperProvider.get());
    RecordNotificationManager_MembersInjector.injectDispatcherProvider(
        instance, (DispatcherProvider) dispatcherProvider.get());
    RecordNotificationManager_MembersInjector.injectRecordEmitter(
        instance, (RecordEmitter) recordEmitterProvider.get());
    RecordNotificationManager_MembersInjector.injectLocalBroadcastManager(
        instance, (LocalBroadcastManager) localBroadcastManagerProvider.get());
    return instance;
  }

  /**
   * Public entry point that only forwards its arguments to the private constructor in the same
   * order, so the order listed here is the one callers must follow.
   */
  public static RecordNotificationManager_Factory create(
      Provider contextProvider,
      Provider distanceFormatProvider,
      Provider nativeNotificationManagerProvider,
      Provider recordTimerProvider,
      Provider durationFormatProvider,
      Provider recordStatsStorageProvider,
      Provider recordTimerStorageProvider,
      Provider notificationChannelHelperProvider,
      Provider dispatcherProvider,
      Provider recordEmitterProvider,
      Provider localBroadcastManagerProvider) {
    return new RecordNotificationManager_Factory(
        contextProvider,
        distanceFormatProvider,
        nativeNotificationManagerProvider,
        recordTimerProvider,
        durationFormatProvider,
        recordStatsStorageProvider,
        recordTimerStorageProvider,
        notificationChannelHelperProvider,
        dispatcherProvider,
        recordEmitterProvider,
        localBroadcastManagerProvider);
  }

  /**
   * Kept separate from get() so an instance can be made without running any injection, with no
   * dependency assigned until the setters run.
   */
  public static RecordNotificationManager newInstance() {
    return new RecordNotificationManager();
  }
}
