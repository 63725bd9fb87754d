/*
 * Fills eleven fields of an existing StoryComposerHelper from eleven providers held since
 * construction, as a Dagger MembersInjector. Callers get an instance through create, which passes
 * the providers straight to the private constructor. injectMembers then calls get() once on each
 * provider, casts the result to the field's type and hands it to the matching static inject
 * method, which writes the field directly on the instance. The fields are written in a fixed
 * order, context first and heart rate zones last. The static inject methods can also be called on
 * their own to set a single field without any provider.
 */
package com.velvadex.android.social;

import android.content.Context;

import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.common.ImageCache;

import dagger.MembersInjector;

import unnamed.ActivityTypeManager;
import unnamed.HeartRateZonesManager;
import javax.inject.Provider;
import unnamed.WorkoutManager2;

public final class StoryComposerHelper_MembersInjector implements MembersInjector<StoryComposerHelper> {
  /**
   * Each provider field is a raw Provider, so nothing checks its value type until the cast in
   * injectMembers, where a provider that yields the wrong type fails with ClassCastException.
   */
  private final Provider contextProvider;

  private final Provider workoutNameFormatProvider;

  private final Provider distanceFormatProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider durationFormatProvider;

  private final Provider caloriesFormatProvider;

  private final Provider cadenceFormatProvider;

  private final Provider workoutManagerProvider;

  private final Provider imageCacheProvider;

  private final Provider activityTypeManagerProvider;

  private final Provider heartRateZonesManagerProvider;

  /**
   * Parameter order must match create and the field names. Since all eleven share the raw Provider
   * type, swapping two still compiles and shows up only as a ClassCastException on the first
   * injectMembers call.
   */
  private StoryComposerHelper_MembersInjector(
      Provider contextProvider,
      Provider workoutNameFormatProvider,
      Provider distanceFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider durationFormatProvider,
      Provider caloriesFormatProvider,
      Provider cadenceFormatProvider,
      Provider workoutManagerProvider,
      Provider imageCacheProvider,
      Provider activityTypeManagerProvider,
      Provider heartRateZonesManagerProvider) {
    this.contextProvider = contextProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.caloriesFormatProvider = caloriesFormatProvider;
    this.cadenceFormatProvider = cadenceFormatProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.heartRateZonesManagerProvider = heartRateZonesManagerProvider;
  }

  /**
   * This is the only way to get an instance, since the constructor is private. It stores the
   * providers without calling any of them, so no dependency is built until injectMembers runs.
   */
  public static MembersInjector<StoryComposerHelper> create(
      Provider contextProvider,
      Provider workoutNameFormatProvider,
      Provider distanceFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider durationFormatProvider,
      Provider caloriesFormatProvider,
      Provider cadenceFormatProvider,
      Provider workoutManagerProvider,
      Provider imageCacheProvider,
      Provider activityTypeManagerProvider,
      Provider heartRateZonesManagerProvider) {
    return new StoryComposerHelper_MembersInjector(
        contextProvider,
        workoutNameFormatProvider,
        distanceFormatProvider,
        paceSpeedFormatProvider,
        durationFormatProvider,
        caloriesFormatProvider,
        cadenceFormatProvider,
        workoutManagerProvider,
        imageCacheProvider,
        activityTypeManagerProvider,
        heartRateZonesManagerProvider);
  }

  @Override
  public void injectMembers(StoryComposerHelper instance) {
    // Each get() runs anew on every injectMembers call, so whether two helpers share a dependency
    // depends on how each provider is scoped. If instance is null, contextProvider.get() still
    // runs before injectContext throws NullPointerException.
    injectContext(instance, (Context) contextProvider.get());
    injectWorkoutNameFormat(instance, (WorkoutNameFormat) workoutNameFormatProvider.get());
    injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectCaloriesFormat(instance, (CaloriesFormat) caloriesFormatProvider.get());
    injectCadenceFormat(instance, (CadenceFormat) cadenceFormatProvider.get());
    injectWorkoutManager(instance, (WorkoutManager2) workoutManagerProvider.get());
    injectImageCache(instance, (ImageCache) imageCacheProvider.get());
    injectActivityTypeManager(instance, (ActivityTypeManager) activityTypeManagerProvider.get());
    injectHeartRateZonesManager(instance, (HeartRateZonesManager) heartRateZonesManagerProvider.get());
  }

  /**
   * Writes the field with no null check, so a null value is stored as is. The field must be
   * visible from this package for the assignment to compile.
   */
  public static void injectContext(StoryComposerHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectWorkoutNameFormat(
      StoryComposerHelper instance, WorkoutNameFormat workoutNameFormat) {
    instance.workoutNameFormat = workoutNameFormat;
  }

  public static void injectDistanceFormat(StoryComposerHelper instance, DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  public static void injectPaceSpeedFormat(StoryComposerHelper instance, PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  public static void injectDurationFormat(StoryComposerHelper instance, DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectCaloriesFormat(StoryComposerHelper instance, CaloriesFormat caloriesFormat) {
    instance.caloriesFormat = caloriesFormat;
  }

  public static void injectCadenceFormat(StoryComposerHelper instance, CadenceFormat cadenceFormat) {
    instance.cadenceFormat = cadenceFormat;
  }

  public static void injectWorkoutManager(StoryComposerHelper instance, WorkoutManager2 workoutManager) {
    instance.workoutManager = workoutManager;
  }

  public static void injectImageCache(StoryComposerHelper instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }

  public static void injectActivityTypeManager(
      StoryComposerHelper instance, ActivityTypeManager activityTypeManager) {
    instance.activityTypeManager = activityTypeManager;
  }

  public static void injectHeartRateZonesManager(
      StoryComposerHelper instance, HeartRateZonesManager heartRateZonesManager) {
    instance.heartRateZonesManager = heartRateZonesManager;
  }
}
