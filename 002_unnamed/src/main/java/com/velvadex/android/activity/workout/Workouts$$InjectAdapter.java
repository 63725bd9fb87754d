/*
 * Dagger binding that builds and fills a Workouts fragment. attach looks up one binding per
 * injected field through the Linker, getDependencies reports them to the graph, and injectMembers
 * copies each binding's value into the matching field of Workouts. get makes a new instance with
 * the no-argument constructor and injects it. The binding fields stay null until attach has run,
 * so the graph must link this adapter before get or injectMembers is called.
 */
package com.velvadex.android.activity.workout;

import com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.workouts.save.WorkoutConverter;
import com.velvadex.android.gear.UaExceptionHandler;
import com.velvadex.android.sensor.sync.PedometerManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.workout.WorkoutManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representation of Workouts. This adapter is used by
 * Dagger to satisfy a dependency on Workouts.
 */
public final class Workouts$$InjectAdapter extends Binding<Workouts> implements MembersInjector<Workouts>, Provider<Workouts> {
  /**
   * Written out in full because a second type named WorkoutManager, from another package, is
   * imported for the field below.
   */
  private Binding<com.velvadex.android.dal.workouts.WorkoutManager> workoutManagerLegacy;
  private Binding<WorkoutManager> workoutManager;
  private Binding<UserManager> userManager;
  private Binding<WorkoutConverter> workoutConverter;
  private Binding<UaExceptionHandler> uaExceptionHandler;
  private Binding<DateDurationDistanceSpeedFormat> dddsf;
  private Binding<PedometerManager> pedometerManager;
  private Binding<WorkoutNameFormat> workoutNameFormat;
  private Binding<BaseFragment> supertype;

  public Workouts$$InjectAdapter() {
    // The provide key and the members key both name Workouts; false marks the binding as not a
    // singleton, so each get returns a new fragment.
    super("com.velvadex.android.activity.workout.Workouts", "members/com.velvadex.android.activity.workout.Workouts", false, Workouts.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each key is a fully qualified type name, resolved with this adapter's class loader;
    // Workouts.class is passed as the type that needs the binding.
    workoutManagerLegacy = (Binding<com.velvadex.android.dal.workouts.WorkoutManager>) linker.requestBinding("com.velvadex.android.dal.workouts.WorkoutManager", Workouts.class, getClass().getClassLoader());
    workoutManager = (Binding<WorkoutManager>) linker.requestBinding("com.ua.zenvenix.workout.WorkoutManager", Workouts.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.user.UserManager", Workouts.class, getClass().getClassLoader());
    workoutConverter = (Binding<WorkoutConverter>) linker.requestBinding("com.velvadex.android.dal.workouts.save.WorkoutConverter", Workouts.class, getClass().getClassLoader());
    uaExceptionHandler = (Binding<UaExceptionHandler>) linker.requestBinding("com.velvadex.android.gear.UaExceptionHandler", Workouts.class, getClass().getClassLoader());
    dddsf = (Binding<DateDurationDistanceSpeedFormat>) linker.requestBinding("com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat", Workouts.class, getClass().getClassLoader());
    pedometerManager = (Binding<PedometerManager>) linker.requestBinding("com.velvadex.android.sensor.sync.PedometerManager", Workouts.class, getClass().getClassLoader());
    workoutNameFormat = (Binding<WorkoutNameFormat>) linker.requestBinding("com.velvadex.android.activity.format.WorkoutNameFormat", Workouts.class, getClass().getClassLoader());
    // The members prefix asks for the injector of BaseFragment's own fields rather than a provider
    // of BaseFragment. With the two flags set to false and true, the superclass may have no
    // injected fields at all.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", Workouts.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for bindings/providers.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into getBindings, because the Workouts
    // constructor takes no injected arguments.
    injectMembersBindings.add(workoutManagerLegacy);
    injectMembersBindings.add(workoutManager);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(workoutConverter);
    injectMembersBindings.add(uaExceptionHandler);
    injectMembersBindings.add(dddsf);
    injectMembersBindings.add(pedometerManager);
    injectMembersBindings.add(workoutNameFormat);
    injectMembersBindings.add(supertype);
  }

  @Override public Workouts get() {
    Workouts result = new Workouts();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(Workouts object) {
    object.workoutManagerLegacy = workoutManagerLegacy.get();
    object.workoutManager = workoutManager.get();
    object.userManager = userManager.get();
    object.workoutConverter = workoutConverter.get();
    object.uaExceptionHandler = uaExceptionHandler.get();
    object.dddsf = dddsf.get();
    object.pedometerManager = pedometerManager.get();
    object.workoutNameFormat = workoutNameFormat.get();
    // The fields declared on Workouts are set first, then the fields it inherits from BaseFragment
    // are filled by the superclass binding.
    supertype.injectMembers(object);
  }
}
