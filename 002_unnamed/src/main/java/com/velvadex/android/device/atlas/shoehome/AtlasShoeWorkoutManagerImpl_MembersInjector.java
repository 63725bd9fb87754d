/*
 * Writes each injectable dependency of an AtlasShoeWorkoutManagerImpl straight into the matching
 * field, with one static method per field and eleven in all. Each method does a single assignment
 * with no check, so a null argument is stored as null and a later call overwrites an earlier one.
 * The methods share no state and need no order among themselves. The class cannot be instantiated,
 * so each method is called statically with the manager instance passed in.
 */
package com.velvadex.android.device.atlas.shoehome;

import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.dataconsumer.consumers.AtlasDataConsumer;
import com.velvadex.android.device.DeviceManagerWrapper;

import dagger.internal.InjectedFieldSignature;

import unnamed.ActivityTypeManager;
import unnamed.DispatcherProvider;
import unnamed.UserGearManager;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

/**
 * The field writes AtlasShoeWorkoutManagerImpl_Factory makes, one per @Inject field of the manager.
 */
public final class AtlasShoeWorkoutManagerImpl_MembersInjector {
  /**
   * Empty and private, so no instance is ever made and every member is static.
   */
  private AtlasShoeWorkoutManagerImpl_MembersInjector() {
  }

  /**
   * The annotation records the written field as the manager's fully qualified class name plus the
   * field name, which is the same field the method body assigns.
   */
  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl.activityManager")
  public static void injectActivityManager(AtlasShoeWorkoutManagerImpl instance, ActivityTypeManager activityManager) {
    // This class writes the field directly, so the field must be visible within the package;
    // making any of these fields private would break these setters.
    instance.activityManager = activityManager;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl.activityTypeManagerHelper")
  public static void injectActivityTypeManagerHelper(AtlasShoeWorkoutManagerImpl instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl.userGearManager")
  public static void injectUserGearManager(AtlasShoeWorkoutManagerImpl instance, UserGearManager userGearManager) {
    instance.userGearManager = userGearManager;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl.workoutManager")
  public static void injectWorkoutManager(AtlasShoeWorkoutManagerImpl instance, WorkoutManager2 workoutManager) {
    // Setting this field leaves the other fields untouched, so each setter can be called on its
    // own.
    instance.workoutManager = workoutManager;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl.workoutConverter")
  public static void injectWorkoutConverter(AtlasShoeWorkoutManagerImpl instance, WorkoutConverter workoutConverter) {
    instance.workoutConverter = workoutConverter;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl.userManager")
  public static void injectUserManager(AtlasShoeWorkoutManagerImpl instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl.pendingWorkoutManager")
  public static void injectPendingWorkoutManager(AtlasShoeWorkoutManagerImpl instance, PendingWorkoutManager pendingWorkoutManager) {
    instance.pendingWorkoutManager = pendingWorkoutManager;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl.deviceManagerWrapper")
  public static void injectDeviceManagerWrapper(AtlasShoeWorkoutManagerImpl instance, DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl.workoutNameFormat")
  public static void injectWorkoutNameFormat(AtlasShoeWorkoutManagerImpl instance, WorkoutNameFormat workoutNameFormat) {
    instance.workoutNameFormat = workoutNameFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl.dispatcherProvider")
  public static void injectDispatcherProvider(AtlasShoeWorkoutManagerImpl instance, DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl.atlasDataConsumer")
  public static void injectAtlasDataConsumer(AtlasShoeWorkoutManagerImpl instance, AtlasDataConsumer atlasDataConsumer) {
    // This setter comes last in the file, but that sets no order, since no setter reads another
    // setter's field.
    instance.atlasDataConsumer = atlasDataConsumer;
  }
}
