/*
 * Fills the six dependency fields of an already built SHealthWriteWorkoutsProcess. The providers
 * are given once to create and kept. Each injectMembers call asks every provider for a value,
 * casts it to the field's type, and stores it through the matching static inject method.
 * SHealthWriteWorkoutsProcess_Factory calls the same static methods after creating the object, so
 * both routes assign the fields identically. process uses all six fields along its path, so all of
 * them must be set before it runs.
 */
package com.velvadex.android.sync.shealth.process;

import android.content.Context;

import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.sync.shealth.jobs.SHealthJobHelper;

import dagger.MembersInjector;

import unnamed.Provider2;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

public final class SHealthWriteWorkoutsProcess_MembersInjector implements MembersInjector<SHealthWriteWorkoutsProcess> {
    /**
     * Each provider field is final and is read only in injectMembers, once per call.
     */
    private final Provider2 contextProvider;

    private final Provider2 mmfSystemTimeProvider;

    private final Provider2 sHealthConnectManagerProvider;

    private final Provider2 sHealthJobHelperProvider;

    private final Provider2 userManagerProvider;

    private final Provider2 workoutManagerProvider;

    /**
     * Private, so create is the only way in; the six providers are stored as passed, with nothing
     * checked.
     */
    private SHealthWriteWorkoutsProcess_MembersInjector(
            Provider2 contextProvider, 
            Provider2 mmfSystemTimeProvider, 
            Provider2 sHealthConnectManagerProvider, 
            Provider2 sHealthJobHelperProvider, 
            Provider2 userManagerProvider, 
            Provider2 workoutManagerProvider) {
    this.contextProvider = contextProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.sHealthConnectManagerProvider = sHealthConnectManagerProvider;
    this.sHealthJobHelperProvider = sHealthJobHelperProvider;
    this.userManagerProvider = userManagerProvider;
    this.workoutManagerProvider = workoutManagerProvider;
  }

  /**
   * Returns a fresh injector per call, with no state shared between injectors.
   */
  public static MembersInjector<SHealthWriteWorkoutsProcess> create(
      Provider2 contextProvider, 
      Provider2 mmfSystemTimeProvider, 
      Provider2 sHealthConnectManagerProvider, 
      Provider2 sHealthJobHelperProvider, 
      Provider2 userManagerProvider, 
      Provider2 workoutManagerProvider) {
    return new SHealthWriteWorkoutsProcess_MembersInjector(contextProvider, mmfSystemTimeProvider, sHealthConnectManagerProvider, sHealthJobHelperProvider, userManagerProvider, workoutManagerProvider);
  }

  /**
   * Each static inject method assigns one package-visible field on the given instance and does
   * nothing else. Repeated calls keep the last value, and a null instance throws
   * NullPointerException.
   */
  public static void injectContext(SHealthWriteWorkoutsProcess instance, Context context) {
    instance.context = context;
  }

  public static void injectMmfSystemTime(SHealthWriteWorkoutsProcess instance, MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }

  public static void injectSHealthConnectManager(SHealthWriteWorkoutsProcess instance, SHealthConnectManager sHealthConnectManager) {
    instance.sHealthConnectManager = sHealthConnectManager;
  }

  public static void injectSHealthJobHelper(SHealthWriteWorkoutsProcess instance, SHealthJobHelper sHealthJobHelper) {
    instance.sHealthJobHelper = sHealthJobHelper;
  }

  public static void injectUserManager(SHealthWriteWorkoutsProcess instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectWorkoutManager(SHealthWriteWorkoutsProcess instance, WorkoutManager2 workoutManager) {
    instance.workoutManager = workoutManager;
  }

  /**
   * A provider that throws or yields the wrong type stops the sequence partway, leaving the fields
   * before it set and those after it unchanged.
   */
  @Override
  public void injectMembers(SHealthWriteWorkoutsProcess instance) {
    // Context is set first. The target's getSharedPrefs reads it on first use and caches the
    // preferences, so replacing the context later does not reopen them.
    injectContext(instance, (Context) contextProvider.get());
    injectMmfSystemTime(instance, (MmfSystemTime) mmfSystemTimeProvider.get());
    injectSHealthConnectManager(instance, (SHealthConnectManager) sHealthConnectManagerProvider.get());
    injectSHealthJobHelper(instance, (SHealthJobHelper) sHealthJobHelperProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectWorkoutManager(instance, (WorkoutManager2) workoutManagerProvider.get());
  }
}
