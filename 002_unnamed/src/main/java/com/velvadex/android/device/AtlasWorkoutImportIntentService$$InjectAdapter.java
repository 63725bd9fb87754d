/*
 * Builds an AtlasWorkoutImportIntentService and fills its eleven @Inject fields, plus whatever
 * BaseIntentService injects, through Dagger 1 bindings. The linker calls attach first to resolve
 * each dependency by its key string. getDependencies then reports those bindings for graph
 * validation. After that, get or injectMembers reads a value from each binding. get builds the
 * service with its no-argument constructor and passes it to injectMembers, so both paths assign
 * the same fields. attach must run before get or injectMembers, because every Binding field stays
 * null until then.
 */
package com.velvadex.android.device;

import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.BaseIntentService;
import com.velvadex.android.dal.workouts.WorkoutDatabase;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.event.EventBus;
import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AtlasWorkoutImportIntentService$$InjectAdapter extends Binding<AtlasWorkoutImportIntentService> implements Provider<AtlasWorkoutImportIntentService>, MembersInjector<AtlasWorkoutImportIntentService> {
  private Binding<DeviceManagerWrapper> deviceManagerWrapper;
  private Binding<GearManager> gearManager;
  private Binding<UserManager> userManager;
  private Binding<EventBus> eventBus;
  private Binding<DeviceSyncNotificationManager> deviceSyncNotificationManager;
  private Binding<WorkoutConverter> workoutConverter;
  private Binding<WorkoutDatabase> workoutDatabase;
  private Binding<PendingWorkoutManager> pendingWorkoutManager;
  private Binding<UaExceptionHandler> uaExceptionHandler;
  private Binding<AnalyticsManager> analytics;
  private Binding<WorkoutNameFormat> workoutNameFormat;
  /**
   * Resolves BaseIntentService through its members key only, so this binding injects the
   * superclass's fields and never constructs a BaseIntentService.
   */
  private Binding<BaseIntentService> supertype;
  public AtlasWorkoutImportIntentService$$InjectAdapter() {
    // The first key serves get() requests and the second serves members-injection requests; false
    // marks the binding as unscoped, so each get() builds a new service.
    super("com.velvadex.android.device.AtlasWorkoutImportIntentService", "members/com.velvadex.android.device.AtlasWorkoutImportIntentService", false, AtlasWorkoutImportIntentService.class);
  }
  @Override public void attach(Linker linker) {
    // Each key is the dependency's fully qualified class name, and
    // AtlasWorkoutImportIntentService.class names the requester of every binding.
    deviceManagerWrapper = (Binding<DeviceManagerWrapper>) linker.requestBinding("com.velvadex.android.device.DeviceManagerWrapper", AtlasWorkoutImportIntentService.class, getClass().getClassLoader());
    gearManager = (Binding<GearManager>) linker.requestBinding("com.ua.zenvenix.gear.GearManager", AtlasWorkoutImportIntentService.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", AtlasWorkoutImportIntentService.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", AtlasWorkoutImportIntentService.class, getClass().getClassLoader());
    deviceSyncNotificationManager = (Binding<DeviceSyncNotificationManager>) linker.requestBinding("com.velvadex.android.device.DeviceSyncNotificationManager", AtlasWorkoutImportIntentService.class, getClass().getClassLoader());
    workoutConverter = (Binding<WorkoutConverter>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.WorkoutConverter", AtlasWorkoutImportIntentService.class, getClass().getClassLoader());
    workoutDatabase = (Binding<WorkoutDatabase>) linker.requestBinding("com.velvadex.android.dal.workouts.WorkoutDatabase", AtlasWorkoutImportIntentService.class, getClass().getClassLoader());
    pendingWorkoutManager = (Binding<PendingWorkoutManager>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.PendingWorkoutManager", AtlasWorkoutImportIntentService.class, getClass().getClassLoader());
    uaExceptionHandler = (Binding<UaExceptionHandler>) linker.requestBinding("com.velvadex.android.common.UaExceptionHandler", AtlasWorkoutImportIntentService.class, getClass().getClassLoader());
    analytics = (Binding<AnalyticsManager>) linker.requestBinding("com.velvadex.android.analytics.AnalyticsManager", AtlasWorkoutImportIntentService.class, getClass().getClassLoader());
    workoutNameFormat = (Binding<WorkoutNameFormat>) linker.requestBinding("com.velvadex.android.activity.format.WorkoutNameFormat", AtlasWorkoutImportIntentService.class, getClass().getClassLoader());
    // Unlike the field lookups, this request passes two extra flags; false lets BaseIntentService
    // resolve even if it declares no injectable members of its own.
    supertype = (Binding<BaseIntentService>) linker.requestBinding("members/com.velvadex.android.config.BaseIntentService", AtlasWorkoutImportIntentService.class, getClass().getClassLoader(), false, true);
  }
  /**
   * All twelve bindings go into injectMembersBindings and none into getBindings, because the
   * service's constructor takes no injected arguments.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(deviceManagerWrapper);
    injectMembersBindings.add(gearManager);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(deviceSyncNotificationManager);
    injectMembersBindings.add(workoutConverter);
    injectMembersBindings.add(workoutDatabase);
    injectMembersBindings.add(pendingWorkoutManager);
    injectMembersBindings.add(uaExceptionHandler);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(workoutNameFormat);
    injectMembersBindings.add(supertype);
  }
  /**
   * This runs the no-argument constructor, so any field set there can be overwritten by the
   * injection that follows.
   */
  @Override public AtlasWorkoutImportIntentService get() {
    AtlasWorkoutImportIntentService result = new AtlasWorkoutImportIntentService();
    injectMembers(result);
    return result;
  }
  /**
   * Each dependency's own binding decides whether its get() returns a shared or a new instance.
   * The subclass fields are filled first, and supertype.injectMembers runs last to fill the fields
   * declared on BaseIntentService.
   */
  @Override public void injectMembers(AtlasWorkoutImportIntentService object) {
    object.deviceManagerWrapper = deviceManagerWrapper.get();
    object.gearManager = gearManager.get();
    object.userManager = userManager.get();
    object.eventBus = eventBus.get();
    object.deviceSyncNotificationManager = deviceSyncNotificationManager.get();
    object.workoutConverter = workoutConverter.get();
    object.workoutDatabase = workoutDatabase.get();
    object.pendingWorkoutManager = pendingWorkoutManager.get();
    object.uaExceptionHandler = uaExceptionHandler.get();
    object.analytics = analytics.get();
    object.workoutNameFormat = workoutNameFormat.get();
    supertype.injectMembers(object);
  }
}
