/*
 * Dagger 1 binding that builds ProcessAllPendingWorkoutRequest and fills its package-private
 * @Inject fields. The Linker first calls attach, which looks up one binding per field plus a
 * members-only binding for the Retriever superclass. getDependencies reports all of them as
 * member-injection dependencies, and get and injectMembers then read a value from each. attach
 * must run before get or injectMembers, because until then every binding field is null.
 */
package com.velvadex.android.dal.workouts.pending;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.Retriever;
import com.velvadex.android.dal.workouts.WorkoutDatabase;
import com.velvadex.android.device.DeviceSyncNotificationManager;
import com.velvadex.android.event.EventBus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<ProcessAllPendingWorkoutRequest>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the {@code @Inject}-annotated fields of ProcessAllPendingWorkoutRequest.
 * <li>Injecting the {@code @Inject}-annotated fields of the superclass, Retriever.
 * </ul>
 */
public final class ProcessAllPendingWorkoutRequest$$InjectAdapter extends Binding<ProcessAllPendingWorkoutRequest> {
  private Binding<PendingWorkoutProcessor> pendingWorkoutProcessor;
  private Binding<Context> appContext;
  private Binding<WorkoutDatabase> workoutDatabase;
  private Binding<PendingWorkoutManager> pendingWorkoutManager;
  private Binding<EventBus> eventBus;
  private Binding<DeviceSyncNotificationManager> deviceSyncNotificationManager;
  private Binding<AnalyticsManager> analytics;
  private Binding<Retriever> supertype;

  public ProcessAllPendingWorkoutRequest$$InjectAdapter() {
    // The arguments are the provider key, the members key with the "members/" prefix, false for a
    // non-singleton binding, and the class as the requiring object.
    super("com.velvadex.android.dal.workouts.pending.ProcessAllPendingWorkoutRequest", "members/com.velvadex.android.dal.workouts.pending.ProcessAllPendingWorkoutRequest", false, ProcessAllPendingWorkoutRequest.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    pendingWorkoutProcessor = (Binding<PendingWorkoutProcessor>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.PendingWorkoutProcessor", ProcessAllPendingWorkoutRequest.class, getClass().getClassLoader());
    // The key carries the ForApplication qualifier of the field, so it resolves to the qualified
    // Context binding and not to a plain Context.
    appContext = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", ProcessAllPendingWorkoutRequest.class, getClass().getClassLoader());
    workoutDatabase = (Binding<WorkoutDatabase>) linker.requestBinding("com.velvadex.android.dal.workouts.WorkoutDatabase", ProcessAllPendingWorkoutRequest.class, getClass().getClassLoader());
    pendingWorkoutManager = (Binding<PendingWorkoutManager>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.PendingWorkoutManager", ProcessAllPendingWorkoutRequest.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", ProcessAllPendingWorkoutRequest.class, getClass().getClassLoader());
    deviceSyncNotificationManager = (Binding<DeviceSyncNotificationManager>) linker.requestBinding("com.velvadex.android.device.DeviceSyncNotificationManager", ProcessAllPendingWorkoutRequest.class, getClass().getClassLoader());
    analytics = (Binding<AnalyticsManager>) linker.requestBinding("com.velvadex.android.analytics.AnalyticsManager", ProcessAllPendingWorkoutRequest.class, getClass().getClassLoader());
    // The two flags are mustHaveInjections = false and library = true, so a Retriever without
    // @Inject fields does not fail linking.
    supertype = (Binding<Retriever>) linker.requestBinding("members/com.velvadex.android.dal.Retriever", ProcessAllPendingWorkoutRequest.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve dependencies of a type's no arguments
   * constructor and its members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All eight bindings go to injectMembersBindings and none to getBindings, because the
    // constructor takes no arguments and every dependency arrives by field injection.
    injectMembersBindings.add(pendingWorkoutProcessor);
    injectMembersBindings.add(appContext);
    injectMembersBindings.add(workoutDatabase);
    injectMembersBindings.add(pendingWorkoutManager);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(deviceSyncNotificationManager);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProcessAllPendingWorkoutRequest get() {
    // The object is built with the no-argument constructor, then filled in; a caller that skips
    // injectMembers gets an object whose dependency fields are all null.
    ProcessAllPendingWorkoutRequest result = new ProcessAllPendingWorkoutRequest();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProcessAllPendingWorkoutRequest object) {
    // Each get() returns whatever that binding provides, a fresh or shared instance depending on
    // its own scope.
    object.pendingWorkoutProcessor = pendingWorkoutProcessor.get();
    object.appContext = appContext.get();
    object.workoutDatabase = workoutDatabase.get();
    object.pendingWorkoutManager = pendingWorkoutManager.get();
    object.eventBus = eventBus.get();
    object.deviceSyncNotificationManager = deviceSyncNotificationManager.get();
    object.analytics = analytics.get();
    // Superclass fields are injected after the subclass fields.
    supertype.injectMembers(object);
  }

}
