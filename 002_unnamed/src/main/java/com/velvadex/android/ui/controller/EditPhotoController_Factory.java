/*
 * Builds EditPhotoController instances for Dagger: create stores one Provider per injected field,
 * and each get() constructs a controller with its empty constructor and then fills every field
 * through the static setters of EditPhotoController_MembersInjector. The providers are kept raw
 * and are only called inside get(), so building the factory resolves no dependency. Each get()
 * returns a new controller and asks every provider once, so whether dependencies are shared
 * between controllers depends on the providers, not on this class.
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

import dagger.internal.Factory;
import unnamed.HeartRateZonesManager;
import javax.inject.Provider;

/**
 * Dagger's Factory is itself a Provider, so the graph can ask this class for a controller like any
 * other binding.
 */
public final class EditPhotoController_Factory implements Factory {
  /**
   * Each Provider field feeds one injected field of the controller, listed in the controller's
   * declaration order.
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
   * Private, so instances come only from create; arguments are matched by position and all share
   * the raw Provider type, so the caller's order decides which provider feeds which field.
   */
  private EditPhotoController_Factory(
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

  @Override
  public EditPhotoController get() {
    // The controller exists before any field is set, so its constructor cannot rely on injected
    // fields.
    EditPhotoController instance = newInstance();
    // Each provided value is cast to the field's type; a provider bound to another type throws
    // ClassCastException here, on the first get(), not in create.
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
    // Fields are set in declaration order, and since no setter reads another field, that order
    // carries no dependency.
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static EditPhotoController_Factory create(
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
   * Returns a controller whose injected fields are all still null; it must be injected, for
   * example through EditPhotoController_MembersInjector.injectMembers, before
   * onRequestPermissionsResult or the dialog method is used.
   */
  public static EditPhotoController newInstance() {
    return new EditPhotoController();
  }
}
