/*
 * Dependency-injection factory for SHealthReadExercisesProcess. create() stores one provider per
 * injected field. Each get() call builds a new instance with the no-argument constructor and then
 * sets all nine fields from fresh provider.get() calls. newInstance() only constructs, leaving
 * every injected field null until the members injector fills it.
 */
package com.velvadex.android.sync.shealth.process;

import android.content.Context;

import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.sync.mapper.ActivityTypeMapper;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.sync.shealth.jobs.SHealthJobHelper;

import unnamed.ActivityTypeManager;
import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

public final class SHealthReadExercisesProcess_Factory implements Factory<SHealthReadExercisesProcess> {
  private final Provider2<Context> contextProvider;

  private final Provider2<MmfSystemTime> mmfSystemTimeProvider;

  private final Provider2<SHealthConnectManager> sHealthConnectManagerProvider;

  private final Provider2<ActivityTypeManager> activityTypeManagerProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<WorkoutManager2> workoutManagerProvider;

  private final Provider2<WorkoutNameFormat> workoutNameFormatProvider;

  private final Provider2<SHealthJobHelper> sHealthJobHelperProvider;

  private final Provider2<ActivityTypeMapper> activityTypeMapperProvider;

  /**
   * Private so that instances come from create(). Arguments are stored without null checks.
   */
  private SHealthReadExercisesProcess_Factory(Provider2<Context> contextProvider,
      Provider2<MmfSystemTime> mmfSystemTimeProvider,
      Provider2<SHealthConnectManager> sHealthConnectManagerProvider,
      Provider2<ActivityTypeManager> activityTypeManagerProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<WorkoutManager2> workoutManagerProvider,
      Provider2<WorkoutNameFormat> workoutNameFormatProvider,
      Provider2<SHealthJobHelper> sHealthJobHelperProvider,
      Provider2<ActivityTypeMapper> activityTypeMapperProvider) {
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

  @Override
  public SHealthReadExercisesProcess get() {
    // Fields are injected after construction because the process takes its dependencies as fields,
    // not constructor arguments. process() needs all of them set.
    SHealthReadExercisesProcess instance = newInstance();
    SHealthReadExercisesProcess_MembersInjector.injectContext(
        instance, contextProvider.get());
    SHealthReadExercisesProcess_MembersInjector.injectMmfSystemTime(
        instance, mmfSystemTimeProvider.get());
    SHealthReadExercisesProcess_MembersInjector.injectSHealthConnectManager(
        instance, sHealthConnectManagerProvider.get());
    SHealthReadExercisesProcess_MembersInjector.injectActivityTypeManager(
        instance, activityTypeManagerProvider.get());
    SHealthReadExercisesProcess_MembersInjector.injectUserManager(
        instance, userManagerProvider.get());
    SHealthReadExercisesProcess_MembersInjector.injectWorkoutManager(
        instance, workoutManagerProvider.get());
    SHealthReadExercisesProcess_MembersInjector.injectWorkoutNameFormat(
        instance, workoutNameFormatProvider.get());
    SHealthReadExercisesProcess_MembersInjector.injectSHealthJobHelper(
        instance, sHealthJobHelperProvider.get());
    SHealthReadExercisesProcess_MembersInjector.injectActivityTypeMapper(
        instance, activityTypeMapperProvider.get());
    // Each call returns a new instance; any sharing of dependencies comes from the providers.
    return instance;
  }

  /**
   * Static entry point that wraps the nine providers in a new factory, in the same order as the
   * fields.
   */
  public static SHealthReadExercisesProcess_Factory create(Provider2<Context> contextProvider,
      Provider2<MmfSystemTime> mmfSystemTimeProvider,
      Provider2<SHealthConnectManager> sHealthConnectManagerProvider,
      Provider2<ActivityTypeManager> activityTypeManagerProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<WorkoutManager2> workoutManagerProvider,
      Provider2<WorkoutNameFormat> workoutNameFormatProvider,
      Provider2<SHealthJobHelper> sHealthJobHelperProvider,
      Provider2<ActivityTypeMapper> activityTypeMapperProvider) {
    return new SHealthReadExercisesProcess_Factory(contextProvider, mmfSystemTimeProvider,
        sHealthConnectManagerProvider, activityTypeManagerProvider, userManagerProvider,
        workoutManagerProvider, workoutNameFormatProvider, sHealthJobHelperProvider,
        activityTypeMapperProvider);
  }

  /**
   * Bare construction with no injection; callers must inject the fields before using the instance.
   */
  public static SHealthReadExercisesProcess newInstance() {
    return new SHealthReadExercisesProcess();
  }
}
