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

import unnamed.Factory;
import unnamed.HeartRateZonesManager;
import unnamed.Provider2;

/**
 * Builds EditPhotoController instances. It holds one provider per injected field, in the same
 * order as the fields are declared in the controller.
 */
public final class EditPhotoController_Factory implements Factory {
  private final Provider2 contextProvider;

  private final Provider2 imageCacheProvider;

  private final Provider2 heartRateZonesManagerProvider;

  private final Provider2 distanceFormatProvider;

  private final Provider2 durationFormatProvider;

  private final Provider2 caloriesFormatProvider;

  private final Provider2 paceSpeedFormatProvider;

  private final Provider2 cadenceFormatProvider;

  private final Provider2 analyticsManagerProvider;

  private final Provider2 permissionsManagerProvider;

  private final Provider2 activityTypeManagerHelperProvider;

  private final Provider2 recordSettingsStorageProvider;

  private final Provider2 editPhotoControllerStatHelperProvider;

  /**
   * Private so that instances come only through create. The thirteen providers must be passed in
   * the fixed order create uses, because every parameter has the same type and a swap would not be
   * caught at compile time.
   */
  private EditPhotoController_Factory(
      Provider2 contextProvider,
      Provider2 imageCacheProvider,
      Provider2 heartRateZonesManagerProvider,
      Provider2 distanceFormatProvider,
      Provider2 durationFormatProvider,
      Provider2 caloriesFormatProvider,
      Provider2 paceSpeedFormatProvider,
      Provider2 cadenceFormatProvider,
      Provider2 analyticsManagerProvider,
      Provider2 permissionsManagerProvider,
      Provider2 activityTypeManagerHelperProvider,
      Provider2 recordSettingsStorageProvider,
      Provider2 editPhotoControllerStatHelperProvider) {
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
   * Every call builds a new controller and asks each provider for a value once. The constructor
   * runs first, then each field is assigned through the members injector's static setters.
   */
  @Override
  public EditPhotoController get() {
    EditPhotoController instance = newInstance();
    // The providers return untyped values, so each result is cast here. A provider bound to the
    // wrong type fails with ClassCastException at this point, not at compile time.
    EditPhotoController_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    EditPhotoController_MembersInjector.injectImageCache(instance, (ImageCache) imageCacheProvider.get());
    EditPhotoController_MembersInjector.injectHeartRateZonesManager(
        instance, (HeartRateZonesManager) heartRateZonesManagerProvider.get());
    EditPhotoController_MembersInjector.injectDistanceFormat(
        instance, (DistanceFormat) distanceFormatProvider.get());
    EditPhotoController_MembersInjector.injectDurationFormat(
        instance, (DurationFormat) durationFormatProvider.get());
    EditPhotoController_MembersInjector.injectCaloriesFormat(
        instance, (CaloriesFormat) caloriesFormatProvider.get());
    EditPhotoController_MembersInjector.injectPaceSpeedFormat(
        instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    EditPhotoController_MembersInjector.injectCadenceFormat(
        instance, (CadenceFormat) cadenceFormatProvider.get());
    EditPhotoController_MembersInjector.injectAnalyticsManager(
        instance, (AnalyticsManager) analyticsManagerProvider.get());
    EditPhotoController_MembersInjector.injectPermissionsManager(
        instance, (PermissionsManager) permissionsManagerProvider.get());
    EditPhotoController_MembersInjector.injectActivityTypeManagerHelper(
        instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    EditPhotoController_MembersInjector.injectRecordSettingsStorage(
        instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    EditPhotoController_MembersInjector.injectEditPhotoControllerStatHelper(
        instance, (PhotoComposerStatHelper) editPhotoControllerStatHelperProvider.get());
    return instance;
  }

  /**
   * Argument order has to match the field order used in get. All arguments share one type, so
   * mixing two of them up would only show up as a ClassCastException when get runs.
   */
  public static EditPhotoController_Factory create(
      Provider2 contextProvider,
      Provider2 imageCacheProvider,
      Provider2 heartRateZonesManagerProvider,
      Provider2 distanceFormatProvider,
      Provider2 durationFormatProvider,
      Provider2 caloriesFormatProvider,
      Provider2 paceSpeedFormatProvider,
      Provider2 cadenceFormatProvider,
      Provider2 analyticsManagerProvider,
      Provider2 permissionsManagerProvider,
      Provider2 activityTypeManagerHelperProvider,
      Provider2 recordSettingsStorageProvider,
      Provider2 editPhotoControllerStatHelperProvider) {
    return new EditPhotoController_Factory(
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

  /**
   * Runs the constructor only. The returned controller has no dependencies set, so anything that
   * uses them needs injectMembers or the setters first.
   */
  public static EditPhotoController newInstance() {
    return new EditPhotoController();
  }
}
