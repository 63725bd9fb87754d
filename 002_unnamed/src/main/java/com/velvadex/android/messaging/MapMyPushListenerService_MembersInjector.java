/*
 * Fills the dependency fields of an already constructed MapMyPushListenerService. create stores
 * twelve Provider2 sources, one per field. injectMembers asks each source for a value, casts it to
 * the field's type and passes it to the matching static inject method, which writes it straight
 * into the service. The static inject methods can also be called one at a time by code that
 * already holds a value. The gcm register task source is the exception: the service receives the
 * source itself rather than a value taken from it.
 */
package com.velvadex.android.messaging;

import android.app.NotificationManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ActivityStoryManager;
import unnamed.DispatcherProvider;
import unnamed.Provider2;

/**
 * Holds no state beyond the twelve sources, so one injector can fill any number of service
 * instances, asking every source again on each injectMembers call.
 */
public final class MapMyPushListenerService_MembersInjector implements MembersInjector<MapMyPushListenerService> {
  /**
   * Every source is of the raw Provider2 type, so values come back untyped and the casts in
   * injectMembers restore the field types.
   */
  private final Provider2 notificationChannelHelperProvider;

  private final Provider2 activityStoryManagerProvider;

  private final Provider2 distanceFormatProvider;

  private final Provider2 paceSpeedFormatProvider;

  private final Provider2 durationFormatProvider;

  private final Provider2 caloriesFormatProvider;

  private final Provider2 notificationManagerProvider;

  private final Provider2 analyticsManagerProvider;

  private final Provider2 gcmRegisterTaskProvider;

  private final Provider2 cloudMessagingManagerProvider;

  private final Provider2 dispatcherProvider;

  private final Provider2 firebaseCrashlyticsProvider;

  /**
   * Private, so instances come only from create; no argument is checked, and a null source fails
   * only when injectMembers reaches it.
   */
  private MapMyPushListenerService_MembersInjector(
      Provider2 notificationChannelHelperProvider,
      Provider2 activityStoryManagerProvider,
      Provider2 distanceFormatProvider,
      Provider2 paceSpeedFormatProvider,
      Provider2 durationFormatProvider,
      Provider2 caloriesFormatProvider,
      Provider2 notificationManagerProvider,
      Provider2 analyticsManagerProvider,
      Provider2 gcmRegisterTaskProvider,
      Provider2 cloudMessagingManagerProvider,
      Provider2 dispatcherProvider,
      Provider2 firebaseCrashlyticsProvider) {
    this.notificationChannelHelperProvider = notificationChannelHelperProvider;
    this.activityStoryManagerProvider = activityStoryManagerProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.caloriesFormatProvider = caloriesFormatProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.gcmRegisterTaskProvider = gcmRegisterTaskProvider;
    this.cloudMessagingManagerProvider = cloudMessagingManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  /**
   * The twelve arguments are positional and share one type, so swapping two still compiles and
   * only shows up as a ClassCastException when injectMembers casts the value.
   */
  public static MembersInjector<MapMyPushListenerService> create(
      Provider2 notificationChannelHelperProvider,
      Provider2 activityStoryManagerProvider,
      Provider2 distanceFormatProvider,
      Provider2 paceSpeedFormatProvider,
      Provider2 durationFormatProvider,
      Provider2 caloriesFormatProvider,
      Provider2 notificationManagerProvider,
      Provider2 analyticsManagerProvider,
      Provider2 gcmRegisterTaskProvider,
      Provider2 cloudMessagingManagerProvider,
      Provider2 dispatcherProvider,
      Provider2 firebaseCrashlyticsProvider) {
    return new MapMyPushListenerService_MembersInjector(notificationChannelHelperProvider, activityStoryManagerProvider, distanceFormatProvider, paceSpeedFormatProvider, durationFormatProvider, caloriesFormatProvider, notificationManagerProvider, analyticsManagerProvider, gcmRegisterTaskProvider, cloudMessagingManagerProvider, dispatcherProvider, firebaseCrashlyticsProvider);
  }

  /**
   * Each static inject method assigns one field of the service with no check, so a null argument
   * leaves that field null.
   */
  public static void injectActivityStoryManager(MapMyPushListenerService instance,
      ActivityStoryManager activityStoryManager) {
    instance.activityStoryManager = activityStoryManager;
  }

  public static void injectAnalyticsManager(MapMyPushListenerService instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectCaloriesFormat(MapMyPushListenerService instance,
      CaloriesFormat caloriesFormat) {
    instance.caloriesFormat = caloriesFormat;
  }

  public static void injectCloudMessagingManager(MapMyPushListenerService instance,
      CloudMessagingManager cloudMessagingManager) {
    instance.cloudMessagingManager = cloudMessagingManager;
  }

  public static void injectDispatcherProvider(MapMyPushListenerService instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectDistanceFormat(MapMyPushListenerService instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  public static void injectDurationFormat(MapMyPushListenerService instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectFirebaseCrashlytics(MapMyPushListenerService instance,
      FirebaseCrashlytics firebaseCrashlytics) {
    instance.firebaseCrashlytics = firebaseCrashlytics;
  }

  /**
   * Receives a provider rather than a task, so the service can ask it for a
   * CloudMessagingRegisterTask whenever it needs one instead of holding one fixed task.
   */
  public static void injectGcmRegisterTaskProvider(MapMyPushListenerService instance,
      Provider<CloudMessagingRegisterTask> gcmRegisterTaskProvider) {
    instance.gcmRegisterTaskProvider = gcmRegisterTaskProvider;
  }

  public static void injectNotificationChannelHelper(MapMyPushListenerService instance,
      NotificationChannelHelper notificationChannelHelper) {
    instance.notificationChannelHelper = notificationChannelHelper;
  }

  public static void injectNotificationManager(MapMyPushListenerService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectPaceSpeedFormat(MapMyPushListenerService instance,
      PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  /**
   * Fields are set in the order of the calls below; if a source throws or a cast fails, injection
   * stops there, fields set earlier keep their values and later ones stay unset.
   */
  @Override
  public void injectMembers(MapMyPushListenerService instance) {
    // The cast turns the untyped value into the field's type; if a source yields some other type,
    // a ClassCastException is thrown here.
    injectNotificationChannelHelper(instance, (NotificationChannelHelper) notificationChannelHelperProvider.get());
    injectActivityStoryManager(instance, (ActivityStoryManager) activityStoryManagerProvider.get());
    injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectCaloriesFormat(instance, (CaloriesFormat) caloriesFormatProvider.get());
    injectNotificationManager(instance, (NotificationManager) notificationManagerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    // No get() call here: the stored source is handed over as it is, so no register task is
    // created during injection.
    injectGcmRegisterTaskProvider(instance, gcmRegisterTaskProvider);
    injectCloudMessagingManager(instance, (CloudMessagingManager) cloudMessagingManagerProvider.get());
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    // Last field set; once this returns, every field of the service listed above has been
    // assigned.
    injectFirebaseCrashlytics(instance, (FirebaseCrashlytics) firebaseCrashlyticsProvider.get());
  }
}
