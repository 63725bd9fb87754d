/*
 * Supplies WorkoutsFragment instances to the Dagger 1 graph and fills their injected fields.
 * attach resolves five service bindings plus the BaseFragment members binding, and getDependencies
 * lists all six as members-injection dependencies. injectMembers copies each binding's value into
 * the fragment field of the same name, then delegates to the supertype injector. get builds a
 * fresh fragment with the no-argument constructor and injects it, so attach must already have run;
 * otherwise every binding field is still null.
 */
package com.velvadex.android.activity.workout;

import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.workout.WorkoutManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injector for com.velvadex.android.activity.workout.WorkoutsFragment
 */
public final class WorkoutsFragment$$InjectAdapter extends Binding<WorkoutsFragment> implements Provider<WorkoutsFragment>, MembersInjector<WorkoutsFragment> {
  /**
   * One binding per injected field of the fragment, plus the supertype members binding, all
   * assigned in attach.
   */
  private Binding<UserManager> userManager;
  private Binding<UaExceptionHandler> uaExceptionHandler;
  private Binding<WorkoutManager> workoutManager;
  private Binding<WorkoutsListAdapter> adapter;
  private Binding<TrainingPlanSessionManager> tpSessionManager;
  private Binding<BaseFragment> supertype;

  public WorkoutsFragment$$InjectAdapter() {
    // Passing false as the singleton flag means get never caches a fragment; every call returns a
    // new WorkoutsFragment.
    super("com.velvadex.android.activity.workout.WorkoutsFragment", "members/com.velvadex.android.activity.workout.WorkoutsFragment", false, WorkoutsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")

  @Override
  public void attach(Linker linker) {
    // Each key is the fully qualified class name, and WorkoutsFragment is recorded as the
    // requester for error reporting.
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", WorkoutsFragment.class, getClass().getClassLoader());
    uaExceptionHandler = (Binding<UaExceptionHandler>) linker.requestBinding("com.velvadex.android.common.UaExceptionHandler", WorkoutsFragment.class, getClass().getClassLoader());
    workoutManager = (Binding<WorkoutManager>) linker.requestBinding("com.ua.zenvenix.workout.WorkoutManager", WorkoutsFragment.class, getClass().getClassLoader());
    adapter = (Binding<WorkoutsListAdapter>) linker.requestBinding("com.velvadex.android.activity.workout.WorkoutsListAdapter", WorkoutsFragment.class, getClass().getClassLoader());
    tpSessionManager = (Binding<TrainingPlanSessionManager>) linker.requestBinding("com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionManager", WorkoutsFragment.class, getClass().getClassLoader());
    // Requested as a members binding, with two extra flags, so that BaseFragment's own fields are
    // injected through its injector rather than through a provider.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", WorkoutsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical
   * graph detection.
   */

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All dependencies are declared as members-injection ones, because the fragment is built with
    // a plain constructor and needs nothing at construction time.
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(uaExceptionHandler);
    injectMembersBindings.add(workoutManager);
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(tpSessionManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WorkoutsFragment get() {
    WorkoutsFragment result = new WorkoutsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WorkoutsFragment object) {
    // Each field reads its binding at injection time, so scoped bindings hand out shared instances
    // and unscoped ones hand out new instances.
    object.userManager = userManager.get();
    object.uaExceptionHandler = uaExceptionHandler.get();
    object.workoutManager = workoutManager.get();
    object.adapter = adapter.get();
    object.tpSessionManager = tpSessionManager.get();
    // Superclass fields are filled last, after all five fields of this class.
    supertype.injectMembers(object);
  }

}
