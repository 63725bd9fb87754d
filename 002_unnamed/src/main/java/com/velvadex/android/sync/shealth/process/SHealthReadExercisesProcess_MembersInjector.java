/*
 * Fills the dependency fields of a SHealthReadExercisesProcess that already exists by pulling one
 * value from each of nine Provider2 sources and assigning it to the matching field. The providers
 * are fixed once through create and kept for the injector's life. injectMembers draws from every
 * one of them on each call, so one injector can fill many instances. The static inject methods
 * hold the actual assignments and can also be called on their own, for example by code that builds
 * the instance itself. Each value is stored as given, with no check.
 */
package com.velvadex.android.sync.shealth.process;

import android.content.Context;

import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.sync.mapper.ActivityTypeMapper;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.sync.shealth.jobs.SHealthJobHelper;

import dagger.MembersInjector;

import unnamed.ActivityTypeManager;
import unnamed.Provider2;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

public final class SHealthReadExercisesProcess_MembersInjector implements MembersInjector<SHealthReadExercisesProcess> {
    /**
     * Each provider field below is final and is paired by name with one injected field of the
     * target; its value is read only inside injectMembers.
     */
    private final Provider2 contextProvider;

    private final Provider2 mmfSystemTimeProvider;

    private final Provider2 sHealthConnectManagerProvider;

    private final Provider2 activityTypeManagerProvider;

    private final Provider2 userManagerProvider;

    private final Provider2 workoutManagerProvider;

    private final Provider2 workoutNameFormatProvider;

    private final Provider2 sHealthJobHelperProvider;

    private final Provider2 activityTypeMapperProvider;

    /**
     * Private, so instances come only through create. The nine providers are stored in the order
     * given. All of them share the type Provider2, so a swapped argument still compiles and only
     * shows up as a ClassCastException in injectMembers.
     */
    private SHealthReadExercisesProcess_MembersInjector(
            Provider2 contextProvider, 
            Provider2 mmfSystemTimeProvider, 
            Provider2 sHealthConnectManagerProvider, 
            Provider2 activityTypeManagerProvider, 
            Provider2 userManagerProvider, 
            Provider2 workoutManagerProvider, 
            Provider2 workoutNameFormatProvider, 
            Provider2 sHealthJobHelperProvider, 
            Provider2 activityTypeMapperProvider) {
    this.contextProvider = contextProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.sHealthConnectManagerProvider = sHealthConnectManagerProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.sHealthJobHelperProvider = sHealthJobHelperProvider;
    this.activityTypeMapperProvider = activityTypeMapperProvider;
  }

  /**
   * Returns a new injector on every call, with nothing cached. A null provider is accepted here
   * and fails with a NullPointerException only when injectMembers calls get on it.
   */
  public static MembersInjector<SHealthReadExercisesProcess> create(
      Provider2 contextProvider, 
      Provider2 mmfSystemTimeProvider, 
      Provider2 sHealthConnectManagerProvider, 
      Provider2 activityTypeManagerProvider, 
      Provider2 userManagerProvider, 
      Provider2 workoutManagerProvider, 
      Provider2 workoutNameFormatProvider, 
      Provider2 sHealthJobHelperProvider, 
      Provider2 activityTypeMapperProvider) {
    return new SHealthReadExercisesProcess_MembersInjector(contextProvider, mmfSystemTimeProvider, sHealthConnectManagerProvider, activityTypeManagerProvider, userManagerProvider, workoutManagerProvider, workoutNameFormatProvider, sHealthJobHelperProvider, activityTypeMapperProvider);
  }

  /**
   * Each static inject method overwrites one package-visible field on the given instance. Calling
   * it twice keeps the last value, and a null instance throws NullPointerException.
   */
  public static void injectActivityTypeManager(SHealthReadExercisesProcess instance, ActivityTypeManager activityTypeManager) {
    instance.activityTypeManager = activityTypeManager;
  }

  public static void injectActivityTypeMapper(SHealthReadExercisesProcess instance, ActivityTypeMapper activityTypeMapper) {
    instance.activityTypeMapper = activityTypeMapper;
  }

  public static void injectContext(SHealthReadExercisesProcess instance, Context context) {
    instance.context = context;
  }

  public static void injectMmfSystemTime(SHealthReadExercisesProcess instance, MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }

  public static void injectSHealthConnectManager(SHealthReadExercisesProcess instance, SHealthConnectManager sHealthConnectManager) {
    instance.sHealthConnectManager = sHealthConnectManager;
  }

  public static void injectSHealthJobHelper(SHealthReadExercisesProcess instance, SHealthJobHelper sHealthJobHelper) {
    instance.sHealthJobHelper = sHealthJobHelper;
  }

  public static void injectUserManager(SHealthReadExercisesProcess instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectWorkoutManager(SHealthReadExercisesProcess instance, WorkoutManager2 workoutManager) {
    instance.workoutManager = workoutManager;
  }

  public static void injectWorkoutNameFormat(SHealthReadExercisesProcess instance, WorkoutNameFormat workoutNameFormat) {
    instance.workoutNameFormat = workoutNameFormat;
  }

  /**
   * Draws one value from each provider and hands it to the matching static inject method. Because
   * of the casts, a provider that yields the wrong type throws ClassCastException partway through.
   * The fields set before it stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(SHealthReadExercisesProcess instance) {
    injectContext(instance, (Context) contextProvider.get());
    injectMmfSystemTime(instance, (MmfSystemTime) mmfSystemTimeProvider.get());
    injectSHealthConnectManager(instance, (SHealthConnectManager) sHealthConnectManagerProvider.get());
    // Fields are set in this fixed order, and none of them should be relied on until all nine
    // calls have run.
    injectActivityTypeManager(instance, (ActivityTypeManager) activityTypeManagerProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectWorkoutManager(instance, (WorkoutManager2) workoutManagerProvider.get());
    injectWorkoutNameFormat(instance, (WorkoutNameFormat) workoutNameFormatProvider.get());
    injectSHealthJobHelper(instance, (SHealthJobHelper) sHealthJobHelperProvider.get());
    injectActivityTypeMapper(instance, (ActivityTypeMapper) activityTypeMapperProvider.get());
  }
}
