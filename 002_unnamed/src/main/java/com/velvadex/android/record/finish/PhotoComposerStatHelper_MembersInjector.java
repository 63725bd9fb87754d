/*
 * Sets the dependency fields of an existing PhotoComposerStatHelper. An injector made by create
 * holds eleven providers. injectMembers reads each provider once and hands the value to a matching
 * static setter, which writes one field of the instance. PhotoComposerStatHelper_Factory.get also
 * calls these static setters directly, so both paths write the same fields in the same order. Each
 * setter assigns the field directly, so the fields must be reachable from this package rather than
 * private.
 */
package com.velvadex.android.record.finish;

import android.content.Context;

import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.record.prefs.RecordSettingsStorage;

import dagger.MembersInjector;

import unnamed.AttachmentComposer;
import unnamed.DispatcherProvider;
import unnamed.HeartRateZonesManager;
import javax.inject.Provider;

public final class PhotoComposerStatHelper_MembersInjector implements MembersInjector<PhotoComposerStatHelper> {
  /**
   * These are the same eleven providers the factory keeps. Each is read again on every
   * injectMembers call, so injecting the same instance twice can replace its fields with different
   * objects if a provider returns new ones.
   */
  private final Provider contextProvider;

  private final Provider distanceFormatProvider;

  private final Provider durationFormatProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider heartRateZonesManagerProvider;

  private final Provider caloriesFormatProvider;

  private final Provider recordSettingsStorageProvider;

  private final Provider cadenceFormatProvider;

  private final Provider attachmentCompositionManagerProvider;

  private final Provider dispatcherProvider;

  /**
   * The constructor is private. create is the public entry and returns the object typed as
   * MembersInjector, which hides the concrete class.
   */
  private PhotoComposerStatHelper_MembersInjector(Provider contextProvider, Provider distanceFormatProvider, Provider durationFormatProvider, Provider activityTypeManagerHelperProvider, Provider paceSpeedFormatProvider, Provider heartRateZonesManagerProvider, Provider caloriesFormatProvider, Provider recordSettingsStorageProvider, Provider cadenceFormatProvider, Provider attachmentCompositionManagerProvider, Provider dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.heartRateZonesManagerProvider = heartRateZonesManagerProvider;
    this.caloriesFormatProvider = caloriesFormatProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.cadenceFormatProvider = cadenceFormatProvider;
    this.attachmentCompositionManagerProvider = attachmentCompositionManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * A null instance fails with NullPointerException inside injectContext, after contextProvider
   * has already been asked for its value.
   */
  @Override
  public void injectMembers(PhotoComposerStatHelper instance) {
    // Fields are written one at a time in this order. If a provider throws midway, the fields
    // before it are already overwritten and the fields after it keep their prior values, so the
    // instance is left partly injected.
    injectContext(instance, (Context) contextProvider.get());
    injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    injectHeartRateZonesManager(instance, (HeartRateZonesManager) heartRateZonesManagerProvider.get());
    injectCaloriesFormat(instance, (CaloriesFormat) caloriesFormatProvider.get());
    injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    injectCadenceFormat(instance, (CadenceFormat) cadenceFormatProvider.get());
    injectAttachmentCompositionManager(instance, (AttachmentComposer) attachmentCompositionManagerProvider.get());
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
  }

  /**
   * Returns the interface type, so callers depend only on injectMembers. Like the constructor, it
   * calls no provider.
   */
  public static MembersInjector<PhotoComposerStatHelper> create(Provider contextProvider, Provider distanceFormatProvider, Provider durationFormatProvider, Provider activityTypeManagerHelperProvider, Provider paceSpeedFormatProvider, Provider heartRateZonesManagerProvider, Provider caloriesFormatProvider, Provider recordSettingsStorageProvider, Provider cadenceFormatProvider, Provider attachmentCompositionManagerProvider, Provider dispatcherProvider) {
    return new PhotoComposerStatHelper_MembersInjector(contextProvider, distanceFormatProvider, durationFormatProvider, activityTypeManagerHelperProvider, paceSpeedFormatProvider, heartRateZonesManagerProvider, caloriesFormatProvider, recordSettingsStorageProvider, cadenceFormatProvider, attachmentCompositionManagerProvider, dispatcherProvider);
  }

  /**
   * A plain field write with no check: passing null stores null, and a null instance throws
   * NullPointerException. The ten setters below follow the same pattern, each for its own field.
   */
  public static void injectContext(PhotoComposerStatHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectDistanceFormat(PhotoComposerStatHelper instance, DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  public static void injectDurationFormat(PhotoComposerStatHelper instance, DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectActivityTypeManagerHelper(PhotoComposerStatHelper instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectPaceSpeedFormat(PhotoComposerStatHelper instance, PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  public static void injectHeartRateZonesManager(PhotoComposerStatHelper instance, HeartRateZonesManager heartRateZonesManager) {
    instance.heartRateZonesManager = heartRateZonesManager;
  }

  public static void injectCaloriesFormat(PhotoComposerStatHelper instance, CaloriesFormat caloriesFormat) {
    instance.caloriesFormat = caloriesFormat;
  }

  public static void injectRecordSettingsStorage(PhotoComposerStatHelper instance, RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  public static void injectCadenceFormat(PhotoComposerStatHelper instance, CadenceFormat cadenceFormat) {
    instance.cadenceFormat = cadenceFormat;
  }

  /**
   * The parameter named attachmentCompositionManager is an AttachmentComposer, and the field
   * written keeps that name, so search for either name when tracing this dependency.
   */
  public static void injectAttachmentCompositionManager(PhotoComposerStatHelper instance, AttachmentComposer attachmentCompositionManager) {
    instance.attachmentCompositionManager = attachmentCompositionManager;
  }

  /**
   * This is the last setter in injectMembers' order, and the factory's get also ends its injection
   * with it.
   */
  public static void injectDispatcherProvider(PhotoComposerStatHelper instance, DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
