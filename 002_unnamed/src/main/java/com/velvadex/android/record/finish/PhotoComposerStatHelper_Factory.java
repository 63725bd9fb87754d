/*
 * Creates PhotoComposerStatHelper objects by setting fields rather than passing constructor
 * arguments. newInstance calls the no-argument constructor, then get fills eleven fields one by
 * one through the static setters of PhotoComposerStatHelper_MembersInjector. create stores the
 * eleven providers, and they are read only inside get, once each per call, in a fixed order from
 * the context to the dispatcher provider. A caller that uses newInstance alone receives an object
 * none of whose eleven fields has been injected, so it must inject them itself before use.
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

import unnamed.AttachmentComposer;
import unnamed.DispatcherProvider;
import unnamed.HeartRateZonesManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Declared with the raw Factory type, so code that holds it through that interface sees get return
 * Object and must cast.
 */
public final class PhotoComposerStatHelper_Factory implements Factory {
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
   * Each argument is stored as given with no null check. A missing provider shows up as a
   * NullPointerException in get.
   */
  private PhotoComposerStatHelper_Factory(Provider contextProvider, Provider distanceFormatProvider, Provider durationFormatProvider, Provider activityTypeManagerHelperProvider, Provider paceSpeedFormatProvider, Provider heartRateZonesManagerProvider, Provider caloriesFormatProvider, Provider recordSettingsStorageProvider, Provider cadenceFormatProvider, Provider attachmentCompositionManagerProvider, Provider dispatcherProvider) {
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

  @Override
  public PhotoComposerStatHelper get() {
    // The object exists before any dependency is set. Its fields are not injected until the calls
    // below finish.
    PhotoComposerStatHelper instance = newInstance();
    // Injection goes through the static setters rather than a MembersInjector instance, so this
    // factory needs no injector object. If a provider throws, the half-filled instance is dropped
    // and never returned.
    PhotoComposerStatHelper_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    PhotoComposerStatHelper_MembersInjector.injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    PhotoComposerStatHelper_MembersInjector.injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    PhotoComposerStatHelper_MembersInjector.injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    PhotoComposerStatHelper_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    PhotoComposerStatHelper_MembersInjector.injectHeartRateZonesManager(instance, (HeartRateZonesManager) heartRateZonesManagerProvider.get());
    PhotoComposerStatHelper_MembersInjector.injectCaloriesFormat(instance, (CaloriesFormat) caloriesFormatProvider.get());
    PhotoComposerStatHelper_MembersInjector.injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    PhotoComposerStatHelper_MembersInjector.injectCadenceFormat(instance, (CadenceFormat) cadenceFormatProvider.get());
    PhotoComposerStatHelper_MembersInjector.injectAttachmentCompositionManager(instance, (AttachmentComposer) attachmentCompositionManagerProvider.get());
    PhotoComposerStatHelper_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    return instance;
  }

  /**
   * This is the only public way to build the factory. The eleven providers must follow the same
   * order as the fields, since their raw types let a swap compile.
   */
  public static PhotoComposerStatHelper_Factory create(Provider contextProvider, Provider distanceFormatProvider, Provider durationFormatProvider, Provider activityTypeManagerHelperProvider, Provider paceSpeedFormatProvider, Provider heartRateZonesManagerProvider, Provider caloriesFormatProvider, Provider recordSettingsStorageProvider, Provider cadenceFormatProvider, Provider attachmentCompositionManagerProvider, Provider dispatcherProvider) {
    return new PhotoComposerStatHelper_Factory(contextProvider, distanceFormatProvider, durationFormatProvider, activityTypeManagerHelperProvider, paceSpeedFormatProvider, heartRateZonesManagerProvider, caloriesFormatProvider, recordSettingsStorageProvider, cadenceFormatProvider, attachmentCompositionManagerProvider, dispatcherProvider);
  }

  /**
   * Proxies {@link com.velvadex.android.record.finish.PhotoComposerStatHelper#PhotoComposerStatHelper()}
   */
  public static PhotoComposerStatHelper newInstance() {
    // Returns a helper with none of its fields injected; get is the path that also sets them.
    return new PhotoComposerStatHelper();
  }
}
