/*
 * Builds TrainingPlanCustomActivityController instances for dependency injection. get creates a
 * controller through its no-argument constructor, then fills its five injected fields from the
 * stored providers through the members injector's static setters. Each call to get asks every
 * provider for a value once, so whether instances are shared depends on how those providers are
 * scoped.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingPlanCustomActivityController_Factory implements Factory<TrainingPlanCustomActivityController> {
  private final Provider<Context> contextProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  /**
   * Providers are only stored here; nothing is resolved until get runs.
   */
  public TrainingPlanCustomActivityController_Factory(Provider<Context> contextProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider) {
    this.contextProvider = contextProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.userManagerProvider = userManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
  }

  @Override
  public TrainingPlanCustomActivityController get() {
    // Construction comes first and injection second, so the constructor itself never sees the
    // injected fields set.
    TrainingPlanCustomActivityController instance = newInstance();
    TrainingPlanCustomActivityController_MembersInjector.injectContext(instance, contextProvider.get());
    TrainingPlanCustomActivityController_MembersInjector.injectDistanceFormat(instance, distanceFormatProvider.get());
    TrainingPlanCustomActivityController_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
    TrainingPlanCustomActivityController_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    TrainingPlanCustomActivityController_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the same five providers, in the same order as the constructor.
   */
  public static TrainingPlanCustomActivityController_Factory create(Provider<Context> contextProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider) {
    return new TrainingPlanCustomActivityController_Factory(contextProvider, distanceFormatProvider, durationFormatProvider, userManagerProvider, activityTypeManagerHelperProvider);
  }

  /**
   * Bare construction with no fields injected; the fields must be injected before register, which
   * reads userManager.
   */
  public static TrainingPlanCustomActivityController newInstance() {
    return new TrainingPlanCustomActivityController();
  }
}
