/*
 * Fills the eleven dependency fields of an already constructed RecordNotificationManager.
 * injectMembers() fetches one value per stored provider, casts it, and passes it to a static
 * setter. RecordNotificationManager_Factory.get() calls the same setters directly, so changing how
 * a field is written here changes both paths. Each setter assigns the field directly, which
 * requires those fields to be reachable from this class in the same package rather than private.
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

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import javax.inject.Provider;

public final class RecordNotificationManager_MembersInjector implements MembersInjector<RecordNotificationManager> {
  /**
   * These raw Provider fields mirror the factory's set one for one; only injectMembers() reads
   * them, and the static setters ignore them entirely.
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
   * Provider order must match create(); the untyped Provider parameters mean a mismatch only
   * fails as a runtime cast.
   */
  private RecordNotificationManager_MembersInjector(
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

  /**
   * Returns the interface type, so callers see only injectMembers(); arguments are passed through
   * unchanged in declaration order.
   */
  public static MembersInjector<RecordNotificationManager> create(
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
    return new RecordNotificationManager_MembersInjector(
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
   * Runs on an object the caller already owns, so a provider that throws partway leaves earlier
   * fields set and later ones untouched on that live object. For example, a failure in
   * recordTimerProvider leaves context, distanceFormat and nativeNotificationManager assigned,
   * with durationFormat onward unchanged. Calling it again overwrites every field with fresh
   * provider values.
   */
  @Override
  public void injectMembers(RecordNotificationManager instance) {
    // Each value is fetched and cast just before its setter runs, so a provider yielding the wrong
    // type fails here with a ClassCastException after all earlier fields are already assigned.
    injectContext(instance, (Context) contextProvider.get());
    injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    injectNativeNotificationManager(
        instance, (NotificationManager) nativeNotificationManagerProvider.get());
    injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectRecordStatsStorage(instance, (RecordStatsStorage) recordStatsStorageProvider.get());
    injectRecordTimerStorage(instance, (RecordTimerStorage) recordTimerStorageProvider.get());
    injectNotificationChannelHelper(
        instance, (NotificationChannelHelper) notificationChannelHelperProvider.get());
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    injectRecordEmitter(instance, (RecordEmitter) recordEmitterProvider.get());
    injectLocalBroadcastManager(instance, (LocalBroadcastManager) localBroadcastManagerProvider.get());
  }

  /**
   * Public and static so the factory can assign fields without an injector instance; no null check
   * is made, so a null context is stored as is and any previous value is overwritten.
   */
  public static void injectContext(RecordNotificationManager instance, Context context) {
    instance.context = context;
  }

  public static void injectDistanceFormat(RecordNotificationManager instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  /**
   * Takes the android.app.NotificationManager type, which is unrelated to the
   * RecordNotificationManager being filled despite the similar name.
   */
  public static void injectNativeNotificationManager(RecordNotificationManager instance,
      NotificationManager nativeNotificationManager) {
    instance.nativeNotificationManager = nativeNotificationManager;
  }

  /**
   * RecordTimer is the type built by RecordTimer_Factory; this setter only stores whatever
   * instance the provider supplied, without creating or starting one.
   */
  public static void injectRecordTimer(RecordNotificationManager instance,
      RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectDurationFormat(RecordNotificationManager instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  /**
   * Stats and timer storage arrive through separate setters and separate providers, so each can be
   * supplied independently; nothing here ties them together.
   */
  public static void injectRecordStatsStorage(RecordNotificationManager instance,
      RecordStatsStorage recordStatsStorage) {
    instance.recordStatsStorage = recordStatsStorage;
  }

  public static void injectRecordTimerStorage(RecordNotificationManager instance,
      RecordTimerStorage recordTimerStorage) {
    instance.recordTimerStorage = recordTimerStorage;
  }

  public static void injectNotificationChannelHelper(RecordNotificationManager instance,
      NotificationChannelHelper notificationChannelHelper) {
    instance.notificationChannelHelper = notificationChannelHelper;
  }

  /**
   * The parameter shares its name with the injector's own dispatcherProvider field, but this is
   * the dependency value, not a Provider.
   */
  public static void injectDispatcherProvider(RecordNotificationManager instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectRecordEmitter(RecordNotificationManager instance,
      RecordEmitter recordEmitter) {
    instance.recordEmitter = recordEmitter;
  }

  /**
   * Last setter in injectMembers() order; like the others it replaces the field unconditionally
   * and returns nothing.
   */
  public static void injectLocalBroadcastManager(RecordNotificationManager instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }
}
