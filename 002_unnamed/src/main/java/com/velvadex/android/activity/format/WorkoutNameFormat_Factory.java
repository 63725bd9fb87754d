/*
 * Builds ready-to-use WorkoutNameFormat objects for Dagger. get creates an instance through the
 * no-argument constructor. It then sets four base-class fields through BaseFormat_MembersInjector
 * and five subclass fields through WorkoutNameFormat_MembersInjector, taking each value from a
 * provider stored by create. The result matches what newInstance followed by
 * WorkoutNameFormat_MembersInjector.injectMembers with the same providers would give.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.registration.UserCreationModelManager;

import unnamed.ActivityTypeManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class WorkoutNameFormat_Factory implements Factory<WorkoutNameFormat> {
  /**
   * All nine providers are raw types, and each value is cast to its expected type only when get
   * runs, so a mismatched binding surfaces as a ClassCastException at that point rather than when
   * the factory is created.
   */
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  private final Provider activityTypeManagerProvider;

  private final Provider actionToVerbFormatProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider durationFormatProvider;

  private final Provider distanceFormatProvider;

  private WorkoutNameFormat_Factory(Provider applicationContextProvider, Provider resProvider, Provider userManagerProvider, Provider userCreationModelManagerProvider, Provider activityTypeManagerProvider, Provider actionToVerbFormatProvider, Provider activityTypeManagerHelperProvider, Provider durationFormatProvider, Provider distanceFormatProvider) {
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

  @Override
  public WorkoutNameFormat get() {
    // Field injection happens after construction, so no constructor of WorkoutNameFormat or its
    // base class can rely on any of these fields being set.
    WorkoutNameFormat instance = newInstance();
    // Base-class fields are set before the subclass fields. Each provider is queried once per get
    // call, so every call returns a new WorkoutNameFormat whose dependencies are shared with other
    // instances only if the providers are scoped.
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

  /**
   * This is the only way to build the factory, since the constructor is private, and the arguments
   * must come in the same order as the fields they fill.
   */
  public static WorkoutNameFormat_Factory create(Provider applicationContextProvider, Provider resProvider, Provider userManagerProvider, Provider userCreationModelManagerProvider, Provider activityTypeManagerProvider, Provider actionToVerbFormatProvider, Provider activityTypeManagerHelperProvider, Provider durationFormatProvider, Provider distanceFormatProvider) {
    return new WorkoutNameFormat_Factory(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider, activityTypeManagerProvider, actionToVerbFormatProvider, activityTypeManagerHelperProvider, durationFormatProvider, distanceFormatProvider);
  }

  /**
   * This performs no injection, so a caller using it directly gets an object whose injected fields
   * stay unset until it runs the setters itself.
   */
  public static WorkoutNameFormat newInstance() {
    return new WorkoutNameFormat();
  }
}
