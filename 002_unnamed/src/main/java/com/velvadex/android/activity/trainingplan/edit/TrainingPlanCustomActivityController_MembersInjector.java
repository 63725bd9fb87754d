/*
 * Fills the five @Inject fields of TrainingPlanCustomActivityController on an instance that
 * already exists. injectMembers resolves each provider once and hands the value to a static setter
 * per field. The factory calls those same setters directly after construction. The setters assign
 * the package-private fields directly, so they must sit in the controller's package.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TrainingPlanCustomActivityController_MembersInjector implements MembersInjector<TrainingPlanCustomActivityController> {
  private final Provider<Context> contextProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  public TrainingPlanCustomActivityController_MembersInjector(Provider<Context> contextProvider,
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

  /**
   * Returns the injector typed as the MembersInjector interface, built from the same five
   * providers in constructor order.
   */
  public static MembersInjector<TrainingPlanCustomActivityController> create(
      Provider<Context> contextProvider, Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider, Provider<UserManager> userManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider) {
    return new TrainingPlanCustomActivityController_MembersInjector(contextProvider, distanceFormatProvider, durationFormatProvider, userManagerProvider, activityTypeManagerHelperProvider);
  }

  @Override
  public void injectMembers(TrainingPlanCustomActivityController instance) {
    injectContext(instance, contextProvider.get());
    injectDistanceFormat(instance, distanceFormatProvider.get());
    injectDurationFormat(instance, durationFormatProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityController.context")
  public static void injectContext(TrainingPlanCustomActivityController instance, Context context) {
    // Overwrites any value already present; a null argument is stored as-is.
    instance.context = context;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityController.distanceFormat")
  public static void injectDistanceFormat(TrainingPlanCustomActivityController instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityController.durationFormat")
  public static void injectDurationFormat(TrainingPlanCustomActivityController instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityController.userManager")
  public static void injectUserManager(TrainingPlanCustomActivityController instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Written last; the controller's background lookup in register and its text update both use this
   * helper, so it must be set before register.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityController.activityTypeManagerHelper")
  public static void injectActivityTypeManagerHelper(
      TrainingPlanCustomActivityController instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }
}
