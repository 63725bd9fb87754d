package com.velvadex.android.dal.workouts.save;

import com.ua.zenvenix.workout.WorkoutManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of
 * com.velvadex.android.dal.workouts.save.WorkoutConverter.
 */
public final class WorkoutConverter$$InjectAdapter extends Binding<WorkoutConverter>
        implements MembersInjector<WorkoutConverter>, Provider<WorkoutConverter> {

    private Binding<WorkoutManager> workoutManager;

    /**
     * The injection key is the class name, and the members key has the "members/" prefix. The
     * false argument marks the binding as not a singleton, so get() returns a new instance on
     * every call.
     */
    public WorkoutConverter$$InjectAdapter() {
        super("com.velvadex.android.dal.workouts.save.WorkoutConverter",
                "members/com.velvadex.android.dal.workouts.save.WorkoutConverter", false,
                WorkoutConverter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // The WorkoutManager binding is resolved by its class name key when the graph is linked.
        // It must be attached before get() or injectMembers runs.
        workoutManager = (Binding<WorkoutManager>) linker.requestBinding(
                "com.ua.zenvenix.workout.WorkoutManager", WorkoutConverter.class,
                getClass().getClassLoader());
    }

    /**
     * Returns the binding's dependencies, unless the binding itself is for
     * members only. Only used for class members bindings.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                                Set<Binding<?>> injectMembersBindings) {
        // WorkoutManager is registered as a member-injection dependency because it is a field, not
        // a constructor argument.
        injectMembersBindings.add(workoutManager);
    }

    /**
     * Returns the binding's provided instance. Only used for class injections.
     */
    @Override
    public WorkoutConverter get() {
        // The object is created with the no-arg constructor, and then its field is filled in, so
        // the converter is never returned without its manager.
        WorkoutConverter result = new WorkoutConverter();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any member fields on the given instance. Only used for class
     * members bindings.
     */
    @Override
    public void injectMembers(WorkoutConverter object) {
        object.workoutManager = workoutManager.get();
    }

}
