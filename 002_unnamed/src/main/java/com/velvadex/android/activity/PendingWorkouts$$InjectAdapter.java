package com.velvadex.android.activity;

import com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@code com.velvadex.android.activity.PendingWorkouts}. Note that this
 * implementation assumes concrete class injection should be performed. This class
 * will not work with interfaces, abstract classes or primitive types.
 */
public final class PendingWorkouts$$InjectAdapter extends Binding<PendingWorkouts> {
  /**
   * Resolved in attach and null before it runs. get and injectMembers rely on attach having run.
   */
  private Binding<PendingWorkoutManager> pendingWorkoutManager;
  private Binding<WorkoutConverter> workoutConverter;
  private Binding<DateDurationDistanceSpeedFormat> dateDurationDistanceSpeedFormat;
  private Binding<BaseFragment> supertype;

  public PendingWorkouts$$InjectAdapter() {
    // The first key is the provider key and the second the members-injection key. False marks this
    // binding as not a singleton.
    super("com.velvadex.android.activity.PendingWorkouts", "members/com.velvadex.android.activity.PendingWorkouts", false, PendingWorkouts.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    pendingWorkoutManager = (Binding<PendingWorkoutManager>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.PendingWorkoutManager", PendingWorkouts.class, getClass().getClassLoader());
    workoutConverter = (Binding<WorkoutConverter>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.WorkoutConverter", PendingWorkouts.class, getClass().getClassLoader());
    dateDurationDistanceSpeedFormat = (Binding<DateDurationDistanceSpeedFormat>) linker.requestBinding("com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat", PendingWorkouts.class, getClass().getClassLoader());
    // The superclass is requested by its members key so that BaseFragment's own injected fields
    // are filled too. The trailing flags allow it to have no injections of its own.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", PendingWorkouts.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four are members-injection dependencies. get needs nothing beyond what injectMembers
    // uses.
    injectMembersBindings.add(pendingWorkoutManager);
    injectMembersBindings.add(workoutConverter);
    injectMembersBindings.add(dateDurationDistanceSpeedFormat);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<com.velvadex.android.activity.PendingWorkouts>}.
   */
  @Override
  public PendingWorkouts get() {
    // Built with the no-arg constructor and then filled, so the fragment must keep a public no-arg
    // constructor.
    PendingWorkouts result = new PendingWorkouts();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code Provider<com.velvadex.android.activity.PendingWorkouts>}.
   */
  @Override
  public void injectMembers(PendingWorkouts object) {
    object.pendingWorkoutManager = pendingWorkoutManager.get();
    object.workoutConverter = workoutConverter.get();
    object.dateDurationDistanceSpeedFormat = dateDurationDistanceSpeedFormat.get();
    // Superclass fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
