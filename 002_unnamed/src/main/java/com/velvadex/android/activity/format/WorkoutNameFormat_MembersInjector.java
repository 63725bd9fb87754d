/*
 * Injects dependencies into an existing WorkoutNameFormat. injectMembers pulls one value from each
 * of nine stored providers and writes it into the object, first the four base-class fields through
 * BaseFormat_MembersInjector, then the five subclass fields through this class's own static
 * setters. Those setters assign fields directly, so the fields must be visible within this
 * package. WorkoutNameFormat_Factory calls the same setters right after constructing an instance.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import unnamed.ActivityTypeManager;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class WorkoutNameFormat_MembersInjector implements MembersInjector<WorkoutNameFormat> {
  /**
   * These are raw Provider fields, and values are cast only inside injectMembers, so a binding of
   * the wrong type fails there rather than at creation.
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

  private WorkoutNameFormat_MembersInjector(Provider applicationContextProvider, Provider resProvider, Provider userManagerProvider, Provider userCreationModelManagerProvider, Provider activityTypeManagerProvider, Provider actionToVerbFormatProvider, Provider activityTypeManagerHelperProvider, Provider durationFormatProvider, Provider distanceFormatProvider) {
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
   * This is the only entry point, since the constructor is private. The nine providers are matched
   * to fields purely by position, so swapping two arguments still compiles but fails with a
   * ClassCastException on injection.
   */
  public static MembersInjector<WorkoutNameFormat> create(Provider applicationContextProvider, Provider resProvider, Provider userManagerProvider, Provider userCreationModelManagerProvider, Provider activityTypeManagerProvider, Provider actionToVerbFormatProvider, Provider activityTypeManagerHelperProvider, Provider durationFormatProvider, Provider distanceFormatProvider) {
    return new WorkoutNameFormat_MembersInjector(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider, activityTypeManagerProvider, actionToVerbFormatProvider, activityTypeManagerHelperProvider, durationFormatProvider, distanceFormatProvider);
  }

  /**
   * Each static setter writes one field without any check, so a null argument is stored as is.
   */
  public static void injectActionToVerbFormat(WorkoutNameFormat instance, ActionToVerbFormat actionToVerbFormat) {
    instance.actionToVerbFormat = actionToVerbFormat;
  }

  @Override
  public void injectMembers(WorkoutNameFormat instance) {
    // Calling injectMembers twice on the same object calls get again and overwrites every field
    // with the new values.
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    // Subclass fields follow the base-class ones, matching the order used in
    // WorkoutNameFormat_Factory.get.
    injectActivityTypeManager(instance, (ActivityTypeManager) activityTypeManagerProvider.get());
    injectActionToVerbFormat(instance, (ActionToVerbFormat) actionToVerbFormatProvider.get());
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
  }

  /**
   * This is public and static so the factory can set the field on an instance it has just
   * constructed, without creating an injector object.
   */
  public static void injectActivityTypeManager(WorkoutNameFormat instance,
      ActivityTypeManager activityTypeManager) {
    instance.activityTypeManager = activityTypeManager;
  }

  public static void injectActivityTypeManagerHelper(WorkoutNameFormat instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectDistanceFormat(WorkoutNameFormat instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  public static void injectDurationFormat(WorkoutNameFormat instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }
}
