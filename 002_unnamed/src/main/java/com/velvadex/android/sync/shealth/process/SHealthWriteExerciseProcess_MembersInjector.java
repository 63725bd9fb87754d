/*
 * Sets the four dependency fields of an existing SHealthWriteExerciseProcess from four Provider2
 * sources. injectMembers draws one value per provider on every call and stores it through a static
 * inject method. SHealthWriteExerciseProcess_Factory calls the same static methods directly, so
 * both paths set the fields the same way.
 */
package com.velvadex.android.sync.shealth.process;

import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.sync.shealth.jobs.SHealthJobHelper;

import dagger.MembersInjector;

import unnamed.Provider2;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

public final class SHealthWriteExerciseProcess_MembersInjector implements MembersInjector<SHealthWriteExerciseProcess> {
    /**
     * Each provider is final and is read only inside injectMembers, once per call.
     */
    private final Provider2 workoutManagerProvider;

    private final Provider2 userManagerProvider;

    private final Provider2 sHealthConnectManagerProvider;

    private final Provider2 sHealthJobHelperProvider;

    /**
     * Only reachable through create; the providers are stored in the order they are passed, with
     * no null check.
     */
    private SHealthWriteExerciseProcess_MembersInjector(
            Provider2 workoutManagerProvider, 
            Provider2 userManagerProvider, 
            Provider2 sHealthConnectManagerProvider, 
            Provider2 sHealthJobHelperProvider) {
    this.workoutManagerProvider = workoutManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.sHealthConnectManagerProvider = sHealthConnectManagerProvider;
    this.sHealthJobHelperProvider = sHealthJobHelperProvider;
  }

  /**
   * Creates a new injector on every call, with nothing cached between calls.
   */
  public static MembersInjector<SHealthWriteExerciseProcess> create(
      Provider2 workoutManagerProvider, 
      Provider2 userManagerProvider, 
      Provider2 sHealthConnectManagerProvider, 
      Provider2 sHealthJobHelperProvider) {
    return new SHealthWriteExerciseProcess_MembersInjector(workoutManagerProvider, userManagerProvider, sHealthConnectManagerProvider, sHealthJobHelperProvider);
  }

  /**
   * Plain field assignments on the given instance. A later call replaces an earlier value, and a
   * null instance throws NullPointerException.
   */
  public static void injectWorkoutManager(SHealthWriteExerciseProcess instance, WorkoutManager2 workoutManager) {
    instance.workoutManager = workoutManager;
  }

  public static void injectUserManager(SHealthWriteExerciseProcess instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectSHealthConnectManager(SHealthWriteExerciseProcess instance, SHealthConnectManager sHealthConnectManager) {
    instance.sHealthConnectManager = sHealthConnectManager;
  }

  public static void injectSHealthJobHelper(SHealthWriteExerciseProcess instance, SHealthJobHelper sHealthJobHelper) {
    instance.sHealthJobHelper = sHealthJobHelper;
  }

  /**
   * Each provider is read once per call and its result is cast to the field type. A wrong type
   * throws ClassCastException after any earlier fields have already been set.
   */
  @Override
  public void injectMembers(SHealthWriteExerciseProcess instance) {
    injectWorkoutManager(instance, (WorkoutManager2) workoutManagerProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectSHealthConnectManager(instance, (SHealthConnectManager) sHealthConnectManagerProvider.get());
    injectSHealthJobHelper(instance, (SHealthJobHelper) sHealthJobHelperProvider.get());
  }
}
