package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.registration.UserCreationModelManager;

import unnamed.ActivityTypeManager;
import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Builds a WorkoutNameFormat by calling the no-arg constructor and then setting every injected
 * field on the new instance.
 */
public final class WorkoutNameFormat_Factory implements Factory {
  private final Provider2 applicationContextProvider;

  private final Provider2 resProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 userCreationModelManagerProvider;

  private final Provider2 activityTypeManagerProvider;

  private final Provider2 actionToVerbFormatProvider;

  private final Provider2 activityTypeManagerHelperProvider;

  private final Provider2 durationFormatProvider;

  private final Provider2 distanceFormatProvider;

  private WorkoutNameFormat_Factory(Provider2 applicationContextProvider, Provider2 resProvider, Provider2 userManagerProvider, Provider2 userCreationModelManagerProvider, Provider2 activityTypeManagerProvider, Provider2 actionToVerbFormatProvider, Provider2 activityTypeManagerHelperProvider, Provider2 durationFormatProvider, Provider2 distanceFormatProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.actionToVerbFormatProvider = actionToVerbFormatProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.distanceFormatProvider = distanceFormatProvider;
  }

  /**
   * BaseFormat fields are set before this class's own, matching
   * WorkoutNameFormat_MembersInjector.injectMembers; the order matters only if an injector ever
   * reads other fields.
   */
  @Override
  public WorkoutNameFormat get() {
    // A new instance is made on every get; whether the app shares one depends on the provider that
    // wraps this factory.
    WorkoutNameFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    WorkoutNameFormat_MembersInjector.injectActivityTypeManager(instance, (ActivityTypeManager) activityTypeManagerProvider.get());
    WorkoutNameFormat_MembersInjector.injectActionToVerbFormat(instance, (ActionToVerbFormat) actionToVerbFormatProvider.get());
    WorkoutNameFormat_MembersInjector.injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    WorkoutNameFormat_MembersInjector.injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    WorkoutNameFormat_MembersInjector.injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    return instance;
  }

  public static WorkoutNameFormat_Factory create(Provider2 applicationContextProvider, Provider2 resProvider, Provider2 userManagerProvider, Provider2 userCreationModelManagerProvider, Provider2 activityTypeManagerProvider, Provider2 actionToVerbFormatProvider, Provider2 activityTypeManagerHelperProvider, Provider2 durationFormatProvider, Provider2 distanceFormatProvider) {
    return new WorkoutNameFormat_Factory(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider, activityTypeManagerProvider, actionToVerbFormatProvider, activityTypeManagerHelperProvider, durationFormatProvider, distanceFormatProvider);
  }

  /**
   * Returns a bare object with all injected fields still null; callers must inject before use.
   */
  public static WorkoutNameFormat newInstance() {
    return new WorkoutNameFormat();
  }
}
