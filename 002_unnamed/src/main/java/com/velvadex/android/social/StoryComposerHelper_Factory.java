/*
 * A Dagger factory for the story composer helper. create stores eleven providers, and every get()
 * call constructs a new helper through newInstance and then sets each injected field from its
 * provider's current value. Because get builds a new instance each time, each result has its own
 * empty highlight cache.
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

import javax.inject.Provider;
import unnamed.WorkoutManager2;
import unnamed.HeartRateZonesManager;
import unnamed.ActivityTypeManager;
import dagger.internal.Factory;

public final class StoryComposerHelper_Factory implements Factory<StoryComposerHelper> {
  /**
   * Providers are held rather than values, so every get() asks each provider again. Whether the
   * same object comes back depends on that provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WorkoutNameFormat> workoutNameFormatProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<CaloriesFormat> caloriesFormatProvider;

  private final Provider<CadenceFormat> cadenceFormatProvider;

  private final Provider<WorkoutManager2> workoutManagerProvider;

  private final Provider<ImageCache> imageCacheProvider;

  private final Provider<ActivityTypeManager> activityTypeManagerProvider;

  private final Provider<HeartRateZonesManager> heartRateZonesManagerProvider;

  /**
   * Private, so create is the only way to build the factory.
   */
  private StoryComposerHelper_Factory(Provider<Context> contextProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<CaloriesFormat> caloriesFormatProvider,
      Provider<CadenceFormat> cadenceFormatProvider,
      Provider<WorkoutManager2> workoutManagerProvider,
      Provider<ImageCache> imageCacheProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<HeartRateZonesManager> heartRateZonesManagerProvider) {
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

  @Override
  public StoryComposerHelper get() {
    StoryComposerHelper instance = newInstance();
    // Each injectX call assigns one @Inject field on the new helper through the generated members
    // injector.
    StoryComposerHelper_MembersInjector.injectContext(instance, contextProvider.get());
    StoryComposerHelper_MembersInjector.injectWorkoutNameFormat(instance, workoutNameFormatProvider.get());
    StoryComposerHelper_MembersInjector.injectDistanceFormat(instance, distanceFormatProvider.get());
    StoryComposerHelper_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    StoryComposerHelper_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
    StoryComposerHelper_MembersInjector.injectCaloriesFormat(instance, caloriesFormatProvider.get());
    StoryComposerHelper_MembersInjector.injectCadenceFormat(instance, cadenceFormatProvider.get());
    StoryComposerHelper_MembersInjector.injectWorkoutManager(instance, workoutManagerProvider.get());
    StoryComposerHelper_MembersInjector.injectImageCache(instance, imageCacheProvider.get());
    StoryComposerHelper_MembersInjector.injectActivityTypeManager(instance, activityTypeManagerProvider.get());
    StoryComposerHelper_MembersInjector.injectHeartRateZonesManager(instance, heartRateZonesManagerProvider.get());
    return instance;
  }

  /**
   * Arguments must follow this exact order, since every one is passed on by position to the
   * private constructor.
   */
  public static StoryComposerHelper_Factory create(Provider<Context> contextProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<CaloriesFormat> caloriesFormatProvider,
      Provider<CadenceFormat> cadenceFormatProvider,
      Provider<WorkoutManager2> workoutManagerProvider,
      Provider<ImageCache> imageCacheProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<HeartRateZonesManager> heartRateZonesManagerProvider) {
    return new StoryComposerHelper_Factory(contextProvider, workoutNameFormatProvider, distanceFormatProvider, paceSpeedFormatProvider, durationFormatProvider, caloriesFormatProvider, cadenceFormatProvider, workoutManagerProvider, imageCacheProvider, activityTypeManagerProvider, heartRateZonesManagerProvider);
  }

  /**
   * The returned helper has every injected field null. Calling a conversion method before
   * injection would fail as soon as it reads context or a format helper.
   */
  public static StoryComposerHelper newInstance() {
    return new StoryComposerHelper();
  }
}
