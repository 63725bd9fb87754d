/*
 * Fills the injected fields of an EditPhotoController that already exists. injectMembers pulls one
 * value from each stored Provider and hands it to a static setter, and
 * EditPhotoController_Factory.get calls the same static setters after constructing a controller,
 * so both paths assign fields identically. The setters write the controller's package-private
 * fields directly, which works only because both classes share a package. Calling a setter again
 * simply replaces the earlier value.
 */
package com.velvadex.android.ui.controller;

import android.content.Context;

import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.record.finish.PhotoComposerStatHelper;
import com.velvadex.android.record.prefs.RecordSettingsStorage;

import dagger.MembersInjector;

import unnamed.HeartRateZonesManager;
import javax.inject.Provider;

/**
 * Dagger uses a MembersInjector to fill fields on an instance it was handed rather than one it
 * built.
 */
public final class EditPhotoController_MembersInjector
    implements MembersInjector<EditPhotoController> {
  /**
   * One raw Provider per injected field, in the same order as the factory's providers.
   */
  private final Provider contextProvider;

  private final Provider imageCacheProvider;

  private final Provider heartRateZonesManagerProvider;

  private final Provider distanceFormatProvider;

  private final Provider durationFormatProvider;

  private final Provider caloriesFormatProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider cadenceFormatProvider;

  private final Provider analyticsManagerProvider;

  private final Provider permissionsManagerProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider recordSettingsStorageProvider;

  private final Provider editPhotoControllerStatHelperProvider;

  /**
   * Private, so create is the only way in; the thirteen arguments are positional and all raw, so
   * their order alone ties each provider to its field.
   */
  private EditPhotoController_MembersInjector(
      Provider contextProvider,
      Provider imageCacheProvider,
      Provider heartRateZonesManagerProvider,
      Provider distanceFormatProvider,
      Provider durationFormatProvider,
      Provider caloriesFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider cadenceFormatProvider,
      Provider analyticsManagerProvider,
      Provider permissionsManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider recordSettingsStorageProvider,
      Provider editPhotoControllerStatHelperProvider) {
    this.contextProvider = contextProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.heartRateZonesManagerProvider = heartRateZonesManagerProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.caloriesFormatProvider = caloriesFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.cadenceFormatProvider = cadenceFormatProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.editPhotoControllerStatHelperProvider = editPhotoControllerStatHelperProvider;
  }

  /**
   * Storing the providers resolves nothing; values are fetched only when injectMembers runs.
   */
  public static MembersInjector<EditPhotoController> create(
      Provider contextProvider,
      Provider imageCacheProvider,
      Provider heartRateZonesManagerProvider,
      Provider distanceFormatProvider,
      Provider durationFormatProvider,
      Provider caloriesFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider cadenceFormatProvider,
      Provider analyticsManagerProvider,
      Provider permissionsManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider recordSettingsStorageProvider,
      Provider editPhotoControllerStatHelperProvider) {
    return new EditPhotoController_MembersInjector(
        contextProvider,
        imageCacheProvider,
        heartRateZonesManagerProvider,
        distanceFormatProvider,
        durationFormatProvider,
        caloriesFormatProvider,
        paceSpeedFormatProvider,
        cadenceFormatProvider,
        analyticsManagerProvider,
        permissionsManagerProvider,
        activityTypeManagerHelperProvider,
        recordSettingsStorageProvider,
        editPhotoControllerStatHelperProvider);
  }

  @Override
  public void injectMembers(EditPhotoController instance) {
    // A value of the wrong type throws ClassCastException at its cast, leaving earlier fields
    // assigned and later ones unset.
    injectContext(instance, (Context) contextProvider.get());
    injectImageCache(instance, (ImageCache) imageCacheProvider.get());
    injectHeartRateZonesManager(instance, (HeartRateZonesManager) heartRateZonesManagerProvider.get());
    injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectCaloriesFormat(instance, (CaloriesFormat) caloriesFormatProvider.get());
    injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    injectCadenceFormat(instance, (CadenceFormat) cadenceFormatProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    injectEditPhotoControllerStatHelper(instance, (PhotoComposerStatHelper) editPhotoControllerStatHelperProvider.get());
  }

  /**
   * The controller casts this Context to HostActivity to show its sheet and the permission
   * rationale, so the bound value must be a HostActivity.
   */
  public static void injectContext(EditPhotoController instance, Context context) {
    instance.context = context;
  }

  /**
   * Plain assignment with no null check, like every setter here; a null value is stored as given.
   */
  public static void injectImageCache(EditPhotoController instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }

  public static void injectHeartRateZonesManager(
      EditPhotoController instance, HeartRateZonesManager heartRateZonesManager) {
    instance.heartRateZonesManager = heartRateZonesManager;
  }

  public static void injectDistanceFormat(
      EditPhotoController instance, DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  public static void injectDurationFormat(
      EditPhotoController instance, DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectCaloriesFormat(
      EditPhotoController instance, CaloriesFormat caloriesFormat) {
    instance.caloriesFormat = caloriesFormat;
  }

  public static void injectPaceSpeedFormat(
      EditPhotoController instance, PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  public static void injectCadenceFormat(EditPhotoController instance, CadenceFormat cadenceFormat) {
    instance.cadenceFormat = cadenceFormat;
  }

  public static void injectAnalyticsManager(
      EditPhotoController instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPermissionsManager(
      EditPhotoController instance, PermissionsManager permissionsManager) {
    // Read at the start of onRequestPermissionsResult, before the request code is checked, so it
    // must be set before any permission result is delivered.
    instance.permissionsManager = permissionsManager;
  }

  public static void injectActivityTypeManagerHelper(
      EditPhotoController instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectRecordSettingsStorage(
      EditPhotoController instance, RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  /**
   * Public and static so the factory can call it directly without building an injector.
   */
  public static void injectEditPhotoControllerStatHelper(
      EditPhotoController instance, PhotoComposerStatHelper editPhotoControllerStatHelper) {
    instance.editPhotoControllerStatHelper = editPhotoControllerStatHelper;
  }
}
